package com.evtevel.airapp.components.maincircle;

import android.graphics.LinearGradient;

/**
 * Keeps the shader it made last and hands that same one back while the gradient and the four
 * coordinates stay the same, so a redraw allocates nothing new.
 */
class PaintCodeLinearGradient {
    private LinearGradient shader;
    private PaintCodeGradient paintCodeGradient;
    private float x1, y1, x2, y2;

    public LinearGradient get(PaintCodeGradient paintCodeGradient, float x1, float y1, float x2, float y2) {
        if (shader == null || !paintCodeGradient.equals(this.paintCodeGradient)
                || x1 != this.x1 || y1 != this.y1 || x2 != this.x2 || y2 != this.y2) {
            shader = paintCodeGradient.linearGradient(x1, y1, x2, y2);
            this.paintCodeGradient = paintCodeGradient;
            this.x1 = x1;
            this.y1 = y1;
            this.x2 = x2;
            this.y2 = y2;
        }
        return shader;
    }
}
