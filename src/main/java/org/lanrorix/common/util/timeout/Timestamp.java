package org.lanrorix.common.util.timeout;

/**
 * 时间戳。时间记录器中的一条记录。
 *
 */
public class Timestamp {
    /**
     * 记录时刻，毫秒
     */
    private long time;
    /**
     * 备注
     */
    private String text;
    /**
     * 距上一条记录的耗时，毫秒
     */
    private long distance;

    /**
     * @return 记录时刻，毫秒
     */
    public long getTime() {
        return time;
    }

    /**
     * @param time 记录时刻，毫秒
     */
    public void setTime(long time) {
        this.time = time;
    }

    /**
     * @return 备注
     */
    public String getText() {
        return text;
    }

    /**
     * @param text 备注
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * @return 距上一条记录的耗时，毫秒
     */
    public long getDistance() {
        return distance;
    }

    /**
     * @param distance 距上一条记录的耗时，毫秒
     */
    public void setDistance(long distance) {
        this.distance = distance;
    }
}
