/*
 * Meizu ROM settings. The device matches on its brand, and the class gives power and auto-start
 * candidates, all within one package.
 */
package com.ralvalor.keeplive.rom;

import android.os.Build;
import android.util.Pair;

import java.util.Arrays;
import java.util.List;

/**
 * 魅族
 */

public class MeizuRomSetting extends AbsRomSetting {
    @Override
    public boolean matchRom() {
        // The test is an exact, case-insensitive brand match, and a null brand gives false.
        if (Build.BRAND != null && "meizu".equals(Build.BRAND.toLowerCase())){
            return true;
        }
        return false;
    }

    @Override
    public List<Pair> getPowerPage() {
        // There are two power entries. The second pairs the package with an empty class name.
        return Arrays.asList(
                Pair.create("com.meizu.safe", "com.meizu.safe.powerui.PowerAppPermissionActivity"),
                Pair.create("com.meizu.safe", ""));
    }

    @Override
    public List<Pair> getAutoStartPage() {
        // There are three auto-start candidates, kept in this order, each class named relative to
        // the package with a leading dot.
        return Arrays.asList(Pair.create("com.meizu.safe",
                ".permission.SmartBGActivity"),
                Pair.create("com.meizu.safe",
                        ".permission.PermissionMainActivity"),
                Pair.create("com.meizu.safe",
                        ".security.HomeActivity"));
    }
}
