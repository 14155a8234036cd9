/*
 * Holds the outcome of one AirKiss run: either a device address from a reply, or an error code and
 * message, along with a cancelled flag set after construction.
 */
package com.evtevel.airkiss.reactnative;

import com.evtevel.airkiss.task.AirKissResult;

import java.net.InetAddress;

public class ReactAirKissResult implements AirKissResult {

	private InetAddress inetAddress;
	private boolean cancelled = false;
	private int errorCode;
	private String message;

	public ReactAirKissResult(int errCode, String msg) {
		this.errorCode = errCode;
		this.message = msg;
	}
	
	public ReactAirKissResult(InetAddress inetAddress) {
		this.inetAddress = inetAddress;
	}

	@Override
	public boolean isOk() {
		// The address constructor leaves errorCode at its default of 0, so only that form counts
		// as ok.
		return errorCode == 0;
	}

	@Override
	public boolean isCancelled() {
		return this.cancelled;
	}
	
	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

	@Override
	public InetAddress getInetAddress() {
		return this.inetAddress;
	}

	@Override
	public String getMessage() {
		return this.message;
	}
}
