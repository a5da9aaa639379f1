/*
 * Static logging facade. Each method fixes a level and passes the call to PrintDispatcher, which
 * prints to the console and offers the entry to NormalManager for file output. Only ERROR has an
 * overload that takes a Throwable.
 */
package com.ralvalor.log;

import com.ralvalor.log.config.LogLevel;

public class XdjaLog {

    /**
     * 输出info级别日志
     */
    public static void i(String tag, String message){
        PrintDispatcher.execute(LogLevel.INFO,tag,message);
    }

    /**
     * 输出debug级别日志
     */
    public static void d(String tag, String message){
        PrintDispatcher.execute(LogLevel.DEBUG,tag,message);
    }


    /**
     * 输出error级别日志
     */
    public static void e(String tag, String message){
        PrintDispatcher.execute(LogLevel.ERROR,tag,message);
    }

    /**
     * 输出error级别异常日志
     */
    public static void e(String tag,Throwable throwable){
        // A null throwable produces no output here, because PrintDispatcher returns early for it.
        PrintDispatcher.execute(LogLevel.ERROR,tag,throwable);
    }

    /**
     * 输出verbose级别日志
     */
    public static void v(String tag, String message){
        PrintDispatcher.execute(LogLevel.VERBOSE,tag,message);
    }

    /**
     * 输出warn级别日志
     */
    public static void w(String tag, String message){
        PrintDispatcher.execute(LogLevel.WARN,tag,message);
    }

}
