package com.evtevel.airapp;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.mockingDetails;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.TurboReactPackage;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.lang.reflect.Method;
import java.net.DatagramSocket;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.mockito.MockedStatic;
import org.mockito.invocation.Invocation;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Does React Native's part for the tests and the example: takes the packages from the app's
 * ReactNativeHost, as React Native does, makes their modules and view managers, and waits on
 * promises the way the JavaScript side would.
 */
public final class ReactNativeSide {

    public final MainApplication application = (MainApplication) RuntimeEnvironment.getApplication();
    public final ReactApplicationContext reactContext = new ReactApplicationContext(application);
    public final Map<String, NativeModule> nativeModules = new LinkedHashMap<>();
    public final Map<String, ViewManager> viewManagers = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public ReactNativeSide() throws Exception {
        // getPackages is protected: React Native calls it itself.
        Method getPackages = ReactNativeHost.class.getDeclaredMethod("getPackages");
        getPackages.setAccessible(true);
        for (ReactPackage reactPackage : (List<ReactPackage>) getPackages.invoke(application.getReactNativeHost())) {
            // MainReactPackage is a TurboReactPackage: React Native makes its modules lazily.
            if (reactPackage instanceof TurboReactPackage) {
                continue;
            }
            for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
                nativeModules.put(module.getName(), module);
            }
            for (ViewManager manager : reactPackage.createViewManagers(reactContext)) {
                viewManagers.put(manager.getName(), manager);
            }
        }
    }

    /**
     * Makes a view through its manager and applies the props as React Native does.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T createView(String manager, Object... props) {
        ViewManager<T, ?> viewManager = viewManagers.get(manager);
        T view = viewManager.createView(1, new ThemedReactContext(reactContext, application), null, null, null);
        viewManager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of(props)));
        return view;
    }

    /**
     * Lays the view out at its size and draws it into a new bitmap.
     */
    public static Bitmap draw(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Arguments makes its arrays and maps in native code, which only Android devices have; on the
     * JVM they are React Native's Java-only ones. Close it on the thread that opened it.
     */
    public static MockedStatic<Arguments> javaOnlyArguments() {
        MockedStatic<Arguments> arguments = mockStatic(Arguments.class);
        arguments.when(Arguments::createArray).thenAnswer(invocation -> new JavaOnlyArray());
        arguments.when(Arguments::createMap).thenAnswer(invocation -> new JavaOnlyMap());
        return arguments;
    }

    /**
     * Runs the main looper until the promise receives a value or an error, or the time is up.
     */
    public static Invocation await(Promise promise, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (mockingDetails(promise).getInvocations().isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return mockingDetails(promise).getInvocations().stream().findFirst().orElse(null);
    }

    /**
     * A UDP port of this machine that nobody listens on now.
     */
    public static int freePort() throws Exception {
        try (DatagramSocket socket = new DatagramSocket(0)) {
            return socket.getLocalPort();
        }
    }

    public static Promise promise() {
        return mock(Promise.class);
    }
}
