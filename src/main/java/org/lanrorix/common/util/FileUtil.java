package org.lanrorix.common.util;

/**
 * 文件操作
 *
 */
public class FileUtil {
}
