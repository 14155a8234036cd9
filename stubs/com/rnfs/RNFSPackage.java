package com.rnfs;

import standin.EmptyReactPackage;

/**
 * Stand-in for RNFSPackage of the npm package react-native-fs: registers nothing.
 */
public class RNFSPackage extends EmptyReactPackage {
}
