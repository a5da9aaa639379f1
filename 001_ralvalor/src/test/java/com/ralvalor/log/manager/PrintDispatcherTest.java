/*
 * Checks that PrintDispatcher routes each level by the app's debuggable flag. With the flag set, a
 * WARN line reaches the normal log file. With it cleared, an INFO line stays out of the file while
 * a DEBUG line is written.
 */
package com.ralvalor.log.manager;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.ralvalor.log.LogModule;
import com.ralvalor.log.config.ILogConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static com.ralvalor.log.LogFilesForTest.awaitText;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class PrintDispatcherTest {

    @Test
    public void buildTypeDecidesWhereEachLevelGoes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LogModule.initDefault(app);
        File normal = new File(LogModule.getNormalPath());

        // The flag is set before init, and init is not called again after the flag is cleared, so
        // the test expects the flag to be read on each output call.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        PrintDispatcher.init(app);
        PrintDispatcher.executeOutput(ILogConfig.WARN, "debug", "warned");
        awaitText(normal, "WARN tag:debug content:warned");

        app.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        PrintDispatcher.executeOutput(ILogConfig.INFO, "release", "console only");
        PrintDispatcher.executeOutput(ILogConfig.DEBUG, "release", "to file");
        String all = awaitText(normal, "DEBUG tag:release content:to file");
        assertFalse(all.contains("console only"));
    }
}
