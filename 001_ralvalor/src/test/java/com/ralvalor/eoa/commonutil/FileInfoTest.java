/*
 * Verifies FileInfo ordering and its Parcel round trip.
 */
package com.ralvalor.eoa.commonutil;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FileInfoTest {

    @Test
    public void sortsFoldersThenFilesThenReturnAndSurvivesAParcel() {
        List<FileInfo> list = new ArrayList<>(Arrays.asList(entry(FileInfo.FILE_TYPE_FILE, "b.txt"),
                entry(FileInfo.FILE_TYPE_FOLDER, "zeta"), entry(FileInfo.FILE_TYPE_RETURN, ".."),
                entry(FileInfo.FILE_TYPE_FILE, "a.txt"), entry(FileInfo.FILE_TYPE_FOLDER, "alpha")));
        // The expected order puts folders first, then files, then the return entry, each group
        // sorted by name: alpha, zeta, a.txt, b.txt, then ..
        Collections.sort(list);
        List<String> names = new ArrayList<>();
        for (FileInfo info : list) {
            names.add(info.getFileName());
        }
        assertEquals("[alpha, zeta, a.txt, b.txt, ..]", names.toString());

        FileInfo info = entry(FileInfo.FILE_TYPE_FILE, "report.doc");
        info.setFileId(9);
        info.setFilePath("/sdcard/report.doc");
        info.setChildFileCount(2);
        info.setLastModified(1797471000000L);
        info.setFileLength(4096);
        info.setSelectedSort(7);
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        // The position must be rewound to 0 before reading, because writing leaves it at the end.
        parcel.setDataPosition(0);
        FileInfo back = FileInfo.CREATOR.createFromParcel(parcel);
        // The copy is compared through toString, and selectedSort is checked separately.
        assertEquals(info.toString(), back.toString());
        assertEquals(7, back.getSelectedSort());
    }

    /**
     * Builds an entry with only its type and name set, which is enough for sorting.
     */
    private static FileInfo entry(int type, String name) {
        FileInfo info = new FileInfo();
        info.setFileType(type);
        info.setFileName(name);
        return info;
    }
}
