/*
 * Copies the device's logcat output into a file under the logcat log folder while the service
 * runs. onStartCommand starts one logcat process, keeps it in the logcat field, and hands its
 * output to a background thread. That thread appends each line to a file named by the start time.
 * onDestroy kills the process, which ends the thread's read loop. The service can be started but
 * not bound.
 */
package com.ralvalor.log;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.ralvalor.log.util.LogFileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 系统日志采集服务：运行期间把设备的 logcat 输出追加到 LogcatUtil.getFilePath() 下的文件，
 * 停止时结束 logcat 进程。
 */
public class LogcatService extends Service {

    private static final String TAG = "LogcatService";
    /**
     * The running logcat process, or null when there is none; it is set in onStartCommand and
     * cleared in onDestroy.
     */
    private Process logcat;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can start this service but cannot bind to it.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // logcat runs once; a second start of the running service keeps it.
        if (logcat == null) {
            try {
                String dir = LogcatUtil.getFilePath();
                LogFileUtils.makeDirectory(dir);
                // The name carries the start time down to the second, so each new process writes a
                // fresh file.
                File file = new File(dir, new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date()) + ".log");
                logcat = Runtime.getRuntime().exec(new String[]{"logcat", "-v", "time"});
                collect(logcat, file);
            } catch (IOException e) {
                Log.e(TAG, "logcat can not be started", e);
            }
        }
        // START_STICKY asks the system to re-create the service after it is killed.
        return START_STICKY;
    }

    private void collect(final Process process, final File file) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // One writer for the whole run; each line is flushed so the file is current.
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                     Writer writer = new FileWriter(file, true)) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        writer.write(line + "\n");
                        writer.flush();
                    }
                } catch (IOException e) {
                    Log.e(TAG, "logcat output can not be written", e);
                }
            }
        }, TAG).start();
    }

    @Override
    public void onDestroy() {
        if (logcat != null) {
            logcat.destroy();
            logcat = null;
        }
        super.onDestroy();
    }
}
