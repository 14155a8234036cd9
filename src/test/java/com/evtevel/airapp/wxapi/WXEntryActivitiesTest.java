package com.evtevel.airapp.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.facebook.soloader.SoLoader;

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
        for (Class<? extends Activity> type : java.util.List.of(WXEntryActivity.class, WXPayEntryActivity.class)) {
            ShadowLog.clear();
            Intent intent = new Intent("wechat." + type.getSimpleName()).putExtra("_wxapi_command_type", 5);
            Activity activity = Robolectric.buildActivity(type, intent).create().get();

            assertTrue(activity.isFinishing());
            assertEquals(1, ShadowLog.getLogsForTag("WeChatModule").size());
            assertTrue(ShadowLog.getLogsForTag("WeChatModule").get(0).msg.contains("wechat." + type.getSimpleName()));
        }
    }
}
