/*
 * Runs one AirKiss attempt off the main thread. execute takes the SSID and password,
 * doInBackground builds a ReactAirKissTask and blocks on its submit, and onPostExecute hands the
 * result to the callback. stop cancels the inner task once it exists.
 */
package com.evtevel.airkiss.reactnative;

import android.os.AsyncTask;
import android.util.Log;

import com.evtevel.airkiss.task.AirKissCallback;
import com.evtevel.airkiss.task.AirKissResult;

public class AirKissAsyncTask extends AsyncTask<String, Void, AirKissResult> {

	private static final String TAG = "AirKissAsyncTask";

	private ReactAirKissTask airKissTask;

	private final AirKissCallback callback;

	private int timeout;

	private final Object mLock = new Object();

	public AirKissAsyncTask(AirKissCallback callback, int timeout) {
		this.callback = callback;
		this.timeout = timeout;
	}

    /**
     * Does nothing if called before doInBackground has created the inner task.
     */
    public void stop() {
        if (airKissTask != null) {
            Log.d(TAG, "cancel task");
            airKissTask.cancel();
        }
    }

    @Override
	protected void onPreExecute() {
           Log.d(TAG, "Begin task");
	}

	@Override
	protected AirKissResult doInBackground(String... params) {
           Log.d(TAG, "doing task");
		synchronized (mLock) {
			// params must hold at least two entries, in the order ssid then password.
			final String ssid = params[0];
			final String password = params[1];
			airKissTask = new ReactAirKissTask(ssid, password, this, timeout);
			airKissTask.setCallback(callback);
		}
		return airKissTask.submit();
	}

	@Override
	protected void onPostExecute(AirKissResult result) {
           if (callback != null) {
              callback.onKissed(result);
           } 
	}
}
