package com.swmansion.reanimated;

import standin.EmptyReactPackage;

/**
 * Stand-in for ReanimatedPackage of the npm package react-native-reanimated: registers nothing.
 */
public class ReanimatedPackage extends EmptyReactPackage {
}
