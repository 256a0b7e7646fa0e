/*
 * Returns a fresh identifier from IlrstcUuid in its 32-digit form without dashes.
 */
package org.lanrorix.common.uuid;

/**
 * ILRSTCUUID
 */
public class Uuids {

    /**
     * @return ILRSTCUUID短字符串
     */
    public static String get() {
        return IlrstcUuid.generateUUID().toShortString();
    }
}
