/*
 * Gives React Native the AirKiss module, built on the application context it is handed, and no
 * view managers.
 */
package com.evtevel.airkiss.reactnative;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Registers the AirKiss native module with React Native; it has no view managers.
 */
public class ReactAirKissPackage implements ReactPackage {

	@Override
	public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
		// A new module on every call, tied to the reactContext passed in; ReactNativeSide finds it
		// under the name AirKiss.
		return Collections.<NativeModule>singletonList(new ReactAirKissModule(reactContext));
	}

	@Override
	public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
		return Collections.emptyList();
	}
}
