/*
 * Sends an error line with its throwable to the Android log.
 */
package com.ralvalor.eoa.commonutil;

import android.util.Log;

/**
 * 日志输出工具
 */
public class LogUtils {

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
