/*
 * Appends ordinary log lines and exception reports to files under the normal subdirectory. Both
 * writeToFileIfNeeded overloads hand their work to one static single-thread executor, so writes
 * run off the caller's thread in the order they were submitted. Message lines go to the file the
 * strategy chooses, while each throwable gets a new file named by a millisecond timestamp. config
 * must run first, because every write and getPath read the config field it sets.
 */
package com.ralvalor.log.manager;

import android.util.Log;

import com.ralvalor.log.config.Config;
import com.ralvalor.log.config.ILogConfig;
import com.ralvalor.log.config.LogLevel;
import com.ralvalor.log.exception.XdjaLogException;
import com.ralvalor.log.strategy.DefaultStrategy;
import com.ralvalor.log.strategy.LogFileStrategy;
import com.ralvalor.log.util.LogFileUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NormalManager implements ILogConfig {

    private static final SimpleDateFormat LOG_DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    /**
     * One worker thread is shared by all callers, so queued writes run one at a time and never
     * overlap.
     */
    private static ExecutorService sLogExecutor = Executors.newSingleThreadExecutor();
    final String subDir = "normal";
    final String suffix = ".log";

    LogFileStrategy strategy;

    /**
     * Lazily defaults to DefaultStrategy, which picks the file for plain message lines.
     */
    public LogFileStrategy strategy() {
        if (strategy == null) {
            strategy = new DefaultStrategy();
        }
        return strategy;
    }

    Config config;

    public void writeToFileIfNeeded(final LogLevel level, final String tag, final String msg) {
        sLogExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Formatting runs on the worker, so the timestamp and thread id reflect when the
                // task runs, not when it was queued.
                final String logMsg = formatLog(level, tag, msg);
                try {
                    File file = strategy().outputFile(config);
                    LogFileUtils.writeToFile(logMsg, file);
                } catch (IOException e) {
                    // The IOException is printed and dropped, so a failed write loses only this
                    // line.
                    e.printStackTrace();
                }
            }
        });
    }

    public void writeToFileIfNeeded(final LogLevel level, final String tag, final Throwable throwable) {
        // A null throwable is dropped before anything is queued.
        if (throwable == null) {
            return;
        }
        sLogExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The throwable's message fills the content field; writeThrowableMessageDetail
                // then adds the full stack trace.
                final String logMsg = formatLog(level, tag, throwable.getMessage());
                try {
                    writeThrowableMessageDetail(logMsg, throwable);
                } catch (Exception e) {
                    // Catches the XdjaLogException thrown below and prints it instead of letting
                    // it leave the task.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a newline, the header and the stack trace in memory, then writes them to a new file
     * in the normal subdirectory.
     */
    private void writeThrowableMessageDetail(String logMsg, Throwable throwable) {
        PrintWriter printWriter = null;
        Writer writer = null;
        try {

            final StringBuffer sb = new StringBuffer();
            sb.append("\n");
            sb.append(logMsg);
            writer = new StringWriter();
            printWriter = new PrintWriter(writer);
            throwable.printStackTrace(printWriter);
            sb.append(writer.toString());
            //创建沉淀文件
            File newFile = new File(config.getAbsSubDirPath() + File.separator + LOG_DATE_TIME_FORMAT.format(new Date()) + config.getSuffix());
            FileWriter fw = new FileWriter(newFile, true);
            final BufferedWriter bufferedWriter = new BufferedWriter(fw);
            // Closing the BufferedWriter also closes the FileWriter, even when append or flush
            // fails.
            try {
                bufferedWriter.append(sb);
                bufferedWriter.flush();
            } finally {
                bufferedWriter.close();
            }

        } catch (Exception e) {
            // Any failure is rethrown unchecked and caught by the run method that queued this
            // call.
            throw new XdjaLogException("printWrite  log throws exception");
        } finally {
            if (printWriter != null) {
                printWriter.close();
            }
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private String formatLog(LogLevel level, String tag, String msg) {
        // Layout is time, three spaces, pid, thread id, level, then tag:… and content:…, ending
        // with a newline.
        return String.format("%s %d %d %s tag:%s content:%s\n", LOG_DATE_TIME_FORMAT.format(new Date()) + "  ", android.os.Process.myPid(), Thread.currentThread().getId(), level.getDesc(), tag, msg);
    }


    @Override
    public void config(Config.Builder builder) {
        builder.setSuffix(suffix);
        builder.setSubDirPath(subDir);
        config = builder.build();
        Log.i("NORMAL_LOG", config.getAbsSubDirPath());

        // Runs on every config call, unlike CrashManager, which creates its directory only when
        // crash collection is on.
        LogFileUtils.makeDirectory(config.getAbsSubDirPath());
    }

    @Override
    public String getPath() {
        return config.getAbsSubDirPath();
    }

    public static NormalManager getInstance() {
        // Holder idiom: the single instance is created when NormalManagerHolder is first touched.
        return NormalManagerHolder.instance;
    }

    private NormalManager() {
    }

    static class NormalManagerHolder {
        static NormalManager instance = new NormalManager();
    }
}
