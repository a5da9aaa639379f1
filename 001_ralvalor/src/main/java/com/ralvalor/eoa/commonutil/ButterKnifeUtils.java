/*
 * Finds a view by id under an activity or a parent view and returns it as whatever View subtype
 * the caller assigns it to; a null activity or view gives null instead of throwing.
 */
package com.ralvalor.eoa.commonutil;

import android.app.Activity;
import android.view.View;

import androidx.annotation.IdRes;

public class ButterKnifeUtils {

    public static <T extends View> T findById(Activity target, @IdRes int id) {
        if (target != null) {
            return target.findViewById(id);
        }

        return null;
    }

    public static <T extends View> T findById(View view, @IdRes int id) {
        if (view != null) {
            return view.findViewById(id);
        }

        return null;
    }

}
