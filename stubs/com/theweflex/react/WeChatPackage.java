package com.theweflex.react;

import standin.EmptyReactPackage;

/**
 * Stand-in for WeChatPackage of the npm package react-native-wechat: registers nothing.
 */
public class WeChatPackage extends EmptyReactPackage {
}
