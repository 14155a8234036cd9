package com.tradle.react;

import standin.EmptyReactPackage;

/**
 * Stand-in for UdpSocketsModule of the npm package react-native-udp: registers nothing.
 */
public class UdpSocketsModule extends EmptyReactPackage {
}
