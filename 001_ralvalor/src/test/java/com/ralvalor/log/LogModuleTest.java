/*
 * Tests LogModule against Robolectric's application. It covers folder setup and the root fallback,
 * where log lines, throwables and crashes land, the zip export, the debug switch kept in
 * preferences, and the logcat service's start and stop. File writes happen on other threads, so
 * checks poll through awaitText. The logcat test needs LOGCAT_DEVICE_LOG set to a file whose lines
 * the environment's logcat command reproduces.
 */
package com.ralvalor.log;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;

import com.ralvalor.log.config.Config;
import com.ralvalor.log.config.ILogConfig;
import com.ralvalor.log.exception.XdjaLogException;
import com.ralvalor.log.util.LogFileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import static com.ralvalor.log.LogFilesForTest.awaitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LogModuleTest {

    private Application app;
    private File root;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The root is the app's external files folder named XDJALOG, which is what initDefault is
        // expected to pick.
        root = app.getExternalFilesDir("XDJALOG");
    }

    @Test
    public void initDefaultMakesTheFoldersAndRejectsNull() {
        LogModule.initDefault(app);
        assertEquals(root.getAbsolutePath(), LogModule.getRootPath());
        assertEquals(new File(root, "normal").getAbsolutePath(), LogModule.getNormalPath());
        assertEquals(new File(root, "crash").getAbsolutePath(), LogModule.getCrashPath());
        assertEquals(new File(root, "zip").getAbsolutePath(), LogModule.getZipPath());
        assertEquals(new File(root, "logcat").getAbsolutePath(), LogModule.getLogcatPath());
        // Only normal, crash and zip are checked as folders that exist.
        for (String dir : new String[]{"normal", "crash", "zip"}) {
            assertTrue(dir, new File(root, dir).isDirectory());
        }
        try {
            // A null builder is refused with XdjaLogException; the cast picks the builder
            // overload.
            LogModule.initDefault((Config.Builder) null);
            fail();
        } catch (XdjaLogException expected) {
        }

        // Without external storage the root falls back to the package name.
        LogModule.initDefault(new ContextWrapper(app) {
            @Override
            public File getExternalFilesDir(String type) {
                return null;
            }
        });
        // The package name is a relative path, so the folders land in the working directory.
        assertEquals(app.getPackageName(), LogModule.getRootPath());
        for (String dir : new String[]{"normal", "crash", "zip", ""}) {
            // Children are deleted before the root, and an empty name stands for the root itself.
            // Each delete succeeding also proves the folder existed and was empty.
            assertTrue(dir, new File(app.getPackageName(), dir).delete());
        }
    }

    @Test
    public void logLinesAndThrowablesLandUnderNormal() throws Exception {
        LogModule.initDefault(app);
        File normal = new File(LogModule.getNormalPath());
        XdjaLog.e("tag", (Throwable) null);
        XdjaLog.i("tag", "hello");
        awaitText(normal, "INFO tag:tag content:hello");
        // The null throwable and the info line leave exactly one file.
        assertEquals(1, normal.list().length);

        XdjaLog.e("tag", new RuntimeException("boom"));
        String all = awaitText(normal, "java.lang.RuntimeException: boom");
        assertTrue(all.contains("ERROR tag:tag content:boom"));
        assertTrue(all.contains("at com.ralvalor.log.LogModuleTest"));
        assertEquals(2, normal.list().length);

        // A throwable without a message gives the console "null", not a null the device refuses.
        XdjaLog.e("bare", new NullPointerException());
        assertEquals("null", ShadowLog.getLogsForTag("bare").get(0).msg);
        awaitText(normal, "java.lang.NullPointerException");
    }

    @Test
    public void uncaughtExceptionIsWrittenUnderCrash() throws Exception {
        // initDefault installs a crash handler as the default; the previous handler is restored in
        // finally so other tests keep theirs.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        try {
            LogModule.initDefault(app);
            SimpleDateFormat minute = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
            String before = minute.format(new Date());
            // Calls the handler directly instead of throwing, so the test thread survives.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("crashed"));
            String after = minute.format(new Date());

            File crash = new File(LogModule.getCrashPath());
            // Crash files are named by the minute; the minute after the call is tried as well, in
            // case the clock crossed a minute boundary.
            File file = new File(crash, before + ".log");
            if (!file.exists()) {
                file = new File(crash, after + ".log");
            }
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            assertTrue(text.contains("ERROR"));
            assertTrue(text.contains("java.lang.IllegalStateException: crashed"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    @Test
    public void exportPacksTheLogTreeIntoZip() throws Exception {
        LogModule.initDefault(app);
        XdjaLog.w("export", "packed");
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + ".log";
        awaitText(new File(LogModule.getNormalPath()), "packed");

        String path = LogModule.exportLogPath();
        assertEquals(new File(root, "zip/zip.zip").getAbsolutePath(), path);
        List<String> names = new ArrayList<>();
        try (ZipFile zip = new ZipFile(path)) {
            for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                names.add(entry.getName());
            }
        }
        // Entry names start with the root folder's name, followed by normal and the day's file
        // name.
        assertTrue(names.toString(), names.contains("XDJALOG/normal/" + day));
        for (String name : names) {
            // The zip folder is left out, so the archive holds neither itself nor earlier exports.
            assertFalse(name, name.contains("/zip/"));
        }
    }

    @Test
    public void debugSwitchIsKeptInPreferences() {
        // With fresh preferences, the level is ERROR and system logging is off.
        assertEquals(ILogConfig.ERROR, LogModule.getLogLevel(app));
        assertFalse(LogModule.systemLogIsEnable(app));
        LogModule.enableSystemLog(app);
        assertTrue(LogModule.systemLogIsEnable(app));
        // Enabling stores VERBOSE as log_level in xdja_log_config; disabling brings the level back
        // to ERROR.
        assertEquals(ILogConfig.VERBOSE, app.getSharedPreferences("xdja_log_config", 0).getInt("log_level", 0));
        LogModule.disableSystemLog(app);
        assertFalse(LogModule.systemLogIsEnable(app));
        assertEquals(ILogConfig.ERROR, LogModule.getLogLevel(app));
    }

    @Test
    public void logcatServiceCollectsTheDeviceLogWhileItRuns() throws Exception {
        File deviceLog = new File(System.getenv("LOGCAT_DEVICE_LOG"));
        // Deleting the device log first keeps lines from earlier runs out of the check.
        deviceLog.delete();
        // The switch is set before initDefault, which is then expected to ask for LogcatService to
        // start.
        LogModule.enableSystemLog(app);
        LogModule.initDefault(app);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LogcatService.class.getName(), started.getComponent().getClassName());

        // Robolectric does not run started services, so the test builds the service from the
        // recorded intent and delivers the start command itself.
        ServiceController<LogcatService> service = Robolectric.buildService(LogcatService.class, started).create().startCommand(0, 1);
        LogFileUtils.writeToFile("device line one\n", deviceLog);
        LogFileUtils.writeToFile("device line two\n", deviceLog);
        File logcatDir = new File(LogModule.getLogcatPath());
        // Waits for the later line first; the earlier one must be there by then.
        awaitText(logcatDir, "device line two");
        assertTrue(LogFilesForTest.readAll(logcatDir).contains("device line one"));

        // closeCollectSystemLog is expected to ask for the service to stop; destroy then runs
        // onDestroy, which kills the logcat process.
        LogModule.closeCollectSystemLog(app);
        assertEquals(LogcatService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        // The half-second pauses give the copying thread time to end, and then time in which it
        // would have copied the new line had it still been running.
        Thread.sleep(500);
        LogFileUtils.writeToFile("after stop\n", deviceLog);
        Thread.sleep(500);
        assertFalse(LogFilesForTest.readAll(logcatDir).contains("after stop"));
        // No new start request was made along the way.
        assertNull(shadowOf(app).getNextStartedService());
    }
}
