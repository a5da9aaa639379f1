/*
 * Qiku (360) ROM settings. The class supplies only an auto-start page, so getPowerPage keeps the
 * base class's empty list.
 */
package com.ralvalor.keeplive.rom;

import android.os.Build;
import android.util.Pair;

import java.util.Arrays;
import java.util.List;

/**
 * 奇酷（360）
 */

public class QikuRomSetting extends AbsRomSetting{

    @Override
    public boolean matchRom() {
        // The test is case-sensitive: the manufacturer must contain exactly "QiKU" or "360"
        // anywhere in it.
        if (Build.MANUFACTURER.contains("QiKU")|| Build.MANUFACTURER.contains("360")){
            return true;
        }
        return false;
    }

    @Override
    public List<Pair> getAutoStartPage() {
        return Arrays.asList(
                Pair.create("com.yulong.android.coolsafe",
                        "com.yulong.android.coolsafe.ui.activity.autorun.AutoRunListActivity"));
    }
}
