package com.polidea.reactnativeble;

import standin.EmptyReactPackage;

/**
 * Stand-in for BlePackage of the npm package react-native-ble-plx: registers nothing.
 */
public class BlePackage extends EmptyReactPackage {
}
