/*
 * Passes its launch intent to WeChatModule.handleIntent and then finishes at once, so the Activity
 * shows no screen of its own.
 */
package com.evtevel.airapp.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.theweflex.react.WeChatModule;

public class WXPayEntryActivity extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeChatModule.handleIntent(getIntent());
        finish();
    }
}
