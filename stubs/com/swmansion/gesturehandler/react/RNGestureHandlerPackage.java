package com.swmansion.gesturehandler.react;

import standin.EmptyReactPackage;

/**
 * Stand-in for RNGestureHandlerPackage of the npm package react-native-gesture-handler: registers nothing.
 */
public class RNGestureHandlerPackage extends EmptyReactPackage {
}
