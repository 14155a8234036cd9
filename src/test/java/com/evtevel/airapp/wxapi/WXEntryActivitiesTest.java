/*
 * Starts WXEntryActivity and then WXPayEntryActivity, each with an intent carrying a WeChat
 * command type. For each one it checks that the activity finishes during onCreate and passes that
 * intent on exactly once, as read from the log under the tag WeChatModule.
 */
package com.evtevel.airapp.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.facebook.soloader.SoLoader;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivitiesTest {

    @BeforeClass
    public static void loadNoNativeLibraries() {
        SoLoader.setInTestMode();
    }

    @Test
    public void eachHandsWeChatsIntentOnAndFinishes() {
        for (Class<? extends Activity> type : List.of(WXEntryActivity.class, WXPayEntryActivity.class)) {
            // Cleared for each activity, so the count below is one only if this activity handed
            // the intent on a single time.
            ShadowLog.clear();
            // A distinct action for each activity lets the log line show which intent arrived.
            String action = "wechat." + type.getSimpleName();
            Intent intent = new Intent(action).putExtra("_wxapi_command_type", 5);
            Activity activity = Robolectric.buildActivity(type, intent).create().get();

            assertTrue(activity.isFinishing());
            // WeChatModule's stand-in logs each intent handed to it.
            List<ShadowLog.LogItem> handled = ShadowLog.getLogsForTag("WeChatModule");
            assertEquals(1, handled.size());
            assertTrue(handled.get(0).msg, handled.get(0).msg.contains(action)
                    && handled.get(0).msg.contains("_wxapi_command_type=5"));
        }
    }
}
