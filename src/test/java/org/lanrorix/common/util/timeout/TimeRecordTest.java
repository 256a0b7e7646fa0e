/*
 * Tests TimeRecord as obtained from TimeRecords. The no-argument get names the record after the
 * calling class, and a new record already holds one start entry. Each log appends a Timestamp
 * whose distance is the time since the previous entry, and the total time is the sum of distances.
 * Steps whose distance is above the threshold count as timed out, judged against the threshold in
 * force when asked. The default threshold is static and applies to records created after it is
 * set.
 */
package org.lanrorix.common.util.timeout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.lanrorix.common.util.ThreadUtil;

public class TimeRecordTest {

    @Test
    public void logMeasuresEachStepFromThePreviousOne() {
        TimeRecord record = TimeRecords.get();
        assertEquals(TimeRecordTest.class.getName(), record.getName());
        ThreadUtil.sleep(3);
        record.log("first");
        ThreadUtil.sleep(3);
        record.logf("step %d", 2);

        List<Timestamp> steps = record.getTimestamps();
        // One start entry plus the two logged steps.
        assertEquals(3, steps.size());
        assertEquals("step 2", steps.get(2).getText());
        long sum = 0;
        StringBuilder expected = new StringBuilder("[{\"RecordStarted\":0}");
        for (int i = 1; i < steps.size(); i++) {
            Timestamp step = steps.get(i);
            // The 3 ms sleeps make each distance positive, and each distance must equal the gap
            // between neighbouring entry times.
            assertEquals(step.getTime() - steps.get(i - 1).getTime(), step.getDistance());
            assertTrue(step.getDistance() > 0);
            sum += step.getDistance();
            expected.append("{\"").append(step.getText()).append("\":").append(step.getDistance()).append('}');
        }
        assertEquals(sum, record.getTotalTime());
        // Entries are dumped with no separator between them, e.g. distances 3 and 4 give
        // [{"RecordStarted":0}{"first":3}{"step 2":4}].
        assertEquals(expected.append(']').toString(), record.dumpAll());
    }

    @Test
    public void timeoutIsADistanceAboveTheThreshold() {
        // With threshold 0, the start entry's distance of 0 is not above it, so nothing has timed
        // out yet.
        TimeRecord record = TimeRecords.get(0, "zero");
        assertTrue(record.getTimeoutTimestamps().isEmpty());
        assertEquals("[]", record.dumpTimeout());

        ThreadUtil.sleep(3);
        // log returns the new step's distance, which after the sleep is above 0 and therefore a
        // timeout.
        long distance = record.log("slow");
        assertEquals(1, record.getTimeoutTimestamps().size());
        assertEquals("[{\"slow\":" + distance + "}]", record.dumpTimeout());

        // Once the threshold is raised to the maximum, even the earlier "slow" step stops
        // counting.
        record.setThreshold(Long.MAX_VALUE);
        record.log();
        assertTrue(record.getTimeoutTimestamps().isEmpty());
    }

    @Test
    public void defaultThresholdAppliesToLaterRecords() {
        TimeRecord before = TimeRecords.get("before");
        // A default of -1 makes the start entry's 0 a timeout for "after"; "before" keeps the
        // threshold it was created with.
        TimeRecords.setDefaultThreshold(-1);
        try {
            TimeRecord after = TimeRecords.get("after");
            assertEquals(1, after.getTimeoutTimestamps().size());
            assertTrue(before.getTimeoutTimestamps().isEmpty());
        } finally {
            // The restore runs even on failure, because the default is shared by every later test.
            TimeRecords.setDefaultThreshold(DefaultTimeRecord.DEFAULT_THRESHOLD);
        }
    }
}
