package com.oblador.vectoricons;

import standin.EmptyReactPackage;

/**
 * Stand-in for VectorIconsPackage of the npm package react-native-vector-icons: registers nothing.
 */
public class VectorIconsPackage extends EmptyReactPackage {
}
