/*
 * Exposes AirKiss to JavaScript under the name "AirKiss". start reads ssid, password and timeout
 * from an options map, stops any earlier run and launches an AirKissAsyncTask whose callback
 * settles the promise. The module keeps only the latest task, so stop and a new start both act on
 * that one. getCurrentSsid resolves with the phone's connected SSID or a caller-supplied fallback.
 */
package com.evtevel.airkiss.reactnative;

import android.util.Log;

import com.evtevel.airkiss.task.AirKissCallback;
import com.evtevel.airkiss.task.AirKissResult;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;

@ReactModule(name = ReactAirKissModule.TAG)
public class ReactAirKissModule extends ReactContextBaseJavaModule {

	static final String TAG = "AirKiss";

	private final ReactApplicationContext reactContext;
	private AirKissAsyncTask airKissAsyncTask;

	public ReactAirKissModule(ReactApplicationContext reactContext) {
		super(reactContext);
		this.reactContext = reactContext;
	}

	@ReactMethod
	public void getCurrentSsid(String defaultSsid, Promise promise) {
		final String ssid = ReactAirKissProtocol.getCurrentSsid(reactContext);
		// ReactAirKissProtocol.getCurrentSsid returns an empty string when there is no connected
		// Wi-Fi, so the fallback covers that case as well as null.
		final String result = (ssid == null || ssid.isEmpty()) ? defaultSsid
				: ssid;
		promise.resolve(result);
	}

	/**
	 * Cancels the running AirKiss task, if any.
	 */
	@ReactMethod
	public void stop() {
           if (airKissAsyncTask != null) {
              airKissAsyncTask.stop();
           }
	}

	@ReactMethod
	public void start(ReadableMap options, final Promise promise) {
		final String ssid = options.getString("ssid");
		final String password = options.getString("password");
		// A value of zero or less is replaced by 60000 ms inside ReactAirKissProtocol.
		final int timeout = options.getInt("timeout");

		Log.d(TAG, "ssid " + ssid);
                
                // Cancels the previous run so two tasks do not send at once. Its promise is then
                // rejected with code cancel, unless a device reply had already arrived.
                stop();

		this.airKissAsyncTask = new AirKissAsyncTask(new AirKissCallback() {

                   @Override
                   public void onKissed(AirKissResult result) {
                           

			// Return back an WritableArray which contains a Map with the
			// device's ipv4 address
			WritableArray deviceAddresses = Arguments.createArray();

			boolean success = false;

			if (result.isOk() && result.getInetAddress() != null) {
				success = true;
				WritableMap deviceAddress = Arguments.createMap();
				deviceAddress.putString("ipv4", result.getInetAddress().getHostAddress());
				deviceAddresses.pushMap(deviceAddress);
			}

			if (success) {
				Log.d(TAG, "Success run AirKiss");
				promise.resolve(deviceAddresses);
			} else {
				Log.d(TAG, "Error run AirKiss");
                                // Timeouts and cancellations both carry error code -1 and the
                                // message "Timeout", so only the cancelled flag tells them apart.
                                if (result.isCancelled()) {
                                   promise.reject("cancel", result.getMessage());
                                } else {
                                   promise.reject("error", result.getMessage());
                                }
			}
                   }
                
			}, timeout);
		airKissAsyncTask.execute(ssid, password);
	}

	@Override
	public String getName() {
		return TAG;
	}
}
