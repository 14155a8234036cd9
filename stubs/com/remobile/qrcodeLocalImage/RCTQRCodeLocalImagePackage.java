package com.remobile.qrcodeLocalImage;

import standin.EmptyReactPackage;

/**
 * Stand-in for RCTQRCodeLocalImagePackage of the npm package react-native-qrcode-local-image: registers nothing.
 */
public class RCTQRCodeLocalImagePackage extends EmptyReactPackage {
}
