/*
 * Tests that named thread factories number their threads from 1 within each factory, and that
 * ThreadUtil.sleep reports an interruption as a RuntimeException whose cause is the
 * InterruptedException.
 */
package org.lanrorix.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.ThreadFactory;

import org.junit.Test;

public class ThreadUtilTest {

    private static final Runnable NOTHING = new Runnable() {
        @Override
        public void run() {
        }
    };

    @Test
    public void namedThreadFactoryNumbersFromOnePerFactory() {
        ThreadFactory first = ThreadFactorys.getNamedThreadFactory("worker");
        assertEquals("worker-1", first.newThread(NOTHING).getName());
        assertEquals("worker-2", first.newThread(NOTHING).getName());
        // A second factory with the same name starts again at 1, so the counter belongs to the
        // factory and not to the name.
        assertEquals("worker-1", ThreadFactorys.getNamedThreadFactory("worker").newThread(NOTHING).getName());
    }

    @Test
    public void interruptedSleepThrowsRuntimeExceptionWithTheCause() {
        // Setting the interrupt flag first makes the sleep fail at once instead of waiting ten
        // seconds.
        Thread.currentThread().interrupt();
        try {
            ThreadUtil.sleep(10000);
            fail("an interrupted sleep must throw");
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof InterruptedException);
        }
    }
}
