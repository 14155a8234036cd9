package com.beefe.picker;

import standin.EmptyReactPackage;

/**
 * Stand-in for PickerViewPackage of the npm package react-native-picker: registers nothing.
 */
public class PickerViewPackage extends EmptyReactPackage {
}
