package org.devio.rn.splashscreen;

import standin.EmptyReactPackage;

/**
 * Stand-in for SplashScreenReactPackage of the npm package react-native-splash-screen: registers nothing.
 */
public class SplashScreenReactPackage extends EmptyReactPackage {
}
