/*
 * Draws the wave through MainCircle.drawWaveCanvas, fitted by aspect into the view's bounds at the
 * current waveLevel. Each call to setWaveLevel invalidates the view, so the next draw uses the new
 * level.
 */
package com.evtevel.airapp.components.maincircle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

public class WaveView extends View {
    private RectF waveRect;
    /**
     * 0, as for an unset float prop, until setWaveLevel is first called.
     */
    private float waveLevel = 0f;

    public WaveView(Context context) {
        super(context);
    }

    void setWaveLevel(float waveLevel) {
        this.waveLevel = waveLevel;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Made at the first draw from the measured size and reused after that, so later size
        // changes are not picked up.
        if (waveRect == null) {
            waveRect = new RectF(
                    0f,
                    0f,
                    this.getMeasuredWidth(),
                    this.getMeasuredHeight()
            );
        }
        MainCircle.drawWaveCanvas(
                canvas,
                waveRect,
                MainCircle.ResizingBehavior.AspectFit,
                waveLevel
        );
    }
}
