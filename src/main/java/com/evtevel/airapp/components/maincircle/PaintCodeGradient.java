/*
 * Holds gradient colour stops with their positions from 0 to 1 and builds Android shaders from
 * them, clamped at the ends. Android's RadialGradient has one centre and one radius.
 * radialGradient therefore places the gradient on the larger circle and squeezes the stops into
 * the ring outside the smaller radius.
 */
package com.evtevel.airapp.components.maincircle;

import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import java.util.Arrays;

class PaintCodeGradient  {
    private int[] colors;
    private float[] positions;

    public PaintCodeGradient(int[] mColors, float[] mPositions) {
        // With no positions given, the stops are spread evenly. Three colours give 0, 0.5 and 1.
        if (mPositions == null) {
            int count = mColors.length;
            float[] positions = new float[count];
            for (int ii = 0; ii < count; ++ii) {
                positions[ii] = ii / (float) (count - 1);
            }
            mPositions = positions;
        }
        colors = mColors;
        positions = mPositions;
    }

    public LinearGradient linearGradient(float x1, float y1, float x2, float y2) {
        return new LinearGradient(x1, y1, x2, y2, colors, positions, Shader.TileMode.CLAMP);
    }

    public RadialGradient radialGradient(float sx1, float sy1, float sr1, float sx2, float sy2, float sr2) {
        int count = colors.length;
        float[] positions = new float[count];

        // When the start circle is the larger one, the stops are reversed and mapped into [ar1,
        // 1]. For example, sr1=100 and sr2=50 give ar1=0.5. The last stop, at 1, lands at 0.5 and
        // the first, at 0, lands at 1. Only the centre (sx2, sy2) is used.
        if (sr1 > sr2) {
            float ar1 = (sr2 / sr1);  // shrink ratio

            int[] colors = new int[count];
            for (int ii = 0; ii < count; ++ii) {
                colors[ii] = this.colors[count - ii - 1];
                positions[ii] = ar1 + (1 - this.positions[count - ii - 1]) * (1 - ar1);
            }

            return new RadialGradient(sx2, sy2, sr1, colors, positions, Shader.TileMode.CLAMP);
        }
        else {
            // For example, sr1=20 and sr2=80 give ar1=0.25, and a stop at 0.5 maps to 0.25 +
            // 0.5*0.75 = 0.625. Only the centre (sx1, sy1) is used.
            float ar1 = (sr1 / sr2);  // expand ratio

            for (int ii = 0; ii < count; ++ii) {
                positions[ii] = ar1 + this.positions[ii] * (1 - ar1);
            }

            return new RadialGradient(sx1, sy1, sr2, colors, positions, Shader.TileMode.CLAMP);
        }
    }

    /**
     * Two gradients are equal when their colour arrays and position arrays match element by
     * element.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PaintCodeGradient)) {
            return false;
        }
        PaintCodeGradient objectGradient= (PaintCodeGradient)obj;

        if( Arrays.equals(colors, objectGradient.colors) &&  Arrays.equals(positions, objectGradient.positions)){
            return true;
        }
        return  false;
    }
}
