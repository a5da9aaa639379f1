/*
 * Checks that the cache root is a folder named eoa_files, and that the Glide, IM and download
 * cache paths are made as folders directly under it.
 */
package com.ralvalor.eoa.commonutil;

import com.blankj.utilcode.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EoaCacheFileConstantTest {

    @Test
    public void cacheFoldersAreMadeUnderTheRoot() {
        // Utils must be given the application before any path is asked for.
        Utils.init(RuntimeEnvironment.getApplication());
        File root = new File(EoaCacheFileConstant.getRootCacheFilePath());
        assertEquals("eoa_files", root.getName());
        assertTrue(root.isDirectory());
        String[] paths = {EoaCacheFileConstant.getOAGlideCachePath(), EoaCacheFileConstant.getOAIMCachePath(),
                EoaCacheFileConstant.getOACacheFileDownLoadPath()};
        String[] names = {"OA_Glide", "OA_Im", "OA_Download"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(new File(root, names[i]).getAbsolutePath(), paths[i]);
            // Each getter is expected to have made its folder, not just to have named it.
            assertTrue(paths[i], new File(paths[i]).isDirectory());
        }
    }
}
