/*
 * Passes the Activity's launch intent to WeChatModule.handleIntent, then closes at once without
 * showing any screen.
 */
package com.evtevel.airapp.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.theweflex.react.WeChatModule;

public class WXEntryActivity extends Activity {
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      WeChatModule.handleIntent(getIntent());
      finish();
   }
}
