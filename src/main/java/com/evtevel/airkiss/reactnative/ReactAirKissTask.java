/*
 * Bundles the SSID, password and callback of one AirKiss run with its own ReactAirKissProtocol,
 * which the constructor creates with the given AsyncTask and timeout. submit, cancel and
 * isCancelled all forward to that protocol, and submit passes this task so the protocol can read
 * the SSID and password.
 */
package com.evtevel.airkiss.reactnative;

import android.os.AsyncTask;

import com.evtevel.airkiss.task.AirKissCallback;
import com.evtevel.airkiss.task.AirKissResult;
import com.evtevel.airkiss.task.AirKissTask;

public class ReactAirKissTask implements AirKissTask {

	private AirKissCallback callback;
	private ReactAirKissProtocol protocol;
	private String ssid;
	private String password;

	public ReactAirKissTask(String ssid, String password, AsyncTask task, int timeout) {
		this.protocol = new ReactAirKissProtocol(task, timeout);
		this.ssid = ssid;
		this.password = password;
	}

	public AirKissResult submit() {
		return protocol.submit(this);
	}

	public void setCallback(AirKissCallback callback) {
		this.callback = callback;
	}

	@Override
	public AirKissCallback getCallback() {
		return callback;
	}

	@Override
	public void cancel() {
		protocol.cancel();
	}

	@Override
	public boolean isCancelled() {
		return protocol.isCancelled();
	}

	@Override
	public String getSsid() {
		return ssid;
	}

	@Override
	public String getPassword() {

		return password;
	}
}
