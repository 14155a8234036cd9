/*
 * Draws the main circle through MainCircle.drawCircleCanvas, using a base colour and a bottom
 * colour that are both kept as strings. Props store the strings as given. The colour fade passes
 * integers, which are written back as "#RRGGBB" strings. Every change calls invalidate so the
 * circle is redrawn.
 */
package com.evtevel.airapp.components.maincircle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.View;

public class MainCircleView  extends View {

    /**
     * Made at the first draw from the measured size and kept afterwards, so it holds the size
     * measured at that moment.
     */
    private RectF mainCircleRect;

    /**
     * onDraw parses both of these on every draw, so each must already hold a parseable colour
     * string by the first draw.
     */
    private String baseColor;
    private String bottomColor;

    public MainCircleView(Context context) {
        super(context);
    }

    void setBaseColor(String baseColor) {
        this.baseColor = baseColor;
        invalidate();
    }

    void setBottomColor(String bottomColor) {
        this.bottomColor = bottomColor;
        invalidate();
    }

    public String getBaseColor() {
        return baseColor;
    }

    public String getBottomColor() {
        return bottomColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mainCircleRect == null) {
            mainCircleRect = new RectF(
                    0f,
                    0f,
                    this.getMeasuredWidth(),
                    this.getMeasuredHeight()
            );
        }
        MainCircle.drawCircleCanvas(
                canvas,
                mainCircleRect,
                MainCircle.ResizingBehavior.AspectFit,
                Color.parseColor(baseColor),
                Color.parseColor(bottomColor)
        );
    }

    void startColoring(int newBaseColor, int newBottomColor) {
        // The mask keeps the RGB bits and drops alpha. For example, 0xFF336699 becomes "#336699".
        this.baseColor = String.format("#%06X", (0xFFFFFF & newBaseColor));
        this.bottomColor = String.format("#%06X", (0xFFFFFF & newBottomColor));
        invalidate();
    }
}
