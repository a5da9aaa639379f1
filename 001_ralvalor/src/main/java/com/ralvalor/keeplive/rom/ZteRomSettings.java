/*
 * ZTE ROM settings. The device matches on its manufacturer, and the class lists auto-start
 * candidates across two packages. The power list stays empty.
 */
package com.ralvalor.keeplive.rom;

import android.os.Build;
import android.util.Pair;

import java.util.Arrays;
import java.util.List;

/**
 * 中兴
 */

public class ZteRomSettings extends AbsRomSetting {

    @Override
    public boolean matchRom() {
        // The manufacturer is lowercased first, so any letter case of "zte" anywhere in the value
        // matches.
        return Build.MANUFACTURER.toLowerCase().contains("zte");
    }

    @Override
    public List<Pair> getAutoStartPage() {
        // There are three candidates in order. The last pairs its package with an empty class
        // name.
        return Arrays.asList(
                Pair.create("com.zte.powersavemode",
                        "com.zte.powersavemode.autorun.AppAutoRunManager"),
                Pair.create("com.zte.heartyservice",
                        ".autorun.AppAutoRunManager"),
                Pair.create("com.zte.heartyservice", ""));
    }
}
