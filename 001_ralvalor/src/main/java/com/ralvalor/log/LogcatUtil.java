/*
 * Gives the logcat folder path: the log root joined with logcat.
 */
package com.ralvalor.log;

import java.io.File;

/**
 * 系统日志（logcat）存放位置：日志根目录下的 logcat 目录
 */
public class LogcatUtil {

    public static String getFilePath() {
        return LogModule.getRootPath() + File.separator + "logcat";
    }
}
