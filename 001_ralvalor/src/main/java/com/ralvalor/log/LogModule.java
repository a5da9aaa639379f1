/*
 * Static entry point of the log module. initDefault stores the builder and hands it to the normal,
 * crash and zip managers, then starts LogcatService when the stored level is VERBOSE. The level
 * lives in the private SharedPreferences file FILE_NAME: enableSystemLog writes VERBOSE,
 * disableSystemLog writes ERROR, and a missing value reads as ERROR. The path getters delegate to
 * the managers or to LogcatUtil. getRootPath returns "" until initDefault has run.
 */
package com.ralvalor.log;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ralvalor.log.config.Config;
import com.ralvalor.log.config.ILogConfig;
import com.ralvalor.log.exception.XdjaLogException;
import com.ralvalor.log.manager.CrashManager;
import com.ralvalor.log.manager.NormalManager;
import com.ralvalor.log.manager.ZipManager;

import java.io.File;
import java.io.IOException;

public class LogModule {

    public static final String FILE_NAME = "xdja_log_config";
    private static final String LOG_LEVEL = "log_level";
    /**
     * This holds the builder shared with getRootPath. It is null until initDefault runs, and each
     * later initDefault call replaces it.
     */
    static Config.Builder mBuilder;

    /**
     * Default setup: crash collection is on and logs go under the app's external files dir
     * "XDJALOG", or under Config's package-name fallback while external storage is unavailable.
     */
    public static void initDefault(Context context) {
        if (context == null) {
            throw new XdjaLogException("context can not be null");
        }
        Config.Builder builder = new Config.Builder(context);
        builder.enableCollectCrash(true);
        File file = context.getExternalFilesDir("XDJALOG");
        builder.setRootPath(file == null ? null : file.getAbsolutePath());
        initDefault(builder);
    }

    public static void initDefault(Config.Builder builder) {
        // A builder without a context is rejected here, before any manager is configured and
        // before the preferences read in systemLogIsEnable, which needs the context.
        if (builder == null || builder.getContext() == null) {
            throw new XdjaLogException("params must not be null");
        }
        mBuilder = builder;
        //初始化log模块
        NormalManager.getInstance().config(mBuilder);
        CrashManager.getInstance().config(mBuilder);
        ZipManager.getInstance().config(mBuilder);
        // The level is read from preferences, so a VERBOSE setting written in an earlier run
        // starts collection again on the next initDefault.
        if (systemLogIsEnable(builder.getContext())){
            openCollectSystemLog(builder.getContext());
        }
    }

    public static String getRootPath() {
        if (mBuilder == null ){
            return "";
        }
        // Each call builds a new Config, so the package-name fallback applies. For example, a
        // builder with a null root path returns the package name.
        return mBuilder.build().getRootPath();
    }

    public static String getLogcatPath() {
        return LogcatUtil.getFilePath();
    }

    public static String getCrashPath() {
        return CrashManager.getInstance().getPath();
    }

    public static String getNormalPath() {
        return NormalManager.getInstance().getPath();
    }

    public static String getZipPath() {
        return ZipManager.getInstance().getPath();
    }

    /**
     * 开启日志调试模式
     */
    public static void enableSystemLog(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(LOG_LEVEL, ILogConfig.VERBOSE);
        // commit writes the value to storage before it returns. Writing the level does not start
        // or stop the service; that needs openCollectSystemLog or closeCollectSystemLog.
        editor.commit();
    }

    /**
     * 关闭日志调试模式
     */
    public static void disableSystemLog(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(LOG_LEVEL, ILogConfig.ERROR);
        editor.commit();
    }

    public static boolean systemLogIsEnable(Context context) {
        int level = getLogLevel(context);
        // Only VERBOSE counts as enabled. ERROR, the default, and any other stored level mean
        // disabled.
        return level == ILogConfig.VERBOSE;
    }

    /**
     * 获取当前日志等级
     */
    public static int getLogLevel(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // When nothing has been stored yet, ERROR is returned, so collection starts out off.
        return preferences.getInt(LOG_LEVEL, ILogConfig.ERROR);
    }

    /**
     * 开启系统日志采集服务
     */
    public static void openCollectSystemLog(Context context) {
        Intent intent = new Intent(context, LogcatService.class);
        context.startService(intent);
    }

    /**
     * 关闭系统日志采集服务
     */
    public static void closeCollectSystemLog(Context context) {
        Intent intent = new Intent(context, LogcatService.class);
        context.stopService(intent);
    }

    /**
     * 导出压缩日志并返回压缩包的地址。
     */
    public static String exportLogPath() throws IOException {
        // The path comes from ZipManager, and any IOException from the export reaches the caller.
        return ZipManager.getInstance().exportZipLog();

    }
}
