package com.avishayil.rnrestart;

import standin.EmptyReactPackage;

/**
 * Stand-in for ReactNativeRestartPackage of the npm package react-native-restart: registers nothing.
 */
public class ReactNativeRestartPackage extends EmptyReactPackage {
}
