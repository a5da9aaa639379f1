/*
 * Checks that findById returns a view by id from an activity's content or from inside a view, and
 * returns null when the activity or view passed is null.
 */
package com.ralvalor.eoa.commonutil;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class ButterKnifeUtilsTest {

    @Test
    public void findsViewsInAnActivityOrAViewAndNullForNoTarget() {
        // setup drives the activity through its lifecycle so it can take a content view.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout layout = new FrameLayout(activity);
        TextView child = new TextView(activity);
        child.setId(42);
        layout.addView(child);
        activity.setContentView(layout);

        assertSame(child, ButterKnifeUtils.<View>findById(activity, 42));
        assertSame(child, ButterKnifeUtils.<View>findById(layout, 42));
        // The casts pick the Activity or View overload for a null argument.
        assertNull(ButterKnifeUtils.<View>findById((Activity) null, 42));
        assertNull(ButterKnifeUtils.<View>findById((View) null, 42));
    }
}
