package com.theweflex.react;

import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for WeChatModule of the npm package react-native-wechat. WeChat sign-in and payment
 * are services that are not rebuilt: handleIntent only logs what WeChat handed the app.
 */
public class WeChatModule {

    private static final String TAG = "WeChatModule";

    public static void handleIntent(Intent intent) {
        Log.d(TAG, "handleIntent " + intent.getAction() + " " + intent.getExtras());
    }
}
