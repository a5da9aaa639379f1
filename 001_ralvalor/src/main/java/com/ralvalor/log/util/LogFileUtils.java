package com.ralvalor.log.util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * 日志文件读写工具
 */
public class LogFileUtils {

    /**
     * Makes the folder and its parents.
     */
    public static void makeDirectory(String path) {
        new File(path).mkdirs();
    }

    /**
     * Appends the text to the file, creating it if needed.
     */
    public static void writeToFile(String content, File file) throws IOException {
        try (Writer writer = new FileWriter(file, true)) {
            writer.write(content);
        }
    }
}
