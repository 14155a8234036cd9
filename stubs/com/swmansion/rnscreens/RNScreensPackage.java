package com.swmansion.rnscreens;

import standin.EmptyReactPackage;

/**
 * Stand-in for RNScreensPackage of the npm package react-native-screens: registers nothing.
 */
public class RNScreensPackage extends EmptyReactPackage {
}
