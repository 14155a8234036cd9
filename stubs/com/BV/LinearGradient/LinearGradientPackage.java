package com.BV.LinearGradient;

import standin.EmptyReactPackage;

/**
 * Stand-in for LinearGradientPackage of the npm package react-native-linear-gradient: registers nothing.
 */
public class LinearGradientPackage extends EmptyReactPackage {
}
