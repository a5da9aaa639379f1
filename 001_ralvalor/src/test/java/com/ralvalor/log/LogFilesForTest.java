/*
 * Test helpers that read every file in a log folder and poll until their combined text holds a
 * string.
 */
package com.ralvalor.log;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.fail;

/**
 * Log files are written on other threads: waits until a folder's files hold a text.
 */
public class LogFilesForTest {

    public static String awaitText(File dir, String text) throws Exception {
        // Makes up to 100 tries 50 ms apart, about 5 seconds in all.
        for (int i = 0; i < 100; i++) {
            String all = readAll(dir);
            if (all.contains(text)) {
                return all;
            }
            Thread.sleep(50);
        }
        fail("no \"" + text + "\" in " + dir + ":\n" + readAll(dir));
        // fail always throws; this return only completes the method.
        return null;
    }

    public static String readAll(File dir) throws IOException {
        StringBuilder sb = new StringBuilder();
        File[] files = dir.listFiles();
        // A missing folder gives null here and reads as empty text.
        if (files != null) {
            for (File file : files) {
                sb.append(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            }
        }
        return sb.toString();
    }
}
