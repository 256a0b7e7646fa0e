package org.lanrorix.common.util;

/**
 * 图片相关操作
 *
 */
public class ImageUtil {
}
