package com.reactlibrary.rnwifi;

import standin.EmptyReactPackage;

/**
 * Stand-in for RNWifiPackage of the npm package react-native-wifi-reborn: registers nothing.
 */
public class RNWifiPackage extends EmptyReactPackage {
}
