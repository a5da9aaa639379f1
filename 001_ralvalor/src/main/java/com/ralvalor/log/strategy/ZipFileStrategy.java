/*
 * Builds a zip of the log root at the configured zip path and replaces any earlier archive.
 * outputFile opens the archive stream and passes the root to compress. compress walks directories
 * recursively, skips every child named zip, and copies each regular file in 2048-byte chunks.
 */
package com.ralvalor.log.strategy;

import com.ralvalor.log.config.Config;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipFileStrategy implements LogFileStrategy {


    @Override
    public File outputFile(Config logConfig) throws IOException {
        File distOutFile = new File(logConfig.getZipAbsPath());
        // An archive left at that path is deleted before the stream recreates it.
        if (distOutFile.isFile() && distOutFile.exists()) {
            distOutFile.delete();
        }
        ZipOutputStream distOutputStream = new ZipOutputStream(new FileOutputStream(distOutFile));
        try {
            File source = new File(logConfig.getRootPath());
            if (source.isDirectory()) {
                // The empty prefix makes the root's own name the first path segment: a root named
                // logs holding normal/a.log yields the entry logs/normal/a.log.
                compress(distOutputStream, source, "");
            } else {
                File[] entries = source.listFiles();
                for (int i = 0; i < entries.length; i++) {
                    compress(distOutputStream, entries[i], "");
                }
            }
        } finally {
            // Closing in finally finishes the archive and releases the file even when compress
            // throws.
            distOutputStream.close();
        }
        return distOutFile;
    }


    void compress(ZipOutputStream zipOutputStream, File file, String filePath) throws IOException {
        if (file.isDirectory()) {
            File[] fileList = file.listFiles();
            for (File temp : fileList) {
                // Skips any child named zip, the subdirectory name ZipManager uses.
                if ("zip".equals(temp.getName())) {
                    continue;
                }
                // Each level of recursion adds the current directory name and a slash to the
                // prefix.
                compress(zipOutputStream, temp, filePath + file.getName() + "/");
            }
        } else {
            // The entry name is the accumulated prefix plus the file name; the entry stays open
            // until the next putNextEntry or close.
            zipOutputStream.putNextEntry(new ZipEntry(filePath + file.getName()));
            FileInputStream fileInputStream = new FileInputStream(file);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream);
            try {
                byte[] buffer = new byte[2048];
                int len;
                while ((len = bufferedInputStream.read(buffer)) != -1) {
                    zipOutputStream.write(buffer, 0, len);
                }
            } finally {
                // Both input streams are closed even if a read or write fails partway.
                bufferedInputStream.close();
                fileInputStream.close();
            }
        }
    }
}
