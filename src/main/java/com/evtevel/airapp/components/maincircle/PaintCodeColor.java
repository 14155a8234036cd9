/*
 * Colour helpers built on android.graphics.Color. The HSV helpers turn a colour into hue,
 * saturation and value, replace one component, and rebuild the colour with its own alpha. Blending
 * mixes each ARGB channel linearly. Highlight and shadow are blends toward white or black, given
 * the source colour's alpha so that mostly the RGB changes.
 */
package com.evtevel.airapp.components.maincircle;

import android.graphics.Color;

class PaintCodeColor extends Color {
    /**
     * Returns a new array each call. Index 0 is hue in degrees, 0 to 360; indexes 1 and 2 are
     * saturation and value, 0 to 1.
     */
    private static float[] ColorToHSV(int color) {
        float[] hsv = new float[3];
        RGBToHSV(red(color), green(color), blue(color), hsv);
        return hsv;
    }

    public static int colorByChangingHue(int color, float hue) {
        float[] hsv = ColorToHSV(color);
        hsv[0] = hue;
        return HSVToColor(alpha(color), hsv);
    }

    public static int colorByChangingSaturation(int color, float saturation) {
        float[] hsv = ColorToHSV(color);
        hsv[1] = saturation;
        return HSVToColor(alpha(color), hsv);
    }

    public static int colorByChangingValue(int color, float value) {
        float[] hsv = ColorToHSV(color);
        hsv[2] = value;
        return HSVToColor(alpha(color), hsv);
    }

    public static float hue(int color) {
        return ColorToHSV(color)[0];
    }

    public static float saturation(int color){
        return ColorToHSV(color)[1];
    }

    public static float brightness(int color){
        return ColorToHSV(color)[2];
    }

    public static int colorByChangingAlpha(int color, int alpha) {
        return argb(alpha, red(color), green(color), blue(color));
    }

    //// Color Blending
    public static int colorByBlendingColors(int color1, float fraction, int color2) {
        // A fraction of 0 gives color1 and 1 gives color2. Each channel is truncated by the cast.
        // For example, red 200 and 100 at fraction 0.25 give 200*0.75 + 100*0.25 = 175.
        float mFraction = 1 - fraction;
        return argb((int)(alpha(color1) * mFraction + alpha(color2) * fraction),
                (int)(red(color1) * mFraction + red(color2) * fraction),
                (int)(green(color1) * mFraction + green(color2) * fraction),
                (int)(blue(color1) * mFraction + blue(color2) * fraction));
    }

    //// Color Shades
    public static int colorByApplyingHighlight(int color, float highlight) {
        // White takes on the colour's alpha, so the highlight moves only RGB toward white. A
        // highlight of 0.5 on red 100 gives 177.
        return colorByBlendingColors(color,
                highlight,
                colorByChangingAlpha(WHITE, alpha(color)));
    }

    public static int colorByApplyingShadow(int color, float shadow) {
        return colorByBlendingColors(color,
                shadow,
                colorByChangingAlpha(BLACK, alpha(color)));
    }
}
