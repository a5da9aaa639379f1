package com.blankj.utilcode.utils;

import android.content.Context;

/**
 * Stand-in for the utility library's Utils (not served in this package): holds the application
 * context that the app hands in once at start.
 */
public class Utils {

    private static Context context;

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            throw new NullPointerException("call Utils.init(context) first");
        }
        return context;
    }
}
