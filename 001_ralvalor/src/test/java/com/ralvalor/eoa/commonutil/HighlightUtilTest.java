/*
 * Verifies the span ranges that HighlightUtil and StringUtils color.
 */
package com.ralvalor.eoa.commonutil;

import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HighlightUtilTest {

    @Test
    public void highlightsCharactersAndKeywords() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        HighlightUtil.setCharHighLight(view, "ab", "abca", "#FF0000");
        // Each character of abca that occurs in ab is colored on its own; c at index 2 is left
        // plain.
        assertEquals("[0-1, 1-2, 3-4]", spans(view.getText(), Color.RED));

        HighlightUtil.setTextHighLight(view, "ab", "ab_ab_ab", "#00FF00", 5);
        // The last argument bounds the matches: with 5, the ab starting at index 6 stays plain.
        assertEquals("[0-2, 3-5]", spans(view.getText(), Color.GREEN));
        HighlightUtil.setTextHighLight(view, "aa", "aaa", "#00FF00", 10);
        // Matches do not overlap: aaa holds one aa, at 0-2.
        assertEquals("[0-2]", spans(view.getText(), Color.GREEN));
        HighlightUtil.setTextHighLight(view, "aa", "", "#00FF00", 10);
        // Empty text leaves the view's previous text in place.
        assertEquals("aaa", view.getText().toString());

        // Only the first ab in abab is colored.
        assertEquals("[0-2]", spans(StringUtils.highlightKeyWord("abab", "ab", Color.BLUE), Color.BLUE));
        assertEquals("", StringUtils.highlightKeyWord("", "ab", Color.BLUE).toString());
    }

    /**
     * Lists the span ranges in sorted order, failing on any span of another color.
     */
    private static String spans(CharSequence text, int color) {
        Spanned spanned = (Spanned) text;
        List<String> ranges = new ArrayList<>();
        for (ForegroundColorSpan span : spanned.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            assertEquals(color, span.getForegroundColor());
            ranges.add(spanned.getSpanStart(span) + "-" + spanned.getSpanEnd(span));
        }
        Collections.sort(ranges);
        return ranges.toString();
    }
}
