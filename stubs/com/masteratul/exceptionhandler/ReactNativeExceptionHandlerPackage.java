package com.masteratul.exceptionhandler;

import standin.EmptyReactPackage;

/**
 * Stand-in for ReactNativeExceptionHandlerPackage of the npm package react-native-exception-handler: registers nothing.
 */
public class ReactNativeExceptionHandlerPackage extends EmptyReactPackage {
}
