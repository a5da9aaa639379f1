/*
 * Base type for per-ROM settings. Each subclass reports through matchRom whether the current
 * device fits it, and may override the page lists, which are empty by default.
 */
package com.ralvalor.keeplive.rom;

import android.util.Pair;

import java.util.Collections;
import java.util.List;

/**
 * 各个ROM的基本信息，与获取方法
 */
public abstract  class AbsRomSetting {

    public List<Pair> getAutoStartPage() {
        return Collections.emptyList();
    }

    public List<Pair> getPowerPage() {
        return Collections.emptyList();
    }

    /**
     * @return true if setting contain rom information
     */
    public abstract boolean matchRom();

}
