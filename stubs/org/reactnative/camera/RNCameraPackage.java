package org.reactnative.camera;

import standin.EmptyReactPackage;

/**
 * Stand-in for RNCameraPackage of the npm package react-native-camera: registers nothing.
 */
public class RNCameraPackage extends EmptyReactPackage {
}
