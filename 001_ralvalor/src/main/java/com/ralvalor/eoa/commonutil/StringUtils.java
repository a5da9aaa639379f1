/*
 * Colors the first occurrence of a keyword in a string and returns the spannable. A null or empty
 * source gives an empty one, and a null, empty or absent keyword leaves the text plain.
 */
package com.ralvalor.eoa.commonutil;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;

public class StringUtils {

    public static SpannableString highlightKeyWord(String source, String keyWord, @ColorInt int color){
        if (TextUtils.isEmpty(source)){
            return new SpannableString("");
        }else{
            SpannableString builder = SpannableString.valueOf(source);
            if (!TextUtils.isEmpty(keyWord) && source.contains(keyWord)){
                int start = source.indexOf(keyWord);
                // Later occurrences stay plain: "ab" in "abab" colors positions 0–1 only.
                builder.setSpan(new ForegroundColorSpan(color),start,start+keyWord.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return builder;
            }
            return builder;
        }
    }

}
