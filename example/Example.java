/*
 * Runs four library features in turn and prints each result: it keeps the even numbers of a list
 * through an anonymous filter, formats a decimal number, times two sleeps with a named time
 * recorder, and turns a generated identifier into dash-separated text and parses it back to check
 * equality.
 */
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.lanrorix.common.util.CollectionUtil;
import org.lanrorix.common.util.FormatUtil;
import org.lanrorix.common.util.ThreadUtil;
import org.lanrorix.common.util.collectionfilter.ListFilter;
import org.lanrorix.common.util.timeout.TimeRecord;
import org.lanrorix.common.util.timeout.TimeRecords;
import org.lanrorix.common.uuid.IlrstcUuid;

/**
 * 示例：在 mvn -B package 之后运行 java -cp target/classes example/Example.java
 */
public class Example {
    public static void main(String[] args) {
        List<Integer> numbers = new ArrayList<Integer>(Arrays.asList(1, 2, 3, 4, 5, 6));
        List<Integer> even = CollectionUtil.listFilter(numbers, new ListFilter<Integer>() {
            @Override
            public boolean check(Integer t, int index, List<Integer> collection) {
                return t % 2 == 0;
            }
        });
        System.out.println("even numbers: " + even);

        System.out.println("amount: " + FormatUtil.format(1234.5678));

        // The 10 is the threshold in milliseconds; a step shows up in dumpTimeout when its
        // distance from the previous entry is above it, so the step after the 30 ms sleep is
        // expected there.
        TimeRecord record = TimeRecords.get(10, "example");
        ThreadUtil.sleep(5);
        record.log("short step");
        ThreadUtil.sleep(30);
        record.logf("step %d", 2);
        System.out.println("all steps: " + record.dumpAll());
        System.out.println("slow steps (> 10 ms): " + record.dumpTimeout());

        IlrstcUuid uuid = IlrstcUuid.generateUUID();
        String text = uuid.toSeperatedString();
        System.out.println("uuid: " + text + " parses back equal: " + IlrstcUuid.fromSeperatedString(text).equals(uuid));
    }
}
