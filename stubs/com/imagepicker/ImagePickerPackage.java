package com.imagepicker;

import standin.EmptyReactPackage;

/**
 * Stand-in for ImagePickerPackage of the npm package react-native-image-picker: registers nothing.
 */
public class ImagePickerPackage extends EmptyReactPackage {
}
