/*
 * LeTV ROM settings. The device matches on its brand, and the class returns one auto-start page
 * and one power page.
 */
package com.ralvalor.keeplive.rom;

import android.os.Build;
import android.util.Pair;

import java.util.Arrays;
import java.util.List;

/**
 * 乐视
 */

public class LetvRomSetting extends AbsRomSetting{
    @Override
    public boolean matchRom() {
        // The match is exact after lowercasing, so "LeTV" matches but a brand such as "letvx" does
        // not. A null brand returns false.
        if (Build.BRAND != null && "letv".equals(Build.BRAND.toLowerCase())){
            return true;
        }
        return false;
    }

    @Override
    public List<Pair> getAutoStartPage() {
        return Arrays.asList(
                Pair.create("com.letv.android.letvsafe",
                        "com.letv.android.letvsafe.AutobootManageActivity"));
    }

    @Override
    public List<Pair> getPowerPage() {
        return Arrays.asList(
                Pair.create("com.letv.android.letvsafe",
                        "com.letv.android.letvsafe.BackgroundAppManageActivity"));
    }
}
