/*
 * Starts the log module in Robolectric and writes three log lines. It waits until the error
 * reaches the normal folder, then prints the log folders and the entries of the exported zip with
 * their sizes.
 */
package com.ralvalor.log;

import android.app.Application;

import com.blankj.utilcode.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Example, not a test: plays an app that sets up the log module, logs a few lines and exports
 * the zip. Run it with the README's example command.
 */
@RunWith(RobolectricTestRunner.class)
public class LogExample {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        LogModule.initDefault(app);
        XdjaLog.i("example", "app started");
        XdjaLog.w("example", "low battery");
        // The throwable's message is the text waited for below.
        XdjaLog.e("example", new IllegalStateException("example failure"));
        // Writes happen on other threads; waiting here makes sure the export below includes them.
        LogFilesForTest.awaitText(new File(LogModule.getNormalPath()), "example failure");

        System.out.println("root:   " + LogModule.getRootPath());
        System.out.println("normal: " + LogModule.getNormalPath());
        System.out.println("crash:  " + LogModule.getCrashPath());
        System.out.println("zip:    " + LogModule.getZipPath());
        // exportLogPath packs the log tree and returns the zip file's path.
        String zipPath = LogModule.exportLogPath();
        System.out.println("export: " + zipPath);
        try (ZipFile zip = new ZipFile(zipPath)) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                System.out.println("  " + entry.getName() + " (" + entry.getSize() + " bytes)");
            }
        }
    }
}
