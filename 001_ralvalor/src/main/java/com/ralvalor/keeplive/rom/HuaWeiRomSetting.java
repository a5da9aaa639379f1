/*
 * Huawei ROM settings. The device matches when its manufacturer contains "huawei" in any letter
 * case, and the class supplies package and activity pairs for auto-start and power pages.
 */
package com.ralvalor.keeplive.rom;

import android.os.Build;
import android.util.Pair;

import java.util.Arrays;
import java.util.List;

public class HuaWeiRomSetting extends AbsRomSetting {

    @Override
    public boolean matchRom() {
        // The manufacturer is lowercased before the substring test, so values such as "HUAWEI" and
        // "Huawei" both match.
        return Build.MANUFACTURER.toLowerCase().contains("huawei");
    }

    @Override
    public List<Pair> getAutoStartPage() {
        // There are four candidate pairs, all in one package, kept in this order. Their class
        // names are written with a leading dot rather than in full.
        return Arrays.asList(
                Pair.create("com.huawei.systemmanager",
                        ".startupmgr.ui.StartupNormalAppListActivity"),
                Pair.create("com.huawei.systemmanager",
                        ".optimize.bootstart.BootStartActivity"),
                Pair.create("com.huawei.systemmanager",
                        ".startupmgr.ui.StartupAwakedAppListActivity"),
                Pair.create("com.huawei.systemmanager",
                        ".appcontrol.activity.StartupAppControlActivity"));
    }

    @Override
    public List<Pair> getPowerPage() {
        return Arrays.asList(
                Pair.create("com.huawei.systemmanager",
                        ".power.ui.HwPowerManagerActivity"),
                Pair.create("com.huawei.systemmanager",
                        ".optimize.process.ProtectActivity"));
    }

    /**
     * This list is a static field, not an override of the base class, so callers read it directly
     * without an instance.
     */
    public static final List<Pair> permissionManagerPage = Arrays.asList(Pair.create("com.huawei.systemmanager",
            "com.huawei.permissionmanager.ui.MainActivity")
    );

}
