/*
 * Carries out the AirKiss send-and-wait cycle. submit encodes the SSID and password, starts a
 * UdpServer thread that listens on port 10000, and then sends each encoded value through UdpClient
 * along with a 1500-byte dummy buffer. After sending, it polls every 100 ms until a reply arrives,
 * the task is cancelled or the timeout passes. The server reports a reply through finished, which
 * stores the result under the lock and wakes the waiting loop; isFinished lets the server see
 * whether the owning AsyncTask has ended.
 */
package com.evtevel.airkiss.reactnative;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;

import com.evtevel.airkiss.task.AirKissProtocol;
import com.evtevel.airkiss.task.AirKissResult;
import com.evtevel.airkiss.task.AirKissTask;
import com.evtevel.airkiss.udp.StateHook;
import com.evtevel.airkiss.udp.UdpClient;
import com.evtevel.airkiss.udp.UdpServer;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class ReactAirKissProtocol implements AirKissProtocol, StateHook {

	private static final long INTERVAL_OF_PACKET_DATA = 4; // 4ms
	private static final int REPLY_BYTE_CONFIRM_TIMES = 5;
	// Where the packets go unless the system properties airkiss.target and airkiss.port say
	// otherwise; the reply is always awaited on TARGET_PORT.
	private static final String TARGET_ADDR = "255.255.255.255";
	private static final int TARGET_PORT = 10000;

	/**
	 * volatile because cancel runs on another thread while submit checks the flag in both of its
	 * loops.
	 */
	private volatile boolean cancelled = false;
	private UdpServer udpServer;
	private UdpClient udpClient;
	/**
	 * Set by finished on the server thread; a non-null value ends both the sending loop and the
	 * waiting loop.
	 */
	private ReactAirKissResult result;
	private final Object lock = new Object();
	private AsyncTask asyncTask;
	private int timeout;

	private final byte[] DUMMY_DATA = new byte[1500];

	/**
	 * Sets the flag that both loops in submit check, and stops the server created by the latest
	 * submit.
	 */
	public void cancel() {
		cancelled = true;
		udpServer.stop();
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public ReactAirKissProtocol(AsyncTask asyncTask, int timeout) {
		this.asyncTask = asyncTask;
		this.udpClient = new UdpClient();
                // Zero or negative timeouts fall back to 60000 ms, e.g. a timeout of 0 waits up to
                // one minute after sending ends.
                this.timeout = timeout <= 0 ? 60000 : timeout;
	}

	public static String getCurrentSsid(Context context) {
		final ConnectivityManager connManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo networkInfo = connManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		if (networkInfo != null && networkInfo.isConnected()) {
			final WifiManager wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			final WifiInfo connectionInfo = wifiManager.getConnectionInfo();
			if (connectionInfo != null && connectionInfo.getSSID() != null) {
				String ssidTemp = connectionInfo.getSSID();
				// Android may report the SSID wrapped in double quotes, e.g. "\"HomeNet\"" becomes
				// HomeNet.
				if (ssidTemp != null && ssidTemp.startsWith("\"")
						&& ssidTemp.endsWith("\"")) {
					ssidTemp = ssidTemp.substring(1, ssidTemp.length() - 1);
				}
				return ssidTemp;
			}
		}

		// Empty when there is no Wi-Fi, it is not connected or no SSID is available.
		return "";
	}
        
	@Override
	public AirKissResult submit(AirKissTask airKissTask) {

		// Resetting here lets the same protocol object be submitted more than once.
		this.cancelled = false;
		this.result = null;

		final String ssid = airKissTask.getSsid();
		final String password = airKissTask.getPassword();

		final AirKissEncoder encoder = new AirKissEncoder(ssid, password);
		final int[] encodedData = encoder.getEncodedData();
		final byte random = encoder.getRandomChar();
		// The server is given the encoder's random byte, the confirm count of 5 and this object as
		// its StateHook, through which it calls finished and isFinished.
		udpServer = new UdpServer(TARGET_PORT, REPLY_BYTE_CONFIRM_TIMES,
				random, this);

		// Wait for the device's reply on a separate thread
		new Thread(udpServer).start();

		InetAddress serverAddr = null;

		try {
			// An unresolvable host leaves serverAddr null, and that null is passed to every send.
			serverAddr = InetAddress.getByName(System.getProperty("airkiss.target", TARGET_ADDR));
		} catch (UnknownHostException e) {
		}

		// Integer.getInteger reads the system property airkiss.port and falls back to 10000 when
		// it is unset or not a number.
		final int targetPort = Integer.getInteger("airkiss.port", TARGET_PORT);
		for (int i = 0; i < encodedData.length; i++) {
                   
			final int sent = udpClient.send(DUMMY_DATA, encodedData[i],
					serverAddr, targetPort, INTERVAL_OF_PACKET_DATA);
			// Any nonzero return from send stops the sending loop early, and the code then goes on
			// to the waiting phase.
			if (sent != 0) {
				break;
			}

			if (cancelled) {
				// Task was cancelled
				break;
			}

			if (this.result != null) {
				// Got the result
				break;
			}
		}

		// The timer starts only after sending ends, so a run can last as long as the sending plus
		// up to the full timeout.
		if (this.result == null) {
			final long start = System.currentTimeMillis();
			while (true) {
				if (cancelled) {
					break;
				}
				synchronized (lock) {
					try {
						// Wakes at least every 100 ms to recheck cancellation and the clock, or
						// sooner when finished calls notifyAll.
						lock.wait(100);
					} catch (InterruptedException e) {}
				}

				if (this.result != null) {
					break;
				}

				// E.g. with a timeout of 60000 the loop exits on the first check after more than
				// 60000 ms, which is about 600 waits.
				if ((System.currentTimeMillis() - start) > this.timeout) {
                                   break;
				}
			}
		}

		// Both a timeout and a cancellation end here with error code -1 and the message "Timeout".
		if (this.result == null) {
			this.result = new ReactAirKissResult(-1, "Timeout");
		} 

		// The result is marked cancelled even when a reply was received, so callers check isOk
		// before isCancelled.
		this.result.setCancelled(cancelled);

		return this.result;
	}

	@Override
	public boolean isFinished() {
		return (asyncTask.getStatus() == AsyncTask.Status.FINISHED);
	}

	@Override
	public void finished(DatagramPacket packet) {

		synchronized (lock) {
                     // Reply packet received from the device
			this.result = new ReactAirKissResult(packet.getAddress());
			lock.notifyAll();
		}
	}
}
