/*
 * Tests IlrstcUuid's text forms. The separated form holds five uppercase hex groups of widths 8,
 * 2, 6, 10 and 6. The short form is the same 32 characters without dashes. Both forms parse back
 * to an equal value with the same hash code.
 */
package org.lanrorix.common.uuid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class IlrstcUuidTest {

    @Test
    public void generatedUuidPrintsAndParsesBack() {
        IlrstcUuid uuid = IlrstcUuid.generateUUID();
        String seperated = uuid.toSeperatedString();
        assertTrue(seperated, seperated.matches(
                "[0-9A-F]{8}-[0-9A-F]{2}-[0-9A-F]{6}-[0-9A-F]{10}-[0-9A-F]{6}"));
        assertEquals(seperated.replace("-", ""), uuid.toShortString());

        IlrstcUuid fromShort = IlrstcUuid.fromShortString(uuid.toShortString());
        IlrstcUuid fromSeperated = IlrstcUuid.fromSeperatedString(seperated);
        assertEquals(uuid, fromShort);
        assertEquals(uuid, fromSeperated);
        assertEquals(uuid.hashCode(), fromSeperated.hashCode());
    }

    @Test
    public void fieldsKeepTheirWidthsAndNegativeIp() {
        // An ip of -1 prints as FFFFFFFF and parses back to -1, so the first field is read as 32
        // signed bits and not as a larger positive number.
        IlrstcUuid uuid = new IlrstcUuid(-1, 1, 2, 3, 4L, 5);
        // Each number is zero-padded to its field width, for example clockSeq 5 becomes 000005.
        assertEquals("FFFFFFFF-01-000203-0000000004-000005", uuid.toSeperatedString());
        IlrstcUuid parsed = IlrstcUuid.fromShortString(uuid.toShortString());
        assertEquals(-1, parsed.getIp());
        assertEquals(1, parsed.getLocalId());
        assertEquals(2, parsed.getRandom());
        assertEquals(3, parsed.getSerial());
        assertEquals(4L, parsed.getTimeMillis());
        assertEquals(5, parsed.getClockSeq());
    }

    @Test
    public void malformedStringsAreRejected() {
        try {
            // The length is right but the characters are not hex, so parsing is refused.
            IlrstcUuid.fromShortString("XYZXYZXYZXYZXYZXYZXYZXYZXYZXYZXY");
            fail();
        } catch (RuntimeException e) {
            assertEquals("The string is illegle.", e.getMessage());
        }
        try {
            // The dash between the third and fourth groups is missing, so the grouping no longer
            // matches and the string is refused.
            IlrstcUuid.fromSeperatedString("FFFFFFFF-01-0002030000000004-000005");
            fail();
        } catch (RuntimeException e) {
            assertEquals("The string is illegle.", e.getMessage());
        }
    }

    @Test
    public void uuidsGivesDistinctShortStrings() {
        // Uuids.get returns the 32-character short form directly, and two calls in a row must
        // differ.
        String first = Uuids.get();
        assertTrue(first, first.matches("[0-9A-F]{32}"));
        assertNotEquals(first, Uuids.get());
    }
}
