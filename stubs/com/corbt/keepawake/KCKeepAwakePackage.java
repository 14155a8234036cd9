package com.corbt.keepawake;

import standin.EmptyReactPackage;

/**
 * Stand-in for KCKeepAwakePackage of the npm package react-native-keep-awake: registers nothing.
 */
public class KCKeepAwakePackage extends EmptyReactPackage {
}
