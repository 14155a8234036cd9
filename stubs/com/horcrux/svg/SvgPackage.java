package com.horcrux.svg;

import standin.EmptyReactPackage;

/**
 * Stand-in for SvgPackage of the npm package react-native-svg: registers nothing.
 */
public class SvgPackage extends EmptyReactPackage {
}
