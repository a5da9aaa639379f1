/*
 * Handles uncaught exceptions for the whole process. config fixes the crash subdirectory and the
 * .log suffix, builds the Config and, when crash collection is on, installs this singleton as the
 * default handler and creates the directory. On a crash, the handler appends a timestamped header
 * and the stack trace to the file the strategy picks, renames that file to a minute-stamped name,
 * and then kills the process. config must run before a crash or a getPath call, because both read
 * the config field it sets.
 */
package com.ralvalor.log.manager;

import com.ralvalor.eoa.commonutil.LogUtils;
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

public class CrashManager implements Thread.UncaughtExceptionHandler, ILogConfig {

    /**
     * Millisecond timestamp for the record header; one static instance is shared by every call.
     */
    private static final SimpleDateFormat LOG_DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    /**
     * Minute precision, so two crashes within the same minute map to the same rename target.
     */
    private static final SimpleDateFormat FILE_NAME_FORMAT = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
    LogFileStrategy strategy;

    /**
     * Lazily creates a DefaultStrategy on first use; it chooses the file each crash record is
     * appended to.
     */
    public LogFileStrategy strategy() {
        if (strategy == null) {
            strategy = new DefaultStrategy();
        }
        return strategy;
    }

    Config config;



    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Reports to standard error and through LogUtils first, so the crash is visible even if
        // the file write below fails.
        ex.printStackTrace();
        LogUtils.e("CatchEoaCrash", ex.getMessage(), ex);

        PrintWriter printWriter = null;
        Writer writer = null;
        try {
            // 记录日志
            final StringBuffer sb = new StringBuffer();
            // The leading newline separates this record from what the target file already holds.
            sb.append("\n");
            sb.append(formatLog());
            writer = new StringWriter();
            printWriter = new PrintWriter(writer);
            ex.printStackTrace(printWriter);
            sb.append(writer.toString());
            File file = strategy().outputFile(config);
            // Append mode keeps the earlier content of the chosen file.
            FileWriter fw = new FileWriter(file, true);
            final BufferedWriter bufferedWriter = new BufferedWriter(fw);
            bufferedWriter.append(sb);
            bufferedWriter.flush();
            bufferedWriter.close();
            File newFile = new File(config.getAbsSubDirPath() + File.separator + FILE_NAME_FORMAT.format(new Date()) + config.getSuffix());
            file.renameTo(newFile);
        } catch (Exception e) {
            // Any failure becomes an unchecked XdjaLogException, but the finally block still runs
            // and kills the process.
            throw new XdjaLogException("printWrite throws exception");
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
            // 结束进程
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }


    /**
     * Holder idiom: the class loader builds INSTANCE on first access to CrashManagerHolder, which
     * gives one lazily created instance.
     */
    public static CrashManager getInstance() {
        return CrashManagerHolder.INSTANCE;
    }

    static class CrashManagerHolder {
        static CrashManager INSTANCE = new CrashManager();
    }

    @Override
    public void config(Config.Builder builder) {
        // These values override the caller's builder before build, so the Config points at the
        // crash subdirectory with a .log suffix.
        builder.setSuffix(".log");
        builder.setSubDirPath("crash");
        config =builder.build();
        // When collection is off, no handler is installed and no directory is made, but config is
        // still stored.
        if (config.isCollectCrash()) {
            // 捕获全局异常
            Thread.setDefaultUncaughtExceptionHandler(this);
            LogFileUtils.makeDirectory(config.getAbsSubDirPath());
        }

    }

    private String formatLog() {
        // Header is time, pid, thread id and level; the two spaces appended to the time plus the
        // format's own space give three spaces before the pid.
        return String.format("%s %d %d %s ", LOG_DATE_TIME_FORMAT.format(new Date()) + "  ", android.os.Process.myPid(), Thread.currentThread().getId(), LogLevel.ERROR.getDesc());
    }

    private CrashManager() {
    }

    @Override
    public String getPath() {
        return config.getAbsSubDirPath();
    }
}
