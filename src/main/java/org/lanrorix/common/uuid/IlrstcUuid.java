/*
 * Builds 128-bit identifiers from six fields (host IPv4 address, a per-process local id, 16 random
 * bits, an 8-bit serial, 40 bits of time and 24 bits of nanoTime) and converts them to and from
 * 32-digit hex strings. Loading the class runs refresh, which fills the shared static fields that
 * generateUUID reads; calling refresh again picks a new local id and random seed. The local id,
 * from 0 to 255, is claimed by holding an OS file lock on a file named after it. Instances keep
 * final fields plus cached strings, and equality compares the formatted text.
 */
package org.lanrorix.common.uuid;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.channels.FileLock;
import java.util.Enumeration;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 短uuid，短字符串形式共32个十六进制字符 组成部分： ip | localId | random | serial | time | clock
 *
 *全程无外部依赖
 */
public class IlrstcUuid {

    private static FileLock fileLock = null;
    private static File lockFile = null;

    static {
        // The static fields declared further down have no initializer, so the values refresh sets
        // here survive class initialization; adding one such as = 0 would overwrite them.
        refresh();
    }

    /**
     * 主动刷新，会重新生成random和localId
     */
    public static void refresh() {
        // The Random must exist before findLocalId draws candidate ids from it; the serial counter
        // restarts at 0.
        _ip = findIp();
        randomizer = new Random(System.nanoTime());
        _lId = findLocalId(randomizer);
        atomInt = new AtomicInteger();
    }

    /**
     * Returns the first IPv4 address on a non-loopback interface in enumeration order; otherwise
     * the last IPv4 loopback address seen, or 0 when there is none or a SocketException occurs.
     */
    private static int findIp() {
        int loopback = 0;
        try {
            Enumeration<NetworkInterface> eni = NetworkInterface.getNetworkInterfaces();
            while (eni.hasMoreElements()) {
                NetworkInterface ni = eni.nextElement();
                if (ni.isLoopback()) {
                    Enumeration<InetAddress> eia = ni.getInetAddresses();
                    while (eia.hasMoreElements()) {
                        InetAddress ia = eia.nextElement();
                        if (ia instanceof Inet4Address) {
                            loopback = bytesToInt(ia.getAddress());
                        }
                    }
                } else {
                    Enumeration<InetAddress> eia = ni.getInetAddresses();
                    while (eia.hasMoreElements()) {
                        InetAddress ia = eia.nextElement();
                        if (ia instanceof Inet4Address) {
                            return bytesToInt(ia.getAddress());
                        }
                    }
                }
            }
        } catch (SocketException e) {
            // ignore.
        }
        return loopback;
    }

    /**
     * First releases and deletes any lock kept from a previous refresh, then claims a random id
     * from 0 to 255 by locking the file named after it, so the id fits the two hex digits of its
     * field.
     */
    private static int findLocalId(Random random) {
        try {
            if (fileLock != null) {
                fileLock.release();
                fileLock.channel().close();
                fileLock = null;
            }
            if (lockFile != null) {
                lockFile.delete();
                lockFile = null;
            }
        } catch (IOException e) {
            Logger.getLogger(IlrstcUuid.class.getCanonicalName())
                    .log(Level.WARNING, "error in releasing file lock", e);
        }

        // The directory comes from the system property named after this class plus ".lockpath",
        // else java.io.tmpdir, else an empty path that getAbsoluteFile turns into the working
        // directory.
        String propName = IlrstcUuid.class.getCanonicalName() + ".lockpath";
        String path = System.getProperty(propName);
        path = path == null ? System.getProperty("java.io.tmpdir") : path;
        File dir = new File(path == null ? "" : path);
        dir = dir.getAbsoluteFile();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        while (true) {
            int id = random.nextInt(256);
            String filename = "Uuidlock." + id;
            File file = new File(dir, filename);
            Logger.getLogger(IlrstcUuid.class.getCanonicalName())
                    .log(
                            Level.CONFIG,
                            String.format("locking on file %s", file.getAbsolutePath()));
            try {
                if (!file.exists()) {
                    file.createNewFile();
                }
                FileOutputStream fileout = new FileOutputStream(file);
                FileLock lock = fileout.getChannel().tryLock();
                // A null lock means another process holds this file, so the stream is closed and
                // another random id is tried; this is the only branch that loops.
                if (lock == null) {
                    fileout.close();
                    continue;
                } else {
                    fileLock = lock;
                    lockFile = file;
                    return id;
                }
            } catch (IOException e) {
                Logger.getLogger(IlrstcUuid.class.getCanonicalName())
                        .log(Level.WARNING, "failed in creating file lock", e);
            }
            // Reached only after an IOException, so the id is returned with no lock held.
            return id;
        }
    }

    private static int bytesToInt(byte[] bs) {
        // Packs four bytes big-endian, masking the lower three so sign extension cannot spill into
        // higher bits: {1, 2, 3, 4} gives 0x01020304 and {-1, -1, -1, -1} gives -1.
        return (((((bs[0] << 8) | (bs[1] & 0xFF)) << 8) | (bs[2] & 0xFF)) << 8) | (bs[3] & 0xFF);
    }

