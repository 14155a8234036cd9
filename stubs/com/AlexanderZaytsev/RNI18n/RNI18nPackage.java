package com.AlexanderZaytsev.RNI18n;

import standin.EmptyReactPackage;

/**
 * Stand-in for RNI18nPackage of the npm package react-native-i18n: registers nothing.
 */
public class RNI18nPackage extends EmptyReactPackage {
}
