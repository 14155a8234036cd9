package com.learnium.RNDeviceInfo;

import standin.EmptyReactPackage;

/**
 * Stand-in for RNDeviceInfo of the npm package react-native-device-info: registers nothing.
 */
public class RNDeviceInfo extends EmptyReactPackage {
}
