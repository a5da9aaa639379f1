/*
 * Colors parts of a string and shows the result in a TextView. setCharHighLight marks every
 * occurrence of each character in a set. setTextHighLight marks non-overlapping occurrences of one
 * keyword, but only those starting before a limit.
 */
package com.ralvalor.eoa.commonutil;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * 文字高亮显示工具类
 *
 */

public class HighlightUtil {

    /**
     * 查找指定字符
     * @param textView
     * @param str
     * @param text
     * @param color 要高亮的颜色
     */

    public static void setCharHighLight(TextView textView, String str,String text, String color){
        SpannableString sp = new SpannableString(text);
        // Each character of str is matched on its own: str "ab" in text "abca" colors positions 0,
        // 3 and 1. A character repeated in str adds a second span over the same positions.
        for (int i=0; i<str.length(); i++){
            String temp = str.charAt(i)+"";
            if (text.contains(temp)){
                int start = text.indexOf(temp);
                while (start != -1) {
                    // Color.parseColor throws IllegalArgumentException for a color string it
                    // cannot read.
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(color));
                    sp.setSpan(foregroundColorSpan, start, start + 1,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    start = text.indexOf(temp, start + 1);
                }
            }
        }
        textView.setText(sp);
    }

    /**
     * 匹配关键字高亮
     * @param textView
     * @param keyWord
     * @param text
     * @param color 要高亮的颜色
     * @param hightlightLimitLength 只高亮起始位置小于此值的匹配
     */
    public static void setTextHighLight(TextView textView, String keyWord, String text, String color, int hightlightLimitLength){
        // On null or empty text the TextView keeps its previous content.
        if (TextUtils.isEmpty(text)){
            return;
        }
        SpannableString sp = new SpannableString(text);
        if (!keyWord.isEmpty() && text.contains(keyWord)){
            int start = text.indexOf(keyWord);
            // Searching resumes after each match, so "aa" in "aaaa" colors from positions 0 and 2,
            // never 1.
            while (start != -1 && start < hightlightLimitLength) {
                ForegroundColorSpan foregroundColorSpan =
                        new ForegroundColorSpan(Color.parseColor(color));
                sp.setSpan(foregroundColorSpan, start, start + keyWord.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                start = text.indexOf(keyWord, start+keyWord.length());
            }
        }
        textView.setText(sp);
    }

}
