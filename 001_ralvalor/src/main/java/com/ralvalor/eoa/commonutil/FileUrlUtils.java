/*
 * Turns stored file references into full download addresses and thumbnail addresses. A reference
 * may be a bare file id, a relative path like the one convertFileId2Url builds, or a full http(s)
 * URL. getRealFileUrl puts the configured base URL and API version in front of relative
 * references, and the thumbnail helpers then rewrite the fileid query parameter. Input that cannot
 * be handled usually comes back unchanged rather than raising an error.
 */
package com.ralvalor.eoa.commonutil;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.utils.Utils;
import com.rabbit.blade.data.cache.ConfigCacheImpl;
import com.rabbit.blade.data.persistent.PropertyReader;
import com.ralvalor.eoa.commonutil.ui.DensityUtils;

import okhttp3.HttpUrl;

/**
 * 文件地址生成工具类
 *
 */

public class FileUrlUtils {


    /**
     * 版本头文件
     */
    private static final String URL_VERSION = "v1/";

    private static final String TAG = FileUrlUtils.class.getSimpleName();
    /**
     * Created by the first getRealFileUrl call that needs a base URL, then reused for all later
     * calls.
     */
    private static ConfigCacheImpl configCache;

    /**
     * 获得缩略图的URL
     *
     * @return url  指定长边为长边
     */
    public static String getThumbnailUrl(String url, int longSideLength) {
        // Empty input, or a URL without a fileid, returns as is. A URL okhttp cannot parse gives
        // null, and the resulting exception also returns the input unchanged.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        try {
            HttpUrl httpUrl = HttpUrl.parse(url);


            String fileid = httpUrl.queryParameter("fileid");
            if (TextUtils.isEmpty(fileid)) {
                return url;
            }

            // For example, fileid=abc with longSideLength 200 becomes abc_200x200.jpg. Other query
            // parameters stay as they are.
            fileid = fileid + "_" + longSideLength + "x" + longSideLength + ".jpg";

            HttpUrl newUrl = httpUrl.newBuilder().removeAllQueryParameters("fileid").addQueryParameter("fileid", fileid).build();


            return newUrl.toString();
        } catch (Exception e) {
            e.printStackTrace();


            return url;
        }
    }


    /**
     * 获得获取视频的缩略图
     *
     * @param url     视频的地址
     * @param widthPx 视频缩略图的宽度
     * @return 缩略图URL
     */
    public static String getVideoThumbnailUrl(String url, int widthPx) {

        if (TextUtils.isEmpty(url)) {
            return url;
        }
        try {
            HttpUrl httpUrl = HttpUrl.parse(url);


            String fileid = httpUrl.queryParameter("fileid");
            if (TextUtils.isEmpty(fileid)) {
                return url;
            }

            // Only the width is encoded, with 1 as the first dimension: fileid=abc and widthPx 320
            // give abc_1x320.jpg.
            fileid = fileid + "_1x" + widthPx + ".jpg";

            HttpUrl newUrl = httpUrl.newBuilder().removeAllQueryParameters("fileid").addQueryParameter("fileid", fileid).build();


            return newUrl.toString();
        } catch (Exception e) {
            e.printStackTrace();


            return url;
        }

    }


    public static String getRealFileUrl(Context context, String url) {
        if (TextUtils.isEmpty(url) || context == null) {
            return url;
        }
        //本身已经是全URL
        if (url.startsWith("https") || url.startsWith("http")) {
            return url;
        }
        if (configCache == null) {
            configCache = new ConfigCacheImpl(new PropertyReader(context));
        }
        String baseUrl = configCache.getConfig("baseUrl");

        // No slash is inserted, so the configured baseUrl must end with one. For example,
        // "base/getFile?fileid=X&perm=1" becomes baseUrl followed by
        // eoa-war/api/v1/base/getFile?fileid=X&perm=1.
        baseUrl = baseUrl + "eoa-war/api/";

        baseUrl = baseUrl + URL_VERSION + url;


        return baseUrl;
    }

    public static String getRealFileUrl(String url) {
        return getRealFileUrl(Utils.getContext(), url);
    }

    public static String getRealThumbnailPx(String fileUrlOrId, int longSidePx) {

        return getThumbnailUrl(getRealFileUrl(fileUrlOrId), longSidePx);
    }


    public static String getRealThumbnailDp(String fileUrlOrId, float longSiseDp) {

        // The dp size is turned into pixels with the application context before the thumbnail
        // suffix is built.
        return getThumbnailUrl(getRealFileUrl(fileUrlOrId), DensityUtils.dip2px(Utils.getContext(), longSiseDp));

    }

    public static String getRealVideoThumbnail(String videoUrl, int widthPx) {
        String newUrl = getRealFileUrl(videoUrl);
        return getVideoThumbnailUrl(newUrl, widthPx);
    }

    /**
     * 获取文件id
     *
     * @param fileUrl 文件地址，可以是完全的url地址 也可以是  61B74A44613FBE545BBE89645286B1CF 形式
     */
    public static String getFileId(String fileUrl) {
        try {
            // A bare id is not a valid URL, so parse yields null and the resulting exception
            // returns the input as it is. A URL without a fileid parameter is also returned
            // unchanged.
            HttpUrl httpUrl = HttpUrl.parse(fileUrl);
            String fid = httpUrl.queryParameter("fileid");
            if (TextUtils.isEmpty(fid)) {
                return fileUrl;
            } else {
                return fid;
            }
        } catch (Exception e) {
            return fileUrl;
        }

    }

    /**
     * 将url转变为 fileID  fileUrl 可以是已经转变为id 的 也可以是 http:xxxx//:xxxx/aaa.caa?fileid=11111 的
     */
    public static String convertFileUrl2Id(String fileUrl) {
        if (TextUtils.isEmpty(fileUrl)) {
            return "";
        }
        // The prefix lets a bare id or relative path parse as a URL. When no fileid is found,
        // getFileId echoes the prefixed string back, the startsWith test detects this, and the
        // input is returned. So "abc" stays "abc", while "base/getFile?fileid=X&perm=1" yields X.
        String prefix = "http://host.example/";
        String id = getFileId(prefix + fileUrl);
        if (id.startsWith(prefix)) {
            return fileUrl;
        }
        return id;
    }


    /**
     * 将fileid 转变为 fileUrl
     */
    public static String convertFileId2Url(String fileId) {
        if(TextUtils.isEmpty(fileId)){
            return "";
        }
        // Builds the relative form that getRealFileUrl later completes with the base URL.
        return String.format("base/getFile?fileid=%s&perm=1",fileId);
    }
}
