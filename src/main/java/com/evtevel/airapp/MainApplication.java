/*
 * Starts React Native for the app. The application object owns a single ReactNativeHost, which
 * React Native asks for through getReactNativeHost. The host names the native packages whose
 * modules and views the JavaScript side can use, and the JavaScript entry module to run. onCreate
 * sets up native library loading before any of that work begins.
 */
package com.evtevel.airapp;

import android.app.Application;

import com.AlexanderZaytsev.RNI18n.RNI18nPackage;
import com.BV.LinearGradient.LinearGradientPackage;
import com.evtevel.airapp.components.maincircle.MainCirclePackage;
import com.evtevel.airapp.components.maincircle.WavePackage;
import com.evtevel.airkiss.reactnative.ReactAirKissPackage;
import com.avishayil.rnrestart.ReactNativeRestartPackage;
import com.beefe.picker.PickerViewPackage;
import com.corbt.keepawake.KCKeepAwakePackage;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.soloader.SoLoader;
import com.horcrux.svg.SvgPackage;
import com.imagepicker.ImagePickerPackage;
import com.learnium.RNDeviceInfo.RNDeviceInfo;
import com.masteratul.exceptionhandler.ReactNativeExceptionHandlerPackage;
import com.oblador.vectoricons.VectorIconsPackage;
import com.polidea.reactnativeble.BlePackage;
import com.reactlibrary.rnwifi.RNWifiPackage;
import com.remobile.qrcodeLocalImage.RCTQRCodeLocalImagePackage;
import com.rnfs.RNFSPackage;
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage;
import com.swmansion.reanimated.ReanimatedPackage;
import com.swmansion.rnscreens.RNScreensPackage;
import com.theweflex.react.WeChatPackage;
import com.tradle.react.UdpSocketsModule;

import fr.greweb.reactnativeviewshot.RNViewShotPackage;

import java.util.Arrays;
import java.util.List;

import org.devio.rn.splashscreen.SplashScreenReactPackage;
import org.reactnative.camera.RNCameraPackage;

public class MainApplication extends Application implements ReactApplication {

  /**
   * Built once for each application object and handed out unchanged by getReactNativeHost, so
   * every caller shares the same host and package list.
   */
  private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
    @Override
    public boolean getUseDeveloperSupport() {
      // Returning false turns off React Native's developer support, so the JavaScript bundle
      // packaged with the app is used rather than a development server.
      return false;
    }

    @Override
    protected List<ReactPackage> getPackages() {
      // MainReactPackage supplies React Native's core modules. MainCirclePackage and WavePackage
      // come from this app's own maincircle components. A module or view from a package left off
      // this list is not reachable from JavaScript.
      return Arrays.<ReactPackage>asList(
          new MainReactPackage(),
            new RNFSPackage(),
            new UdpSocketsModule(),
            new RNWifiPackage(),
            new KCKeepAwakePackage(),
            new RNScreensPackage(),
              new RNGestureHandlerPackage(),
              new ReanimatedPackage(),
              new WeChatPackage(),
              new RNViewShotPackage(),
              new VectorIconsPackage(),
              new SplashScreenReactPackage(),
              new ReactNativeRestartPackage(),
              new PickerViewPackage(),
              new LinearGradientPackage(),
              new ImagePickerPackage(),
              new RNI18nPackage(),
              new ReactNativeExceptionHandlerPackage(),
              new RNDeviceInfo(),
              new SvgPackage(),
              new RNCameraPackage(),
              new RCTQRCodeLocalImagePackage(),
              new MainCirclePackage(),
              new WavePackage(),
              new ReactAirKissPackage(),
              new BlePackage()

      );
    }



    @Override
    protected String getJSMainModuleName() {
      // React Native looks for the entry module under this name in the bundle.
      return "index";
    }
  };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // SoLoader has to be set up before React Native loads its native libraries. The false argument
    // turns off native exopackage loading.
    SoLoader.init(this, /* native exopackage */ false);

  }

}