    private static int _ip;

    private static int _lId;

    private static AtomicInteger atomInt;

    private static Random randomizer;

    /**
     * @return 新的ILRSTCUUID
     */
    public static IlrstcUuid generateUUID() {
        // 0-65535
        int random = randomizer.nextInt(65536);
        // Keeps the low 8 bits of the counter, so the serial cycles through 0 to 255, even after
        // the int counter overflows.
        int serial = atomInt.getAndIncrement() & 0xFF;
        // Keeps millisecond bits 4 through 43 and drops the low four, giving 40 bits in 16 ms
        // steps for the ten hex digits; 0x12345678 ms becomes 0x1234567.
        long time = (System.currentTimeMillis() & 0xffffffffff0L) >> 4;
        int clock = (int) (System.nanoTime() & 0xffffff);
        return new IlrstcUuid(_ip, _lId, random, serial, time, clock);
    }

    private final int ip;
    private final int lId;
    private final int random;
    private final int serial;
    private final long time;
    private final int clock;

    private String shortString;
    private String seperatedString;

    /**
     * ip local random serial time clock
     */
    public IlrstcUuid(int ip, int lId, int random, int serial, long time, int clock) {
        this.ip = ip;
        this.lId = lId;
        this.random = random;
        this.serial = serial;
        this.time = time;
        this.clock = clock;
    }

    /**
     * @return ip部分（4字节32位）
     */
    public int getIp() {
        return ip;
    }

    /**
     * @return time部分 毫秒数右移4位
     */
    public long getTimeMillis() {
        return time;
    }

    /**
     * @return random部分
     */
    public int getRandom() {
        return random;
    }

    /**
     * @return serial
     */
    public int getSerial() {
        return serial;
    }

    /**
     * @return clock
     */
    public int getClockSeq() {
        return clock;
    }

    /**
     * @return localId
     */
    public int getLocalId() {
        return lId;
    }

    @Override
    public String toString() {
        return toSeperatedString();
    }

    /**
     * @return 短字符串表示形式，去掉了所有‘-’符号
     */
    public String toShortString() {
        if (shortString != null) {
            return shortString;
        }
        shortString = toSeperatedString().replace("-", "");
        return shortString;
    }

    /**
     * @return 带‘-’的字符串表示形式
     */
    public String toSeperatedString() {
        if (seperatedString != null) {
            return seperatedString;
        }
        // Widths 8, 2, 4, 2, 10 and 6 add up to 32 hex digits for generated values, and random and
        // serial share one group; %X prints a negative ip as its 8-digit two's-complement form.
        String format = "%08X-%02X-%04X%02X-%010X-%06X";
        seperatedString =
                String.format(format, ip, lId, random, serial, time, clock);
        return seperatedString;
    }

    /**
     * 从短字符串解析ILRSTCUUID
     * @param str str
     * @return ILRSTCUUID
     */
    public static IlrstcUuid fromShortString(String str) {
        try {
            // Parsing through long accepts values with the top bit set: FFFFFFFF becomes
            // 4294967295 and then int -1, where Integer.valueOf would throw.
            int ip = (int) (long) Long.valueOf(str.substring(0, 8), 16);
            int lId = Integer.valueOf(str.substring(8, 10), 16);
            int random = Integer.valueOf(str.substring(10, 14), 16);
            int serial = Integer.valueOf(str.substring(14, 16), 16);
            long time = Long.valueOf(str.substring(16, 26), 16);
            // The clock takes every character from index 26 onward; a string shorter than 26
            // characters or with a non-hex digit fails and is rethrown as the wrapped exception
            // below.
            int clock = Integer.valueOf(str.substring(26), 16);
            return new IlrstcUuid(ip, lId, random, serial, time, clock);
        } catch (RuntimeException e) {
            throw new RuntimeException("The string is illegle.", e);
        }
    }

    /**
     * @param str str
     * @return ILRSTCUUID
     */
    public static IlrstcUuid fromSeperatedString(String str) {
        // Requires hex groups of 8, 2, 6, 10 and 6 digits, the layout toSeperatedString writes,
        // before the dashes are stripped and the short form is parsed.
        if (!str.matches("[0-9a-fA-F]{8}\\-[0-9a-fA-F]{2}\\-[0-9a-fA-F]{6}" + "\\-[0-9a-fA-F]{10}\\-[0-9a-fA-F]{6}")) {
            throw new RuntimeException("The string is illegle.");
        }
        return fromShortString(str.replace("-", ""));
    }

    @Override
    public int hashCode() {
        // Hashing and equality both use the separated text, so instances with equal fields match
        // and hashCode agrees with equals.
        return toSeperatedString().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final IlrstcUuid other = (IlrstcUuid) obj;
        return toSeperatedString().equals(other.toSeperatedString());
    }
}
