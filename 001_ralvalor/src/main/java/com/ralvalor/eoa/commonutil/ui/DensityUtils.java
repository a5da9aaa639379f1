/*
 * Converts dp sizes to whole pixels for the current screen.
 */
package com.ralvalor.eoa.commonutil.ui;

import android.content.Context;

/**
 * 尺寸换算工具
 */
public class DensityUtils {

    /**
     * dp 转 px，按屏幕密度换算并四舍五入
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // For example, 3dp at density 1.5 gives 4.5 + 0.5 = 5.0, which casts to 5.
        return (int) (dpValue * scale + 0.5f);
    }
}
