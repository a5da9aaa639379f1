/*
 * Sends each log call to two places. The console write goes through android.util.Log, and the file
 * write goes to NormalManager, which decides whether the entry is written.
 */
package com.ralvalor.log;

import android.util.Log;

import com.ralvalor.log.config.LogLevel;
import com.ralvalor.log.manager.NormalManager;

/**
 * 输出执行者，包括输出到文件和控制台
 */

public class PrintDispatcher {


    static void execute(LogLevel level, String tag, String message){

        // The console write always happens first, and the file write is attempted second for the
        // same level, tag and message.
        printToConsole(level,tag,message);
        writeToFile(level,tag,message);

    }


    static void execute(LogLevel level, String tag, Throwable throwable){

        // A null throwable is dropped entirely: neither the console nor the file receives
        // anything.
        if (throwable == null){
            return;
        }

        // The console gets only the throwable's message ("null" when it has none, which the
        // Android log call would refuse). The file write gets the whole throwable.
        printToConsole(level,tag,String.valueOf(throwable.getMessage()));
        writeToFile(level,tag,throwable);

    }



    static void writeToFile(LogLevel level, String tag, String message){

        NormalManager.getInstance().writeToFileIfNeeded(level,tag,message);
    }

    static void writeToFile(LogLevel level, String tag, Throwable throwable){
        NormalManager.getInstance().writeToFileIfNeeded(level,tag,throwable);

    }

    static void printToConsole(LogLevel level, String tag, String message){
        // Only these five levels print. A level outside these cases prints nothing to the console,
        // though the file write still runs.
        switch (level) {
            case DEBUG:
                Log.d(tag, message);
                break;
            case ERROR:
                Log.e(tag, message);
                break;
            case INFO:
                Log.i(tag, message);
                break;
            case VERBOSE:
                Log.v(tag, message);
                break;
            case WARN:
                Log.w(tag, message);
                break;
        }
    }
}
