/*
 * Routes each log call by build type: debuggable apps print to Logcat and also pass the entry to
 * NormalManager's file writer, while other apps send levels at or above ILogConfig.V only to the
 * file writer and lower levels only to Logcat. Debuggability comes from the Context stored by
 * init.
 */
package com.ralvalor.log.manager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.ralvalor.log.config.ILogConfig;
import com.ralvalor.log.config.LogLevel;

/**
 * 根据运行环境，分发打印机制
 *
 * 1.是否为debug模式
 * 2.log级别
 */

public class PrintDispatcher {

    static Context mContext;

    public static void init(Context context) {
        mContext = context;
    }

    public static void executeOutput(int level, String tag, String msg) {

        if (isDebuggable()) { // debug 模式
            printToConsole(level, tag, msg);
            NormalManager.getInstance().writeToFileIfNeeded(toLogLevel(level), tag, msg);
        } else { // release 模式
            // In release builds, levels at or above ILogConfig.V never reach the console.
            if (level >= ILogConfig.V) {
                NormalManager.getInstance().writeToFileIfNeeded(toLogLevel(level), tag, msg);
            } else {
                printToConsole(level, tag, msg);
            }
        }
    }

    static boolean isDebuggable() {
        // Until init stores a Context, debug behaviour is assumed, so messages still print to the
        // console.
        if (mContext == null) {
            return true;
        }
        // Tests the FLAG_DEBUGGABLE bit of the application flags, which is set for debuggable
        // builds.
        return (mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    private static LogLevel toLogLevel(int level) {
        switch (level) {
            case ILogConfig.VERBOSE:
                return LogLevel.VERBOSE;
            case ILogConfig.INFO:
                return LogLevel.INFO;
            case ILogConfig.DEBUG:
                return LogLevel.DEBUG;
            case ILogConfig.WARN:
                return LogLevel.WARN;
            // Any level other than the four listed constants, including ILogConfig.ERROR, maps to
            // ERROR.
            default:
                return LogLevel.ERROR;
        }
    }

    private static void printToConsole(int level, String tag, String msg) {
        switch (level) {
            case ILogConfig.VERBOSE:
                Log.v(tag,msg);
                break;
            case ILogConfig.INFO:
                Log.i(tag,msg);
                break;
            case ILogConfig.DEBUG:
                Log.d(tag,msg);
                break;
            case ILogConfig.WARN:
                Log.w(tag,msg);
                break;
            case ILogConfig.ERROR:
                Log.e(tag,msg);
                break;
            // Unknown levels print nothing here, though executeOutput may still hand them to the
            // file writer as ERROR.
            default:
                break;
        }
    }

}
