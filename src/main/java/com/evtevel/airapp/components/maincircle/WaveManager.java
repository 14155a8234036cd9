/*
 * Makes WaveView available to React Native as the native view "Wave". It creates one view for each
 * instance and passes the waveLevel prop straight to the view, which redraws.
 */
package com.evtevel.airapp.components.maincircle;

import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

@ReactModule(name = WaveManager.REACT_CLASS)
public class WaveManager extends SimpleViewManager<WaveView> {
    static final String REACT_CLASS = "Wave";

    @ReactProp(name = "waveLevel")
    public void setWaveLevel(WaveView view, float waveLevel) {
        view.setWaveLevel(waveLevel);
    }



    @Override
    protected WaveView createViewInstance(ThemedReactContext reactContext) {
        return new WaveView(reactContext);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }
}
