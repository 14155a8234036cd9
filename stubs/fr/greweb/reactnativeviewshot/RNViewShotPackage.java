package fr.greweb.reactnativeviewshot;

import standin.EmptyReactPackage;

/**
 * Stand-in for RNViewShotPackage of the npm package react-native-view-shot: registers nothing.
 */
public class RNViewShotPackage extends EmptyReactPackage {
}
