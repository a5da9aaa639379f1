/*
 * Resolves, and creates on first use, a directory tree for cached files: a root folder named by
 * CACHE_FILE_ROOT_PATH, with one subfolder each for Glide images, downloads and IM files. Each
 * subfolder getter first calls getRootCacheFilePath, so the root exists before the child is made,
 * and then returns the child's absolute path.
 */
package com.ralvalor.eoa.commonutil;

import android.os.Environment;

import com.blankj.utilcode.utils.Utils;

import java.io.File;

/**
 * 缓存文件路径设置
 *
 */
public class EoaCacheFileConstant {

    /**
     * 缓存文件根目录
     */
    public static final String CACHE_FILE_ROOT_PATH = "eoa_files";

    /**
     * OA模块 Glide 缓存
     */
    public static final String CACHE_FILE_PATH_OA_GLIDE = "OA_Glide";

    /**
     * OA 模块 下载文件缓存
     */
    public static final String CACHE_FILE_PATH_OA_FILES_DOWNLOADS = "OA_Download";

    /**
     * OA 模块 IM模块 文件缓存
     */
    public static final String CACHE_FILE_PATH_OA_IM = "OA_Im";


    /**
     * 获得缓存文件根目录
     *
     * @return 缓存文件根目录
     */
    public static String getRootCacheFilePath() {
        // Shared external storage is used when it is mounted or cannot be removed. Otherwise, or
        // when its directory is null, the app's own cache directory is used.
        String cachePath = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            //如果外部储存可用
            File externalStorageDir = Environment.getExternalStorageDirectory();
            if (externalStorageDir != null) {
                cachePath = externalStorageDir.getPath();
            }
        }
        if (cachePath == null) {
            //内部储存
            cachePath = Utils.getContext().getCacheDir().getPath();
        }
        // mkdir makes only this one level, on top of a base directory that already exists. The
        // same path is returned whether or not creation succeeded.
        File root = new File(cachePath + File.separator + CACHE_FILE_ROOT_PATH);
        if (!root.exists()) {
            root.mkdir();
        }
        return root.getAbsolutePath();
    }

    /**
     * 获得 OA 模块Glide图片缓存路径
     *
     * @return OA 模块Glide图片缓存路径
     */
    public static String getOAGlideCachePath() {
        String rootPath = getRootCacheFilePath();
        // The root lookup runs first on every call because mkdir does not create missing parent
        // folders.
        File file = new File(rootPath + File.separator + CACHE_FILE_PATH_OA_GLIDE);
        if (!file.exists()) {
            file.mkdir();
        }
        return file.getAbsolutePath();
    }


    /**
     * 获得 IM模块文件缓存路径
     *
     * @return IM模块文件缓存路径
     */
    public static String getOAIMCachePath() {
        String rootPath = getRootCacheFilePath();
        File file = new File(rootPath + File.separator + CACHE_FILE_PATH_OA_IM);
        if (!file.exists()) {
            file.mkdir();
        }
        return file.getAbsolutePath();
    }

    /**
     * 获得OA下载文件根目录
     *
     * @return OA下载文件根目录
     */
    public static String getOACacheFileDownLoadPath() {
        String rootPath = getRootCacheFilePath();
        File file = new File(rootPath + File.separator + CACHE_FILE_PATH_OA_FILES_DOWNLOADS);
        if (!file.exists()) {
            file.mkdir();
        }
        return file.getAbsolutePath();
    }

}
