/*
 * Exercises how FileUrlUtils rewrites file URLs: thumbnail suffixes on the fileid value, relative
 * URLs joined to the configured API base, and conversion between file ids and relative URLs.
 */
package com.ralvalor.eoa.commonutil;

import com.blankj.utilcode.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FileUrlUtilsTest {

    private static final String API = "http://127.0.0.1:8080/eoa-war/api/v1/";

    @Test
    public void thumbnailUrlsRewriteTheFileId() {
        // The size goes into a suffix after the fileid value: 200 gives _200x200.jpg, while a
        // video thumbnail uses 1 by the given size.
        assertEquals("http://h/getFile?fileid=abc_200x200.jpg", FileUrlUtils.getThumbnailUrl("http://h/getFile?fileid=abc", 200));
        assertEquals("http://h/getFile?fileid=abc_1x320.jpg", FileUrlUtils.getVideoThumbnailUrl("http://h/getFile?fileid=abc", 320));
        assertEquals("", FileUrlUtils.getThumbnailUrl("", 200));
        assertEquals("", FileUrlUtils.getVideoThumbnailUrl("", 320));
        // Text with no fileid query comes back unchanged, as does an empty string.
        assertEquals("not a url", FileUrlUtils.getThumbnailUrl("not a url", 200));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void relativeUrlsGrowFromTheConfiguredBase() {
        // Utils needs the application before the base URL can be read.
        Utils.init(RuntimeEnvironment.getApplication());
        assertEquals(API + "base/getFile?fileid=abc", FileUrlUtils.getRealFileUrl("base/getFile?fileid=abc"));
        // An absolute URL keeps its own host.
        assertEquals("https://h/getFile?fileid=abc", FileUrlUtils.getRealFileUrl("https://h/getFile?fileid=abc"));
        assertEquals(API + "base/getFile?fileid=abc_100x100.jpg", FileUrlUtils.getRealThumbnailDp("base/getFile?fileid=abc", 50));
        assertEquals(API + "base/getFile?fileid=abc_60x60.jpg", FileUrlUtils.getRealThumbnailPx("base/getFile?fileid=abc", 60));
        assertEquals(API + "base/getFile?fileid=abc_1x320.jpg", FileUrlUtils.getRealVideoThumbnail("base/getFile?fileid=abc", 320));
    }

    @Test
    public void fileIdsAndUrlsConvert() {
        assertEquals("11", FileUrlUtils.getFileId("http://h/getFile?fileid=11"));
        // An id with no URL around it is returned as it is.
        assertEquals("61B74A44", FileUrlUtils.getFileId("61B74A44"));
        assertEquals("11", FileUrlUtils.convertFileUrl2Id("base/getFile?fileid=11"));
        assertEquals("61B74A44", FileUrlUtils.convertFileUrl2Id("61B74A44"));
        assertEquals("", FileUrlUtils.convertFileUrl2Id(""));
        assertEquals("base/getFile?fileid=11&perm=1", FileUrlUtils.convertFileId2Url("11"));
        assertEquals("", FileUrlUtils.convertFileId2Url(""));
    }
}
