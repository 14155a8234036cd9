/*
 * Runs the app end to end on the JVM and prints what each call gives back. ReactNativeSide
 * collects the modules and view managers from the app's host. The AirKiss module then reports the
 * current SSID and sends the network to an AirKissDevice listening on a free loopback port. Both
 * native views are then drawn to PNG files. Both AirKiss calls sit inside the Java-only Arguments
 * mock, and airkiss.target and airkiss.port are set before start is called.
 */
package com.evtevel.airapp;

import android.graphics.Bitmap;

import com.evtevel.airkiss.reactnative.ReactAirKissModule;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.Promise;
import com.facebook.soloader.SoLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.FutureTask;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.mockito.invocation.Invocation;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.AirKissDevice;

/**
 * Starts the app: Robolectric is the Android host and creates MainApplication from the manifest,
 * and this example does React Native's part, calling the modules and views as JavaScript would.
 * mvn -q test -Dtest=AirAppExample -Dssid=... -Dpassword=...
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AirAppExample {

    @BeforeClass
    public static void loadNoNativeLibraries() {
        SoLoader.setInTestMode();
    }

    @Test
    public void run() throws Exception {
        ReactNativeSide side = new ReactNativeSide();
        System.out.println("Native modules: " + side.nativeModules.keySet());
        System.out.println("View managers: " + side.viewManagers.keySet());

        ReactAirKissModule airKiss = (ReactAirKissModule) side.nativeModules.get("AirKiss");
        // The same name is also the fallback for getCurrentSsid, so on a host with no Wi-Fi it
        // comes straight back.
        String ssid = System.getProperty("ssid", "MyWiFi");
        try (MockedStatic<Arguments> arguments = ReactNativeSide.javaOnlyArguments()) {
            Promise current = ReactNativeSide.promise();
            airKiss.getCurrentSsid(ssid, current);
            print("AirKiss.getCurrentSsid", ReactNativeSide.await(current, 1000));

            // The device stand-in listens on a free port of this machine; the packets go there.
            int port = ReactNativeSide.freePort();
            System.setProperty("airkiss.target", "127.0.0.1");
            System.setProperty("airkiss.port", String.valueOf(port));
            new Thread(new FutureTask<>(() -> AirKissDevice.receive(port))).start();
            // Gives the listener time to bind; datagrams sent before it does are lost.
            Thread.sleep(200);

            Promise started = ReactNativeSide.promise();
            airKiss.start(JavaOnlyMap.of("ssid", ssid, "password", System.getProperty("password", "12345678"),
                    "timeout", 10000), started);
            // Waits 30 s, longer than the 10 s timeout given to start, so a timeout still shows up
            // as a reject rather than as no answer.
            print("AirKiss.start", ReactNativeSide.await(started, 30000));
        }

        // Drawn after the try block has closed the Arguments mock; making and drawing the views
        // does not use it.
        save("MainCircle", ReactNativeSide.draw(
                side.createView("MainCircle", "baseColor", "#FF0000", "bottomColor", "#0000FF"), 320, 320));
        save("Wave", ReactNativeSide.draw(side.createView("Wave", "waveLevel", 30.0), 320, 400));
    }

    private static void print(String call, Invocation invocation) {
        System.out.println(call + " -> " + (invocation == null ? "no answer"
                : invocation.getMethod().getName() + " " + Arrays.toString(invocation.getArguments())));
    }

    private static void save(String view, Bitmap bitmap) throws Exception {
        // Relative to the working directory; FileOutputStream throws if target does not exist.
        File file = new File("target", view + ".png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(view + " drawn to " + file);
    }
}
