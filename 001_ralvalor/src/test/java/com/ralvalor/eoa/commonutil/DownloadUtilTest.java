/*
 * Runs DownloadUtil against a local HTTP server and an in-process download service. The server
 * holds every request until a latch opens, so the test can catch the DOING status in the middle of
 * a download. It serves a body only for /report.txt and answers 404 for anything else. The test
 * follows one download from NON through DOING to COMPLETE and checks the stored path. It also
 * checks that a removed callback hears nothing, and that a finished URL is answered from its
 * stored path after the server has stopped.
 */
package com.ralvalor.eoa.commonutil;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.blankj.utilcode.utils.Utils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadUtilTest {

    /** Records the events a download hands to one callback. */
    static class Events implements DownloadUtil.DownloadCallback {
        final List<String> names = new ArrayList<>();
        String path;

        @Override public void onStart(BaseDownloadTask task) { names.add("start"); }
        @Override public void onSuccess(String filePath) { names.add("success"); path = filePath; }
        @Override public void progress(float progress) { names.add("progress"); }
        @Override public void onFailure(Throwable e) { names.add("failure"); }
        @Override public void onPause(float progress) { names.add("pause"); }

        /**
         * Polls up to 200 rounds. Each round advances the main looper 100 ms, running posted
         * callbacks, then sleeps 20 ms of real time so download threads make progress. On timeout
         * it fails and reports the events seen so far.
         */
        void await(String event) throws InterruptedException {
            for (int i = 0; i < 200 && !names.contains(event); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            assertTrue(names.toString(), names.contains(event));
        }
    }

    @Test
    public void downloadStoresThePathAndReusesIt() throws Exception {
        final byte[] body = "served file".getBytes(StandardCharsets.UTF_8);
        final CountDownLatch serve = new CountDownLatch(1);
        // Port 0 lets the system pick a free port, which is read back below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                // Every request waits here until serve is counted down; after that, all requests
                // pass at once.
                serve.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            boolean found = exchange.getRequestURI().getPath().equals("/report.txt");
            // A length of -1 sends headers with no body, which is used for the 404.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (found) out.write(body);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        String url = base + "/report.txt";

        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        FileDownloader.setup(app);
        // FileDownloader binds to this service; handing Robolectric the service's binder lets that
        // bind connect inside the test.
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get().onBind(new Intent());
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class), binder);
        // Routes the library's message snapshots through the gate so download events reach the
        // callbacks.
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());

        DownloadUtil util = DownloadUtil.getInstance(app);
        String dir = new File(app.getFilesDir(), "downloads").getAbsolutePath();
        assertEquals(DownloadUtil.DownloadStatus.NON, util.getDownloadStatus(url, "report.txt"));

        Events first = new Events();
        util.download(url, "report.txt", first, dir);
        first.await("start");
        // The server is still holding the request, so the task is in progress.
        assertEquals(DownloadUtil.DownloadStatus.DOING, util.getDownloadStatus(url, "report.txt"));
        serve.countDown();
        first.await("success");
        assertEquals("start", first.names.get(0));
        assertArrayEquals(body, Files.readAllBytes(new File(first.path).toPath()));
        assertEquals(first.path, util.getFilePath(url));
        // The path is kept in the sp_file_download preferences under the md5 of the URL.
        assertEquals(first.path, app.getSharedPreferences("sp_file_download", 0).getString(DownloadUtil.md5(url), null));
        assertEquals(DownloadUtil.DownloadStatus.COMPLETE, util.getDownloadStatus(url, "report.txt"));

        Events missing = new Events();
        Events removed = new Events();
        // Two downloads of the same missing URL use different callbacks. removeCallback runs
        // before the looper is idled, so removed must see no event at all, not even start.
        util.download(base + "/missing.txt", "missing.txt", removed, dir);
        util.download(base + "/missing.txt", "missing.txt", missing, dir);
        util.removeCallback(removed);
        missing.await("failure");
        assertTrue(removed.names.isEmpty());

        server.stop(0);
        Events again = new Events();
        util.download(url, "report.txt", again, dir);
        // There is no await here: with the server stopped, the stored path yields success at once,
        // and only success.
        assertEquals("[success]", again.names.toString());
        assertEquals(first.path, again.path);

        // md5 gives lowercase hex with no separators.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", DownloadUtil.md5("abc"));
    }
}
