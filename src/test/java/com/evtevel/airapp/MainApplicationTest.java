/*
 * Checks that Robolectric starts MainApplication and that its ReactNativeHost is set for a bundled
 * start, with developer support off and the JS entry module named index.
 */
package com.evtevel.airapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.react.ReactNativeHost;
import com.facebook.soloader.SoLoader;

import java.lang.reflect.Method;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @BeforeClass
    public static void loadNoNativeLibraries() {
        SoLoader.setInTestMode();
    }

    @Test
    public void startsWithTheAppsModulesAndViews() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        ReactNativeSide side = new ReactNativeSide();
        ReactNativeHost host = side.application.getReactNativeHost();
        assertFalse(host.getUseDeveloperSupport());
        // getJSMainModuleName is protected, so it is read through reflection, as ReactNativeSide
        // reads getPackages.
        Method mainModule = ReactNativeHost.class.getDeclaredMethod("getJSMainModuleName");
        mainModule.setAccessible(true);
        assertEquals("index", mainModule.invoke(host));

        // The keys are each module's or manager's getName. TurboReactPackages are skipped, so
        // these come only from the app's own packages.
        assertTrue(side.nativeModules.containsKey("AirKiss"));
        assertTrue(side.viewManagers.containsKey("MainCircle"));
        assertTrue(side.viewManagers.containsKey("Wave"));
    }
}
