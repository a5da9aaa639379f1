/*
 * Posts one notification of each NotifyUtils style under its own id into Robolectric's
 * notification manager and reads back the posted extras. It then clears one notification by id and
 * the rest together. As the channel checks on the first post show, the constructor takes the id,
 * the channel id and name, and the channel group id and name.
 */
package com.ralvalor.eoa.commonutil;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.RemoteViews;

import com.blankj.utilcode.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotifyUtilsTest {

    private static final int ICON = android.R.drawable.ic_dialog_info;

    @Test
    public void eachStyleIsPostedUnderItsIdAndCleared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager posted = shadowOf(manager);

        // Channel chat is created in group oa, named OA, and the notification is posted under id
        // 1.
        new NotifyUtils(app, 1, "chat", "Chat", "oa", "OA").notifyNormalSingLine(null, ICON, ICON, "tick", "Title", "Text", true, false, false);
        assertEquals("oa", manager.getNotificationChannel("chat").getGroup());
        assertEquals("OA", manager.getNotificationChannelGroup("oa").getName().toString());
        assertEquals("Title", text(posted.getNotification(1), Notification.EXTRA_TITLE));
        assertEquals("Text", text(posted.getNotification(1), Notification.EXTRA_TEXT));

        new NotifyUtils(app, 2, "chat", "Chat", "oa", "OA").notifyMailbox(null, ICON, ICON, new ArrayList<>(Arrays.asList("a", "b", "c")), "tick", "Mail", "summary", false, false, false);
        // The summary is prefixed with the line count in brackets: three lines give [3条].
        assertEquals("[3条]Mail", text(posted.getNotification(2), Notification.EXTRA_SUMMARY_TEXT));
        assertEquals(3, posted.getNotification(2).extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES).length);

        RemoteViews views = new RemoteViews(app.getPackageName(), android.R.layout.simple_list_item_1);
        new NotifyUtils(app, 3, "chat", "Chat", "oa", "OA").notifyCustomview(views, null, ICON, ICON, "tick", false, false, false);
        // The custom view becomes the notification's content view as the same object.
        assertSame(views, posted.getNotification(3).contentView);

        new NotifyUtils(app, 4, "chat", "Chat", "oa", "OA").notifyBigPic(null, ICON, ICON, "tick", "Pic", "text", ICON, false, false, false);
        assertEquals(Notification.BigPictureStyle.class.getName(), posted.getNotification(4).extras.getString(Notification.EXTRA_TEMPLATE));

        // The progress notification updates off the test thread. The loop waits up to about 10
        // seconds for the completed text, after which the progress maximum reads 0.
        new NotifyUtils(app, 5, "chat", "Chat", "oa", "OA").notifyProgress(null, ICON, ICON, "tick", "Down", "loading", false, false, false);
        for (int i = 0; i < 100 && !"下载完成".equals(text(posted.getNotification(5), Notification.EXTRA_TEXT)); i++) {
            Thread.sleep(100);
        }
        assertEquals("下载完成", text(posted.getNotification(5), Notification.EXTRA_TEXT));
        assertEquals(0, posted.getNotification(5).extras.getInt(Notification.EXTRA_PROGRESS_MAX));

        NotifyUtils.clearNotification(1);
        assertNull(posted.getNotification(1));
        // Ids 2 to 5 remain after clearing id 1.
        assertEquals(4, posted.size());
        NotifyUtils.clearNotification();
        assertEquals(0, posted.size());
        // Only the sign of the next id is checked.
        assertTrue(NotifyUtils.nextNotifyId() >= 0);
    }

    /**
     * Null-safe: a missing notification gives null, and a missing extra gives the string null.
     */
    private static String text(Notification notification, String key) {
        return notification == null ? null : String.valueOf(notification.extras.getCharSequence(key));
    }
}
