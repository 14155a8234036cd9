package com.evtevel.airapp.components.maincircle;

import android.graphics.Color;
import android.os.Handler;

import com.facebook.infer.annotation.Assertions;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.WeakHashMap;

/**
 * Exposes MainCircleView to JavaScript under the name "MainCircle".
 */
@ReactModule(name = MainCircleManager.REACT_CLASS)
public class MainCircleManager extends SimpleViewManager<MainCircleView> {
    static final String REACT_CLASS = "MainCircle";

    // The timer of the fade running on each view, so that a new command can stop it.
    private final Map<MainCircleView, Timer> timers = new WeakHashMap<>();

    @ReactProp(name = "baseColor")
    public void setBaseColor(MainCircleView view, String baseColor) {
        view.setBaseColor(baseColor);
    }

    @ReactProp(name = "bottomColor")
    public void setBottomColor(MainCircleView view, String bottomColor) {
        view.setBottomColor(bottomColor);
    }

    /**
     * JavaScript sends this id through the "startColoring" key in getCommandsMap, so both must
     * stay in step.
     */
    public static final int COMMAND_START_COLORING = 1;

    @Override
    public Map<String, Integer> getCommandsMap() {
        return MapBuilder.of(
                "startColoring", COMMAND_START_COLORING);
    }

    @Override
    public void receiveCommand(MainCircleView view, int commandType, ReadableArray args) {
        Assertions.assertNotNull(view);
        Assertions.assertNotNull(args);
        // Both arguments are read before the command is matched, so every command must send at
        // least two colour strings.
        String baseColor = args.getString(0);
        String bottomColor = args.getString(1);

        switch (commandType) {
            case COMMAND_START_COLORING: {
                startColoring(view, baseColor, bottomColor);
                return;
            }

            default:
                throw new IllegalArgumentException(String.format(
                        "Unsupported command %d received by %s.",
                        commandType,
                        getClass().getSimpleName()));
        }
    }

    /**
     * Fades the view from its current colours to the targets. Each tick closes a quarter of the
     * remaining gap per channel. The view is only touched through the handler, because TimerTask
     * runs on the Timer's own thread.
     */
    private void startColoring(final MainCircleView view, final String baseColor, final String bottomColor) {
        final Handler handler = new Handler();

        // Parsed before the timer is made, so a bad colour string throws here and no timer or task
        // starts.
        final int newBaseColor = Color.parseColor(baseColor);
        final int newBottomColor  = Color.parseColor(bottomColor);
        final Timer timer = new Timer();
        // A fade still running on this view stops, so that only the newest targets are followed.
        Timer previous = timers.put(view, timer);
        if (previous != null) {
            previous.cancel();
        }

        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Progress lives only in the view's colour strings, which are read back and parsed
                // on every tick.
                int baseColorInt = Color.parseColor(view.getBaseColor());
                int bottomColorInt = Color.parseColor(view.getBottomColor());

                final int newBaseColorStep = stepColor(baseColorInt, newBaseColor);
                final int newBottomColorStep = stepColor(bottomColorInt, newBottomColor);

                // No further progress possible: snap to the exact target colors and stop
                if (newBaseColorStep == baseColorInt && newBottomColorStep == bottomColorInt) {
                    timer.cancel();
                    handler.post(new Runnable() {
                        public void run() {
                            view.startColoring(newBaseColor, newBottomColor);
                        }
                    });
                } else {
                    handler.post(new Runnable() {
                        public void run() {
                            view.startColoring(newBaseColorStep, newBottomColorStep);
                        }
                    });
                }
            }
        };
        // The first tick runs at once, then every 80 ms.
        timer.scheduleAtFixedRate(timerTask, 0, 80);
    }

    private int stepColor(int baseColorInt, int newBaseColor) {
        int baseR = Color.red(baseColorInt);
        int baseG = Color.green(baseColorInt);
        int baseB = Color.blue(baseColorInt);

        int newR = Color.red(newBaseColor);
        int newG = Color.green(newBaseColor);
        int newB = Color.blue(newBaseColor);

        // For example, a channel going from 0 to 200 passes 50, 87 and 115.
        double step = 0.25;
        int R = lerp(baseR, newR, step);
        int G = lerp(baseG, newG, step);
        int B = lerp(baseB, newB, step);

        // Color.rgb makes the result opaque, so the alpha of both inputs is dropped.
        return Color.rgb(R, G, B);
    }

    private int lerp(int a, int b, double step) {
        // The cast truncates toward zero. A rising channel can stall up to 3 below its target: 100
        // toward 103 gives 100.75, which becomes 100. A falling channel still arrives. The snap in
        // run() covers the stall.
        return (int) (a + (b - a) * step);
    }

    @Override
    public MainCircleView createViewInstance(ThemedReactContext context) {
        return new MainCircleView(context);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }
}
