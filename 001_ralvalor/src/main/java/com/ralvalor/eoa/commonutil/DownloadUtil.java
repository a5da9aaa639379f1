/*
 * Downloads a file once per URL however many callers ask for it, and passes every start, progress,
 * pause, success and failure event to each callback registered for that URL. The single instance
 * keeps three kinds of state: callback lists keyed by URL, the task id FileDownloader gave each
 * URL's latest task, and a preference file mapping the MD5 of a URL to the path of its finished
 * file. download registers a callback and starts a task only for the first waiting caller.
 * Completion records the path, and both completion and error drop the URL's callback list.
 * getDownloadStatus checks the recorded file first and falls back to the task's status.
 */
package com.ralvalor.eoa.commonutil;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.utils.SPUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadUtil {
    /**
     * Created lazily by getInstance; it keeps the application context rather than the one passed
     * in, so an activity handed in is not held for the life of the process.
     */
    private static DownloadUtil instance;
    private FileDownloader fileDownloader;
    private final Context context;
    private SPUtils downLoadSP;
    /**
     * Each URL's list is shared by reference with the listener of its running task, so callbacks
     * added or removed while the task runs are reached by the next event.
     */
    private Map<String, List<DownloadCallback>> callBackListMap = new HashMap<>();
    /** The id of each URL's latest task, by which FileDownloader reports its status. */
    private Map<String, Integer> taskIdMap = new HashMap<>();

    public enum DownloadStatus {
        NON,//没下载
        DOING,//正在下载
        PAUSE,//暂停下载
        COMPLETE,//下载完毕
    }

    /**
     * The outer check skips locking once the instance exists; the inner check stops two threads
     * that both saw null from each creating an instance.
     */
    public static DownloadUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadUtil.class) {
                if (instance == null) {
                    instance = new DownloadUtil(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private DownloadUtil(Context context) {
        this.context = context;
        fileDownloader = FileDownloader.getImpl();
        downLoadSP = new SPUtils("sp_file_download");
    }

    /**
     * 获取下载状态
     *
     * @param url  下载路径
     * @param name 文件名
     * @return
     */
    public DownloadStatus getDownloadStatus(String url, String name) {
        // Without a finished file on disk, FileDownloader reports the status of this URL's latest
        // task, and NON if none was started.
        String filePath = downLoadSP.getString(md5(url), "");
        if (!TextUtils.isEmpty(filePath) && isFileExist(filePath, name)) {
            return DownloadStatus.COMPLETE;
        }
        return getFileDownloadStatus(url, filePath);
    }

    /**
     * Only the path is tested, and exists() is also true for a directory.
     */
    private boolean isFileExist(final String path, final String name) {
        final File file = new File(path);
// 判断文件是否存在
        if (file.exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Keyed by the MD5 of the URL; the result is empty until a download of that URL has completed.
     */
    public String getFilePath(String fileUrl) {
        return downLoadSP.getString(md5(fileUrl), "");
    }

    @NonNull
    private DownloadStatus getFileDownloadStatus(String url, String downloadPath) {
        Integer taskId = taskIdMap.get(url);
        switch (taskId == null ? FileDownloadStatus.INVALID_STATUS : fileDownloader.getStatus(taskId, downloadPath)) {
            case FileDownloadStatus.warn:
            case FileDownloadStatus.INVALID_STATUS:
                return DownloadStatus.NON;
            case FileDownloadStatus.completed:
                return DownloadStatus.COMPLETE;
            case FileDownloadStatus.paused:
            case FileDownloadStatus.error:
                return DownloadStatus.PAUSE;
            default:
                return DownloadStatus.DOING;
        }
    }

    /**
     * 下载
     *
     * @param url
     * @param callBack
     * @param downloadPath 文件所在的文件家路径
     */
    public void download(final String url, String name, DownloadCallback callBack, String downloadPath) {
        // A key that is present but holds null gets a new list instead of throwing.
        if (callBackListMap.containsKey(url)) {
            List<DownloadCallback> callBackList = callBackListMap.get(url);
            if (callBackList == null) {
                callBackList = new ArrayList<>();
                callBackListMap.put(url, callBackList);
            }
            callBackList.add(callBack);
        } else {
            List<DownloadCallback> callBackList = new ArrayList<>();
            callBackList.add(callBack);
            callBackListMap.put(url, callBackList);
        }
        List<DownloadCallback> requestCallBacks = callBackListMap.get(url);
        // Size 1 means this callback is the only one waiting, so a task starts; later callers only
        // join the list. A list emptied by removeCallback also reaches size 1 on the next call, so
        // a new task is started then.
        if (requestCallBacks.size() == 1) {//只第一次才去下载
            download(url, requestCallBacks, name, downloadPath);
        }
    }

    /**
     * 移除回调接口
     *
     * @param callback
     */
    public void removeCallback(DownloadCallback callback) {
        // The callback is removed from every URL's list. The lists stay in the map even when
        // emptied.
        if (callback == null) return;
        Collection<List<DownloadCallback>> values = callBackListMap.values();
        for (List<DownloadCallback> list : values) {
            boolean remove = list.remove(callback);
            Log.d("DownloadUtil", "remove:" + remove + "," + callback);
        }
    }

    private void download(final String url, final List<DownloadCallback> callBacks, String name, String downloadPath) {
        // Passing true makes downloadPath a folder, so FileDownloader chooses the file name inside
        // it.
        final BaseDownloadTask baseDownloadTask = fileDownloader.create(url)
                .setPath(downloadPath, true)
                .setMinIntervalUpdateSpeed(0)
                .setListener(new FileDownloadLargeFileListener() {
                    @Override
                    protected void started(BaseDownloadTask task) {
                        for (DownloadCallback callBack : callBacks) {
                            callBack.onStart(task);
                        }
                    }

                    @Override
                    protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        for (DownloadCallback callBack : callBacks) {
                            // Fraction of bytes received: 512 of 2048 gives 0.25. A total of 0
                            // gives NaN or infinity, since float division does not throw.
                            callBack.progress(soFarBytes / (float) totalBytes);
                        }
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        for (DownloadCallback callBack : callBacks) {
                            callBack.onPause(soFarBytes / (float) totalBytes);
                        }
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        String targetFilePath = task.getTargetFilePath();
                        for (DownloadCallback callBack : callBacks) {
                            callBack.onSuccess(targetFilePath);
                        }
                        // Recording the path and dropping the list means a later download of this
                        // URL finds the file through isTaskComplete. It then succeeds at once
                        // without starting a task.
                        downLoadSP.putString(md5(url), targetFilePath);
                        callBackListMap.remove(url);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        for (DownloadCallback callBack : callBacks) {
                            callBack.onFailure(e);
                        }
                        // The list is dropped so the next download call starts a new task. The
                        // task id stays, so getDownloadStatus reports this URL as PAUSE.
                        callBackListMap.remove(url);
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                });
        // When a file recorded by an earlier completion still exists, every waiting callback gets
        // that path at once and no task is started.
        if (isTaskComplete(baseDownloadTask.getUrl(), baseDownloadTask.getPath(), name)) {
            String filePath = getFilePath(baseDownloadTask.getUrl());
            for (DownloadCallback callBack : callBacks) {
                callBack.onSuccess(filePath);
            }
            callBackListMap.remove(url);
        } else {
            // start() returns the id that getFileDownloadStatus later passes to FileDownloader.
            taskIdMap.put(url, baseDownloadTask.start());
        }
    }

    public interface DownloadCallback {
        void onStart(BaseDownloadTask task);

        void onSuccess(String filePath);

        void progress(float progress);

        void onFailure(Throwable e);

        void onPause(float progress);
    }

    /**
     * The result depends only on the path recorded for url; path and name are not consulted.
     */
    private boolean isTaskComplete(final String url, final String path, final String name) {
        String filePath = getFilePath(url);
        return isFileExist(filePath, name);
    }

    private class FileNameContainer {
        private String name;
        private String namePart;
        private String suffixPart;

        public FileNameContainer(String name) {
            this.name = name;
        }

        public String getNamePart() {
            return namePart;
        }

        public String getSuffixPart() {
            return suffixPart;
        }

        /**
         * Must run before the getters, which return null until then. Splits at the last dot:
         * "report.v2.pdf" gives "report.v2" and ".pdf", and a name without a dot keeps the whole
         * name with an empty suffix.
         */
        public FileNameContainer invoke() {
            int dotIndex = name.lastIndexOf(".");
            if (dotIndex == -1) {
                namePart = name;
                suffixPart = "";
            } else {
                namePart = name.substring(0, dotIndex);
                suffixPart = name.substring(dotIndex, name.length());
            }
            return this;
        }
    }

    /**
     * Returns 32 lowercase hex characters, two per digest byte. Each byte is masked to 0–255, and
     * a value below 16, such as 0x0a, is padded to "0a". A null string throws
     * NullPointerException.
     */
    public static String md5(String string) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UTF-8 is unsupported", e);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("MessageDigest不支持MD5Util", e);
        }
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            if ((b & 0xFF) < 0x10) hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }
}
