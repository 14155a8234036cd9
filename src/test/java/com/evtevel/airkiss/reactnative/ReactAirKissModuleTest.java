/*
 * Calls start, stop and getCurrentSsid on the module React Native would get, using mocked
 * promises, and verifies the single resolve or reject each promise receives. setUp opens the
 * Java-only Arguments mock and tearDown closes it on the same thread. Each test also gets its own
 * free UDP port in airkiss.port before the module is called. await idles the main looper until the
 * promise is touched, and the success case first starts AirKissDevice on that port so that a reply
 * comes back.
 */
package com.evtevel.airkiss.reactnative;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.evtevel.airapp.ReactNativeSide;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.Promise;
import com.facebook.soloader.SoLoader;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.mockito.MockedStatic;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import standin.AirKissDevice;

/**
 * Calls the AirKiss module as JavaScript would. The packets go to 127.0.0.1 (surefire's
 * airkiss.target). The run that needs the reply port 10000 sorts first: a run that ends without
 * a reply keeps that port for up to 10 s.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ReactAirKissModuleTest {

    /**
     * Opened for each test; if it were left open, the next mockStatic of Arguments on this thread
     * would fail.
     */
    private MockedStatic<Arguments> arguments;
    private ReactAirKissModule airKiss;

    @BeforeClass
    public static void loadNoNativeLibraries() {
        SoLoader.setInTestMode();
    }

    @Before
    public void setUp() throws Exception {
        arguments = ReactNativeSide.javaOnlyArguments();
        airKiss = (ReactAirKissModule) new ReactNativeSide().nativeModules.get("AirKiss");
        System.setProperty("airkiss.port", String.valueOf(ReactNativeSide.freePort()));
    }

    @After
    public void tearDown() {
        arguments.close();
    }

    private Promise start(String ssid, String password, int timeout) {
        Promise promise = ReactNativeSide.promise();
        airKiss.start(JavaOnlyMap.of("ssid", ssid, "password", password, "timeout", timeout), promise);
        return promise;
    }

    @Test
    public void startResolvesWithTheDevicesAddress() throws Exception {
        // Reads back the port setUp stored, so the listener and the module use the same one.
        FutureTask<String[]> device = new FutureTask<>(() -> AirKissDevice.receive(Integer.getInteger("airkiss.port")));
        new Thread(device).start();
        // Gives the listener time to bind before any packet is sent.
        Thread.sleep(200);

        // A non-ASCII SSID checks that the UTF-8 bytes reach the device and decode back unchanged.
        Promise promise = start("家里的WiFi", "12345678", 20000);
        // Waits up to 30 s, beyond the 20 s timeout passed to start.
        ReactNativeSide.await(promise, 30000);

        // verify matches arguments by equals, so the expected array and map are built as the same
        // Java-only types.
        verify(promise).resolve(JavaOnlyArray.of(JavaOnlyMap.of("ipv4", "127.0.0.1")));
        assertArrayEquals(new String[] {"家里的WiFi", "12345678"}, device.get(5, TimeUnit.SECONDS));
    }

    @Test
    public void startWithNobodyListeningRejectsWithTimeout() throws Exception {
        // Nothing listens on the port, so only the 300 ms timeout can end the run.
        Promise promise = start("home", "secret", 300);
        ReactNativeSide.await(promise, 20000);

        verify(promise).reject("error", "Timeout");
    }

    @Test
    public void stopRejectsTheRunningStartWithCancel() throws Exception {
        Promise promise = start("home", "secret", 60000);
        // Lets start get under way before stop is called.
        Thread.sleep(300);
        airKiss.stop();
        ReactNativeSide.await(promise, 20000);

        // Only the code is fixed; any message is accepted.
        verify(promise).reject(eq("cancel"), anyString());
    }

    @Test
    public void getCurrentSsidReadsWifiOrFallsBackToTheDefault() throws Exception {
        Promise disconnected = ReactNativeSide.promise();
        // With no Wi-Fi set up in the shadows, the given default comes back unchanged.
        airKiss.getCurrentSsid("fallback", disconnected);
        verify(disconnected).resolve("fallback");

        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
                ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        // WifiInfo.getSSID reports it in Android's quotes: "\"home\"".
        shadowOf(wifiInfo).setSSID("home");
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);

        Promise connected = ReactNativeSide.promise();
        airKiss.getCurrentSsid("fallback", connected);
        // The answer no longer carries the quotes Android adds around the SSID.
        verify(connected).resolve("home");
    }
}
