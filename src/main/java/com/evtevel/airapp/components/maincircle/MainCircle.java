/*
 * Draws the app's main circle artwork and a wave panel onto an Android Canvas from fixed vector
 * coordinates. Each of the four public drawing routines has a short overload that supplies a
 * default frame and AspectFit. The full version saves the canvas and maps its design frame
 * (320×320, or 320×400 for the waves) into the target rectangle through resizingBehaviorApply. It
 * then translates and scales the canvas, builds its paths, fills or strokes them, and restores the
 * canvas to the caller's state. Each routine has a private static cache class whose Paint, Path
 * and RectF objects it overwrites on every call. movePath shifts the wave control points up or
 * down, and innerColor/outerColor become a three-stop vertical gradient.
 */
package com.evtevel.airapp.components.maincircle;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import java.util.Stack;

public class MainCircle {
    /**
     * Chooses how resizingBehaviorApply maps a fixed design frame onto a target rectangle. Stretch
     * ignores the aspect ratio, AspectFit and AspectFill keep it, and Center keeps the design size
     * unscaled.
     */
    public enum ResizingBehavior {
        AspectFit,
        AspectFill,
        Stretch,
        Center,
    }

    /**
     * Uses a 320×320 frame at the origin, which equals the cached design frame.
     * resizingBehaviorApply therefore copies it unchanged and the artwork is drawn at scale 1.
     */
    public static void drawCircleCanvasBack(Canvas canvasContext, int innerColor, int outerColor, float movePath) {
        drawCircleCanvasBack(canvasContext, new RectF(0.0f, 0.0f, 320.0f, 320.0f), MainCircle.ResizingBehavior.AspectFit, innerColor, outerColor, movePath);
    }

    /**
     * Draws the wave-filled disc and the gradient ring on top of it. The waves go into an
     * offscreen layer, an oval composited with DST_IN cuts that layer to a disc, and the layer is
     * merged onto the canvas. The ring is drawn last. Every save and saveLayer here is paired with
     * a restore, so any new save must get its own matching restore.
     */
    public static void drawCircleCanvasBack(Canvas canvasContext, RectF targetFrame, MainCircle.ResizingBehavior resizing, int innerColor, int outerColor, float movePath) {
        // General Declarations
        Stack<Matrix> stackCanvasMat = new Stack<Matrix>();
        stackCanvasMat.push(new Matrix());
        // This Paint is shared by every call and reset before each drawing. Settings from one
        // shape therefore never carry into the next.
        Paint paint = CacheForCircleCanvasBack.paint;

        // Colors
        final int BackgroundColor = Color.argb(255, 209, 239, 249);
        final int WaveLayerColor = Color.argb(192, 232, 248, 255);
        final int TransparentColor = Color.argb(0, 255, 255, 255);
        final int fillTopStop = innerColor;
        // The middle stop is computed from both input colors with a weight of 0.5.
        final int fillMiddleStop = PaintCodeColor.colorByBlendingColors(innerColor, 0.5f, outerColor);
        final int fillBottomStop = outerColor;


        // The middle color sits at 59% of the gradient line rather than halfway, so the top half
        // of the gradient is stretched longer than the bottom.
        final float[] fillGradientLocations = {0f, 0.59f, 1f};
        PaintCodeGradient fillGradient = new PaintCodeGradient(new int[]{fillTopStop, fillMiddleStop, fillBottomStop}, fillGradientLocations);

        // Variable Declarations
        float layerBottomYCoordinate = (float) (75 - movePath);
        float layerMiddleYCoordinate = (float) (-30 + movePath);
        float waveTopYCoordinate = (float) (-30 - movePath);
        float layerTopYCoordinate = (float) (75 + movePath);

        // Group
        canvasContext.save();
        // This cached rectangle is overwritten on each call with where the 320×320 design square
        // lands inside targetFrame.
        RectF resizedFrame = CacheForCircleCanvasBack.resizedFrame;
        resizingBehaviorApply(resizing, CacheForCircleCanvasBack.originalFrame, targetFrame, resizedFrame);
        canvasContext.translate(resizedFrame.left, resizedFrame.top);
        // Maps design units to target pixels. For example, an AspectFit result 480 wide gives a
        // scale of 480 / 320 = 1.5 on both axes.
        canvasContext.scale(resizedFrame.width() / 320.0f, resizedFrame.height() / 320.0f);


        // Big Circle Group
        {
            canvasContext.save();
            // Moves the origin to the disc's center at (159, 170) in design units. The oval mask
            // below is centered on this point.
            canvasContext.translate((float) 159, (float) 170);
            stackCanvasMat.peek().postTranslate((float) 159, (float) 170);


            // Big Blue Circle
            {
                // A fully opaque offscreen layer collects only the waves. The DST_IN mask below
                // then trims them without touching what the caller already drew. The second of the
                // two restores after the clip group merges it back.
                canvasContext.saveLayerAlpha(null, 255, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG);

                canvasContext.save();
                // Everything inside is doubled, so a 1-unit stroke here shows as 2 design units
                // and the oval's 65.5 radius becomes 131.
                canvasContext.scale((float) 2, (float) 2);
                stackCanvasMat.peek().postScale((float) 2, (float) 2);


                // Mask Extra Move Group
                {
                    canvasContext.save();
                    // Shifts the wave drawings so their box starts at y = 24.34 in the doubled
                    // space. The oval spans -66 to 66, so the waves fill only the disc's lower
                    // part.
                    canvasContext.translate((float) -74.5, (float) 24.34);
                    stackCanvasMat.peek().postTranslate((float) -74.5, (float) 24.34);


                    // Mask Group

                    {
                        // A layer with alpha 0 is merged fully transparent, so the transparent
                        // rectangle drawn inside it leaves nothing visible.
                        canvasContext.saveLayerAlpha(null, 0, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG);


                        // Rectangle Drawing
                        RectF rectangleRect = CacheForCircleCanvasBack.rectangleRect;
                        // The 155 × 156.5 box matches the span covered by the two wave groups
                        // below.
                        rectangleRect.set((float) 0, (float) 0, (float) 155, (float) 156.5);
                        Path rectanglePath = CacheForCircleCanvasBack.rectanglePath;
                        rectanglePath.reset();
                        rectanglePath.moveTo(rectangleRect.left, rectangleRect.top);
                        rectanglePath.lineTo(rectangleRect.right, rectangleRect.top);
                        rectanglePath.lineTo(rectangleRect.right, rectangleRect.bottom);
                        rectanglePath.lineTo(rectangleRect.left, rectangleRect.bottom);
                        rectanglePath.close();
                        paint.reset();
                        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(TransparentColor);
                        canvasContext.drawPath(rectanglePath, paint);

                        // Pops the alpha-0 layer opened for the rectangle.
                        canvasContext.restore();
                    }


                    // Wave Layer 2 Group
                    {
                        canvasContext.save();
                        // This back wave is offset (2, 5.85) from the shared wave origin, so its
                        // outline sits a little apart from the front wave's.
                        canvasContext.translate((float) 2, (float) 5.85);
                        stackCanvasMat.peek().postTranslate((float) 2, (float) 5.85);


                        // Layer Rectangle Drawing
                        RectF waveLayer2Rect = CacheForCircleCanvasBack.waveLayer2Rect;
                        waveLayer2Rect.set((float) -0.02, (float) -1.78, (float) 153, (float) 150.5);
                        Path waveLayer2Path = CacheForCircleCanvasBack.waveLayer2Path;
                        waveLayer2Path.reset();
                        waveLayer2Path.moveTo((float) 72.5, (float) 19.5);
                        // The first control y is layerTopYCoordinate - 46.5 = 28.5 + movePath, and
                        // the closing curve's control is 10.5 - movePath. With movePath 10 they
                        // are 38.5 and 0.5, so one side of the crest lifts while the other drops.
                        waveLayer2Path.cubicTo((float) 148.5, layerTopYCoordinate - (float) 46.5, (float) 153, (float) 0, (float) 153, (float) 0);
                        waveLayer2Path.lineTo((float) 153, (float) 150.5);
                        waveLayer2Path.lineTo((float) 0, (float) 150.5);
                        waveLayer2Path.lineTo((float) 0, (float) 0);
                        waveLayer2Path.cubicTo((float) 0, (float) 0, (float) -3.5, layerBottomYCoordinate - (float) 64.5, (float) 72.5, (float) 19.5);
                        waveLayer2Path.close();
                        paint.reset();
                        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                        paint.setStyle(Paint.Style.FILL);
                        // This color has alpha 192 of 255. The front wave, drawn next with an
                        // opaque color, hides this wave wherever the two overlap.
                        paint.setColor(WaveLayerColor);
                        canvasContext.drawPath(waveLayer2Path, paint);

                        canvasContext.restore();
                    }


                    // Wave Layer 1 Group
                    {
                        canvasContext.save();
                        // The front wave's origin sits at (78, 49.35), so its path uses
                        // coordinates centered on the disc's middle column.
                        canvasContext.translate((float) 78, (float) 49.35);
                        stackCanvasMat.peek().postTranslate((float) 78, (float) 49.35);


                        // Layer Drawing
                        RectF waveLayer1Rect = CacheForCircleCanvasBack.waveLayer1Rect;
                        waveLayer1Rect.set((float) -78, (float) -45.18, (float) 75.25, (float) 105.25);
                        Path waveLayer1Path = CacheForCircleCanvasBack.waveLayer1Path;
                        waveLayer1Path.reset();
                        waveLayer1Path.moveTo((float) -77.75, (float) 105.25);
                        // The three controls are -39.96 - movePath, -30 + movePath and -30 -
                        // movePath. With movePath 10 they become -49.96, -20 and -40, which tilts
                        // the crest.
                        waveLayer1Path.cubicTo((float) -77.75, (float) 105.25, (float) -78, layerBottomYCoordinate - (float) 114.96, (float) -78, (float) -43.96);
                        waveLayer1Path.cubicTo((float) -78, (float) -43.96, (float) -69, layerMiddleYCoordinate + (float) 0, (float) -6, (float) -30);
                        waveLayer1Path.cubicTo((float) 57, waveTopYCoordinate + (float) 0, (float) 75, (float) -43.96, (float) 75, (float) -43.96);
                        waveLayer1Path.lineTo((float) 75.25, (float) 105.25);
                        waveLayer1Path.lineTo((float) -77.75, (float) 105.25);
                        waveLayer1Path.close();
                        paint.reset();
                        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(BackgroundColor);
                        canvasContext.drawPath(waveLayer1Path, paint);

                        // Border Drawing
                        paint.reset();
                        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                        paint.setStrokeWidth((float) 1);
                        paint.setStrokeJoin(Paint.Join.ROUND);
                        paint.setStrokeMiter((float) 10);

                        canvasContext.save();
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setColor(0xffffffff);
                        canvasContext.drawPath(waveLayer1Path, paint);
                        canvasContext.restore();


                        canvasContext.restore();
                    }


                    // Pops the translation that placed both wave groups inside the disc.
                    canvasContext.restore();
                }


                // Clip Group: DST_IN keeps only the part of the layer inside the oval
                {
                    // Reset drops the earlier stroke settings before the DST_IN mode is set for
                    // the mask layer.
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setXfermode(GlobalCache.blendModeDestinationIn);
                    // When this layer is restored, its contents are composited onto the wave layer
                    // with DST_IN. Wave pixels survive only where the oval has coverage, scaled by
                    // its alpha.
                    canvasContext.saveLayer(null, paint, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG);


                    // Oval Drawing
                    RectF ovalRect = CacheForCircleCanvasBack.ovalRect;
                    // This oval is 131 × 132 in the doubled space, which is 262 × 264 design units
                    // around (159, 170).
                    ovalRect.set((float) -65.5, (float) -66, (float) 65.5, (float) 66);
                    Path ovalPath = CacheForCircleCanvasBack.ovalPath;
                    ovalPath.reset();
                    ovalPath.addOval(ovalRect, Path.Direction.CW);
                    // Paint.reset clears the DST_IN transfer mode, so the oval itself is drawn as
                    // a plain fill inside the mask layer.
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    // DST_IN reads only the source alpha, so the opaque white makes the mask fully
                    // keep the waves inside the oval.
                    paint.setColor(0xffffffff);
                    canvasContext.drawPath(ovalPath, paint);

                    // Restoring here applies the DST_IN composite and cuts the waves to the oval.
                    canvasContext.restore();
                }


                // The first restore pops the 2× scale and the second merges the masked wave layer
                // onto the canvas.
                canvasContext.restore();
                canvasContext.restore();
            }


            // Pops the translation to the disc center.
            canvasContext.restore();
        }


        // Big Circle
        {
            canvasContext.save();
            // The ring's center is (158.7, 160.3), slightly above the wave disc's center at (159,
            // 170).
            canvasContext.translate((float) 158.7, (float) 160.3);
            stackCanvasMat.peek().postTranslate((float) 158.7, (float) 160.3);


            // Circle Drawing
            RectF bigCircleRect = CacheForCircleCanvasBack.bigCircleRect;
            // This rectangle spans ±152.5 by ±143.5. Its top and bottom are the gradient's end
            // points below.
            bigCircleRect.set((float) -152.5, (float) -143.5, (float) 152.5, (float) 143.5);
            Path bigCirclePath = CacheForCircleCanvasBack.bigCirclePath;
            bigCirclePath.reset();
            // The path has five closed subpaths, each a separate band of the ring with gaps
            // between them. All five are filled together with one shader.
            bigCirclePath.moveTo((float) 76.24, (float) -122.96);
            bigCirclePath.cubicTo((float) 77.5, (float) -122.23, (float) 78.74, (float) -121.49, (float) 79.97, (float) -120.73);
            bigCirclePath.cubicTo((float) 76.81, (float) -115.24, (float) 73.71, (float) -109.83, (float) 70.65, (float) -104.52);
            bigCirclePath.cubicTo((float) 69.43, (float) -105.29, (float) 68.18, (float) -106.04, (float) 66.93, (float) -106.76);
            bigCirclePath.cubicTo((float) 24.38, (float) -131.43, (float) -26.04, (float) -129.98, (float) -65.93, (float) -107.36);
            bigCirclePath.cubicTo((float) -68.98, (float) -112.68, (float) -72.09, (float) -118.08, (float) -75.24, (float) -123.56);
            bigCirclePath.cubicTo((float) -29.78, (float) -149.4, (float) 27.73, (float) -151.09, (float) 76.24, (float) -122.96);
            bigCirclePath.close();
            bigCirclePath.moveTo((float) 152.48, (float) 11.98);
            bigCirclePath.lineTo((float) 133.86, (float) 11.98);
            bigCirclePath.cubicTo((float) 134.58, (float) -32.41, (float) 113.35, (float) -75.92, (float) 74.57, (float) -101.99);
            bigCirclePath.cubicTo((float) 77.63, (float) -107.31, (float) 80.74, (float) -112.72, (float) 83.9, (float) -118.21);
            bigCirclePath.cubicTo((float) 128.64, (float) -88.67, (float) 153.21, (float) -38.87, (float) 152.48, (float) 11.98);
            bigCirclePath.close();
            bigCirclePath.moveTo((float) -79.26, (float) -121.2);
            bigCirclePath.cubicTo((float) -76.1, (float) -115.72, (float) -73, (float) -110.31, (float) -69.94, (float) -104.99);
            bigCirclePath.cubicTo((float) -88.38, (float) -93.67, (float) -104.35, (float) -77.69, (float) -115.92, (float) -57.57);
            bigCirclePath.cubicTo((float) -128.53, (float) -35.63, (float) -134.28, (float) -11.62, (float) -133.85, (float) 11.98);
            bigCirclePath.lineTo((float) -152.48, (float) 11.98);
            bigCirclePath.cubicTo((float) -152.91, (float) -14.8, (float) -146.35, (float) -42.03, (float) -132.05, (float) -66.92);
            bigCirclePath.cubicTo((float) -118.78, (float) -89.99, (float) -100.44, (float) -108.28, (float) -79.26, (float) -121.2);
            bigCirclePath.close();
            bigCirclePath.moveTo((float) 133.7, (float) 16.66);
            bigCirclePath.lineTo((float) 152.35, (float) 16.66);
            bigCirclePath.cubicTo((float) 151.28, (float) 40.38, (float) 144.69, (float) 64.21, (float) 132.05, (float) 86.2);
            bigCirclePath.cubicTo((float) 118.66, (float) 109.48, (float) 99.42, (float) 128.81, (float) 76.24, (float) 142.25);
            bigCirclePath.cubicTo((float) 71.78, (float) 144.83, (float) 66.09, (float) 143.3, (float) 63.52, (float) 138.82);
            bigCirclePath.cubicTo((float) 60.95, (float) 134.35, (float) 62.47, (float) 128.63, (float) 66.93, (float) 126.05);
            bigCirclePath.cubicTo((float) 87.27, (float) 114.25, (float) 104.17, (float) 97.28, (float) 115.92, (float) 76.85);
            bigCirclePath.cubicTo((float) 126.87, (float) 57.81, (float) 132.65, (float) 37.2, (float) 133.7, (float) 16.66);
            bigCirclePath.close();
            bigCirclePath.moveTo((float) -152.33, (float) 16.66);
            bigCirclePath.lineTo((float) -133.69, (float) 16.66);
            bigCirclePath.cubicTo((float) -131.36, (float) 60.55, (float) -107.66, (float) 102.43, (float) -66.93, (float) 126.05);
            bigCirclePath.cubicTo((float) -62.47, (float) 128.63, (float) -60.95, (float) 134.35, (float) -63.52, (float) 138.82);
            bigCirclePath.cubicTo((float) -66.09, (float) 143.3, (float) -71.78, (float) 144.83, (float) -76.24, (float) 142.25);
            bigCirclePath.cubicTo((float) -119.37, (float) 117.24, (float) -145.73, (float) 74.27, (float) -151.36, (float) 28.17);
            bigCirclePath.cubicTo((float) -151.83, (float) 24.35, (float) -152.15, (float) 20.51, (float) -152.33, (float) 16.66);
            bigCirclePath.close();
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            // The gradient runs straight down along x = 0 from y = -143.5 to 143.5. The 59% stop
            // falls at -143.5 + 0.59 × 287 ≈ 25.83.
            paint.setShader(CacheForCircleCanvasBack.bigCirclePathGradient.get(fillGradient, (float) 0, (float) -143.5, (float) 0, (float) 143.5));
            canvasContext.drawPath(bigCirclePath, paint);

            canvasContext.restore();
        }


        // Pops the frame mapping so the canvas matrix and clip return to the caller's.
        canvasContext.restore();
    }

    public static void drawCircleCanvas(Canvas canvasContext, int innerColor, int outerColor) {
        // Uses a 320×320 frame at the origin, which matches the design frame, so the ring is drawn
        // at scale 1.
        drawCircleCanvas(canvasContext, new RectF(0.0f, 0.0f, 320.0f, 320.0f), MainCircle.ResizingBehavior.AspectFit, innerColor, outerColor);
    }

    /**
     * Draws only the segmented gradient ring, with no waves and no mask. Its coordinates are given
     * directly in the 320×320 design space.
     */
    public static void drawCircleCanvas(Canvas canvasContext, RectF targetFrame, MainCircle.ResizingBehavior resizing, int innerColor, int outerColor) {
        // General Declarations
        Paint paint = CacheForCircleCanvas.paint;

        // Colors
        final int fillTopStop = innerColor;
        final int fillMiddleStop = PaintCodeColor.colorByBlendingColors(innerColor, 0.5f, outerColor);
        final int fillBottomStop = outerColor;

        final float[] fillGradientLocations = {0f, 0.59f, 1f};
        PaintCodeGradient fillGradient = new PaintCodeGradient(new int[]{fillTopStop, fillMiddleStop, fillBottomStop}, fillGradientLocations);

        // Group
        canvasContext.save();
        RectF resizedFrame = CacheForCircleCanvas.resizedFrame;
        resizingBehaviorApply(resizing, CacheForCircleCanvas.originalFrame, targetFrame, resizedFrame);
        canvasContext.translate(resizedFrame.left, resizedFrame.top);
        canvasContext.scale(resizedFrame.width() / 320.0f, resizedFrame.height() / 320.0f);


        // Out Circle Drawing
        RectF outCircleRect = CacheForCircleCanvas.outCircleRect;
        // The top -0.03 and bottom 299.91 of this rectangle become the gradient's end points
        // below.
        outCircleRect.set((float) -0.02, (float) -0.03, (float) 320.01, (float) 299.91);
        Path outCirclePath = CacheForCircleCanvas.outCirclePath;
        outCirclePath.reset();
        // Five closed subpaths form separate ring bands. The two lower ones end in rounded tips
        // near (226, 295) and (94, 295).
        outCirclePath.moveTo((float) 237.28, (float) 19.9);
        outCirclePath.cubicTo((float) 234.43, (float) 24.83, (float) 231.06, (float) 30.67, (float) 227.28, (float) 37.23);
        outCirclePath.cubicTo((float) 183.78, (float) 13.37, (float) 132.9, (float) 15.02, (float) 92.22, (float) 37.48);
        outCirclePath.cubicTo((float) 88.43, (float) 30.92, (float) 85.06, (float) 25.08, (float) 82.21, (float) 20.15);
        outCirclePath.cubicTo((float) 89.62, (float) 16.04, (float) 97.33, (float) 12.54, (float) 105.25, (float) 9.65);
        outCirclePath.lineTo((float) 106.13, (float) 9.34);
        outCirclePath.cubicTo((float) 147.9, (float) -5.58, (float) 195.59, (float) -3.12, (float) 237.28, (float) 19.9);
        outCirclePath.close();
        outCirclePath.moveTo((float) 320.01, (float) 158);
        outCirclePath.lineTo((float) 300.01, (float) 158);
        outCirclePath.cubicTo((float) 299.29, (float) 110.95, (float) 274.86, (float) 65.44, (float) 231.62, (float) 39.71);
        outCirclePath.cubicTo((float) 235.41, (float) 33.15, (float) 238.77, (float) 27.31, (float) 241.62, (float) 22.38);
        outCirclePath.cubicTo((float) 291.27, (float) 51.82, (float) 319.29, (float) 104.05, (float) 320.01, (float) 158);
        outCirclePath.close();
        outCirclePath.moveTo((float) 77.88, (float) 22.65);
        outCirclePath.cubicTo((float) 80.73, (float) 27.58, (float) 84.09, (float) 33.42, (float) 87.88, (float) 39.97);
        outCirclePath.cubicTo((float) 68.16, (float) 51.8, (float) 51.07, (float) 68.67, (float) 38.76, (float) 90);
        outCirclePath.cubicTo((float) 34.91, (float) 96.66, (float) 31.68, (float) 103.5, (float) 29.04, (float) 110.46);
        outCirclePath.cubicTo((float) 23.16, (float) 125.95, (float) 20.2, (float) 142.03, (float) 19.99, (float) 158);
        outCirclePath.lineTo((float) -0.02, (float) 158);
        outCirclePath.cubicTo((float) 0.29, (float) 131.63, (float) 7.13, (float) 104.98, (float) 21.16, (float) 80.48);
        outCirclePath.lineTo((float) 21.44, (float) 80);
        outCirclePath.cubicTo((float) 35.57, (float) 55.51, (float) 55.21, (float) 36.18, (float) 77.88, (float) 22.65);
        outCirclePath.close();
        outCirclePath.moveTo((float) 300, (float) 163);
        outCirclePath.cubicTo((float) 299.99, (float) 163, (float) 320, (float) 163, (float) 320, (float) 163);
        outCirclePath.cubicTo((float) 319.53, (float) 189.22, (float) 312.6, (float) 215.68, (float) 298.56, (float) 240);
        outCirclePath.cubicTo((float) 284.52, (float) 264.32, (float) 264.32, (float) 284.52, (float) 240, (float) 298.56);
        outCirclePath.cubicTo((float) 235.22, (float) 301.33, (float) 229.1, (float) 299.69, (float) 226.34, (float) 294.9);
        outCirclePath.cubicTo((float) 223.58, (float) 290.12, (float) 225.22, (float) 284, (float) 230, (float) 281.24);
        outCirclePath.cubicTo((float) 251.28, (float) 268.96, (float) 268.96, (float) 251.28, (float) 281.24, (float) 230);
        outCirclePath.cubicTo((float) 293.46, (float) 208.84, (float) 299.53, (float) 185.82, (float) 299.99, (float) 163);
        outCirclePath.lineTo((float) 300, (float) 163);
        outCirclePath.close();
        outCirclePath.moveTo((float) 70.34, (float) 267.55);
        outCirclePath.cubicTo((float) 76.39, (float) 272.58, (float) 82.95, (float) 277.17, (float) 90, (float) 281.24);
        outCirclePath.cubicTo((float) 94.78, (float) 284, (float) 96.42, (float) 290.12, (float) 93.66, (float) 294.9);
        outCirclePath.cubicTo((float) 90.9, (float) 299.69, (float) 84.78, (float) 301.33, (float) 80, (float) 298.56);
        outCirclePath.cubicTo((float) 29.65, (float) 269.49, (float) 1.07, (float) 217.18, (float) 0, (float) 163);
        outCirclePath.lineTo((float) 20.01, (float) 163);
        outCirclePath.cubicTo((float) 20.9, (float) 202.69, (float) 38.66, (float) 241.2, (float) 70.34, (float) 267.55);
        outCirclePath.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // The gradient runs down x = 160 from y = -0.03 to 299.91. The middle color lands at about
        // -0.03 + 0.59 × 299.94 ≈ 176.93.
        paint.setShader(CacheForCircleCanvas.outCirclePathGradient.get(fillGradient, (float) 160, (float) -0.03, (float) 160, (float) 299.91));
        canvasContext.drawPath(outCirclePath, paint);

        canvasContext.restore();
    }

    public static void drawOriginalCanvas(Canvas canvasContext, int arcColor, int backColor) {
        // Uses a 320×320 frame at the origin, which matches the design frame, so no scaling
        // happens.
        drawOriginalCanvas(canvasContext, new RectF(0.0f, 0.0f, 320.0f, 320.0f), MainCircle.ResizingBehavior.AspectFit, arcColor, backColor);
    }

    /**
     * Strokes an open arc in arcColor around the center of the 320 frame.
     */
    public static void drawOriginalCanvas(Canvas canvasContext, RectF targetFrame, MainCircle.ResizingBehavior resizing, int arcColor, int backColor) {
        // General Declarations
        Stack<Matrix> stackCanvasMat = new Stack<Matrix>();
        stackCanvasMat.push(new Matrix());
        Paint paint = CacheForOriginalCanvas.paint;


        // Group
        canvasContext.save();
        RectF resizedFrame = CacheForOriginalCanvas.resizedFrame;
        resizingBehaviorApply(resizing, CacheForOriginalCanvas.originalFrame, targetFrame, resizedFrame);
        canvasContext.translate(resizedFrame.left, resizedFrame.top);
        canvasContext.scale(resizedFrame.width() / 320.0f, resizedFrame.height() / 320.0f);


        // Oval Drawing
        {
            canvasContext.save();
            canvasContext.translate((float) 160, (float) 160);
            stackCanvasMat.peek().postTranslate((float) 160, (float) 160);


            // Oval Drawing
            RectF ovalRect = CacheForOriginalCanvas.ovalRect;
            // The radius is 150, and with a stroke width of 20 the outer edge reaches 160 from the
            // center, touching the frame's edges.
            ovalRect.set((float) -150, (float) -150, (float) 150, (float) 150);
            Path ovalPath = CacheForOriginalCanvas.ovalPath;
            ovalPath.reset();
            // Math.ceil of the small fraction is 1, so the sweep is 360 - 60 = 300 degrees.
            // Android angles run clockwise from the +x axis, so the arc goes from 120° to 420°
            // (60°). That leaves a 60° gap centered at the bottom.
            ovalPath.addArc(ovalRect, 120, (float) (360.0 * Math.ceil(0.16666667163372) - 60));
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth((float) 20);
            // Round caps extend each end by half the stroke width, so the visible gap is narrower
            // than 60°.
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeMiter((float) 10);

            canvasContext.save();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(arcColor);
            canvasContext.drawPath(ovalPath, paint);
            canvasContext.restore();


            // The first restore pops the move to the center and the second pops the frame mapping.
            canvasContext.restore();
        }


        canvasContext.restore();
    }

    public static void drawWaveCanvas(Canvas canvasContext, float movePath) {
        // Uses a 320×400 frame, which matches this routine's design frame, so the waves are drawn
        // at scale 1.
        drawWaveCanvas(canvasContext, new RectF(0.0f, 0.0f, 320.0f, 400.0f), MainCircle.ResizingBehavior.AspectFit, movePath);
    }

    /**
     * Draws the two-layer wave as a plain rectangle-bounded panel. With no layer mask, the waves
     * land directly on the caller's canvas.
     */
    public static void drawWaveCanvas(Canvas canvasContext, RectF targetFrame, MainCircle.ResizingBehavior resizing, float movePath) {
        // General Declarations
        Stack<Matrix> stackCanvasMat = new Stack<Matrix>();
        stackCanvasMat.push(new Matrix());
        Paint paint = CacheForWaveCanvas.paint;

        // Colors
        final int BackgroundColor = Color.argb(255, 209, 239, 249);
        // This color has alpha 192 of 255, while BackgroundColor is opaque and TransparentColor
        // has alpha 0.
        final int WaveLayerColor = Color.argb(192, 232, 248, 255);
        final int TransparentColor = Color.argb(0, 255, 255, 255);

        // Variable Declarations
        float layerBottomYCoordinate = (float) (75 - movePath);
        float layerMiddleYCoordinate = (float) (-30 + movePath);
        float waveTopYCoordinate = (float) (-30 - movePath);
        float layerTopYCoordinate = (float) (75 + movePath);

        // Group

        canvasContext.save();
        RectF resizedFrame = CacheForWaveCanvas.resizedFrame;
        resizingBehaviorApply(resizing, CacheForWaveCanvas.originalFrame, targetFrame, resizedFrame);
        canvasContext.translate(resizedFrame.left, resizedFrame.top);
        // The y axis divides by 400, the design height. For example, AspectFit into 320×320 uses
        // min(1, 0.8) = 0.8, giving a 256×320 frame at (32, 0) and a scale of 0.8 on both axes.
        canvasContext.scale(resizedFrame.width() / 320.0f, resizedFrame.height() / 400.0f);


        // Mask Extra Move Group
        {
            canvasContext.save();
            // Moves both wave groups down 18.48 design units.
            canvasContext.translate((float) 0, (float) 18.48);
            stackCanvasMat.peek().postTranslate((float) 0, (float) 18.48);


            // Mask Group

            {
                // An alpha-0 layer makes the transparent rectangle drawn inside it invisible. The
                // restore below pops it.
                canvasContext.saveLayerAlpha(null, 0, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG);


                // Rectangle 2 Drawing
                RectF rectangle2Rect = CacheForWaveCanvas.rectangle2Rect;
                rectangle2Rect.set((float) 0, (float) 0, (float) 319, (float) 399.5);
                Path rectangle2Path = CacheForWaveCanvas.rectangle2Path;
                rectangle2Path.reset();
                rectangle2Path.moveTo(rectangle2Rect.left, rectangle2Rect.top);
                rectangle2Path.lineTo(rectangle2Rect.right, rectangle2Rect.top);
                rectangle2Path.lineTo(rectangle2Rect.right, rectangle2Rect.bottom);
                rectangle2Path.lineTo(rectangle2Rect.left, rectangle2Rect.bottom);
                rectangle2Path.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(TransparentColor);
                canvasContext.drawPath(rectangle2Path, paint);

                canvasContext.restore();
            }


            // Wave Layer Group
            {
                canvasContext.save();
                // The back wave is offset (4.12, 14.93) from the group origin.
                canvasContext.translate((float) 4.12, (float) 14.93);
                stackCanvasMat.peek().postTranslate((float) 4.12, (float) 14.93);


                // Layer Drawing
                RectF waveLayerRect = CacheForWaveCanvas.waveLayerRect;
                waveLayerRect.set((float) -0.05, (float) -2.43, (float) 314.88, (float) 384.13);
                Path waveLayerPath = CacheForWaveCanvas.waveLayerPath;
                waveLayerPath.reset();
                waveLayerPath.moveTo((float) 149.21, (float) 40);
                // The controls are layerTopYCoordinate + 1.21 = 76.21 + movePath and
                // layerBottomYCoordinate - 71.21 = 3.79 - movePath. With movePath 10 they are
                // 86.21 and -6.21.
                waveLayerPath.cubicTo((float) 305.62, layerTopYCoordinate + (float) 1.21, (float) 314.88, (float) 0, (float) 314.88, (float) 0);
                waveLayerPath.lineTo((float) 314.88, (float) 384.13);
                waveLayerPath.lineTo((float) 0, (float) 384.13);
                waveLayerPath.lineTo((float) 0, (float) 0);
                waveLayerPath.cubicTo((float) 0, (float) 0, (float) -7.2, layerBottomYCoordinate - (float) 71.21, (float) 149.21, (float) 40);
                waveLayerPath.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                // This semi-transparent back wave is painted first, so the opaque front wave
                // covers it wherever they overlap.
                paint.setColor(WaveLayerColor);
                canvasContext.drawPath(waveLayerPath, paint);


                canvasContext.restore();
            }


            // Wave Layer 2 Group
            {
                canvasContext.save();
                // The front wave's origin sits at (162.3, 125.96), near the panel's horizontal
                // middle.
                canvasContext.translate((float) 162.3, (float) 125.96);
                stackCanvasMat.peek().postTranslate((float) 162.3, (float) 125.96);


                // Layer Drawing
                RectF waveLayer3Rect = CacheForWaveCanvas.waveLayer3Rect;
                waveLayer3Rect.set((float) -160.53, (float) -113.08, (float) 154.87, (float) 274.04);
                Path waveLayer3Path = CacheForWaveCanvas.waveLayer3Path;
                waveLayer3Path.reset();
                waveLayer3Path.moveTo((float) -160.01, (float) 274.04);
                // The three controls are -114.19 - movePath, -67.6 + movePath and -92.4 -
                // movePath. With movePath 10 they become -124.19, -57.6 and -102.4.
                waveLayer3Path.cubicTo((float) -160.01, (float) 274.04, (float) -160.53, layerBottomYCoordinate - (float) 189.19, (float) -160.53, (float) -112.14);
                waveLayer3Path.cubicTo((float) -160.53, (float) -112.14, (float) -142.01, layerMiddleYCoordinate - (float) 37.6, (float) -12.35, (float) -80);
                waveLayer3Path.cubicTo((float) 117.31, waveTopYCoordinate - (float) 62.4, (float) 154.35, (float) -112.14, (float) 154.35, (float) -112.14);
                waveLayer3Path.lineTo((float) 154.87, (float) 274.04);
                waveLayer3Path.lineTo((float) -160.01, (float) 274.04);
                waveLayer3Path.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(BackgroundColor);
                canvasContext.drawPath(waveLayer3Path, paint);

                // Border Drawing
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                // A width of 2 at scale 1 matches the disc routine's width 1 drawn under 2×
                // scaling.
                paint.setStrokeWidth((float) 2);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeMiter((float) 10);

                canvasContext.save();
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(0xffffffff);
                canvasContext.drawPath(waveLayer3Path, paint);
                canvasContext.restore();


                canvasContext.restore();
            }


            // Pops the vertical offset shared by both wave groups.
            canvasContext.restore();
        }


        // Pops the frame mapping so the caller's matrix and clip are back in place.
        canvasContext.restore();
    }

    /**
     * Writes into result where the design rectangle rect should sit inside target. AspectFit and
     * AspectFill scale it uniformly, and they and Center keep the rectangle centered on target.
     * For example, rect 320×320 with target 640×480 gives ratios 2 and 1.5. AspectFit uses 1.5,
     * giving (80, 0, 560, 480). AspectFill uses 2, giving (0, -80, 640, 560). Center gives (160,
     * 80, 480, 400).
     */
    public static void resizingBehaviorApply(MainCircle.ResizingBehavior behavior, RectF rect, RectF target, RectF result) {
        // RectF.equals returns false for null, so a null target falls through to the second test.
        // Either case copies rect, meaning scale 1 at rect's own position.
        if (rect.equals(target) || target == null) {
            result.set(rect);
            return;
        }

        // Stretch fills target exactly, so the canvas scale factors can differ per axis.
        if (behavior == ResizingBehavior.Stretch) {
            result.set(target);
            return;
        }

        // Math.abs keeps the ratios positive, so an inverted target still yields a positive scale.
        float xRatio = Math.abs(target.width() / rect.width());
        float yRatio = Math.abs(target.height() / rect.height());
        float scale = 0.0f;

        // A null behavior reaches this switch and throws NullPointerException unless an early
        // return was taken.
        switch (behavior) {
            case AspectFit:
                scale = Math.min(xRatio, yRatio);
                break;
            case AspectFill:
                scale = Math.max(xRatio, yRatio);
                break;
            case Center:
                scale = 1f;
                break;
            default:
                break;

        }

        float newWidth = Math.abs(rect.width() * scale);
        float newHeight = Math.abs(rect.height() * scale);

        // The scaled rectangle is centered on target, so AspectFill overflows target equally on
        // both sides of the longer axis.
        result.set(
                target.centerX() - newWidth / 2,
                target.centerY() - newHeight / 2,
                target.centerX() + newWidth / 2,
                target.centerY() + newHeight / 2
        );

    }

    /**
     * Holds one DST_IN transfer mode object that every drawing call reuses.
     */
    private static class GlobalCache {
        static PorterDuffXfermode blendModeDestinationIn = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    }

    /**
     * These static objects are reused and overwritten by every drawCircleCanvas call. Calls must
     * therefore not overlap on different threads.
     */
    private static class CacheForCircleCanvas {
        private static Paint paint = new Paint();
        /**
         * This frame must match the 320 divisors used when the canvas is scaled, or the artwork
         * will be mis-sized.
         */
        private static RectF originalFrame = new RectF(0.0f, 0.0f, 320.0f, 320.0f);
        private static RectF resizedFrame = new RectF();

        private static RectF outCircleRect = new RectF();
        private static Path outCirclePath = new Path();
        private static PaintCodeLinearGradient outCirclePathGradient = new PaintCodeLinearGradient();
    }

    /**
     * These static objects are overwritten by every drawWaveCanvas call. Concurrent calls on
     * different threads would share them.
     */
    private static class CacheForWaveCanvas {
        private static Paint paint = new Paint();
        /**
         * The 400 height here matches the height divisor in drawWaveCanvas.
         */
        private static RectF originalFrame = new RectF(0.0f, 0.0f, 320.0f, 400.0f);
        private static RectF resizedFrame = new RectF();

        private static RectF rectangle2Rect = new RectF();
        private static Path rectangle2Path = new Path();
        private static RectF waveLayerRect = new RectF();
        private static Path waveLayerPath = new Path();
        private static RectF waveLayer3Rect = new RectF();
        private static Path waveLayer3Path = new Path();
    }

    /**
     * drawCircleCanvasBack overwrites this shared state on each call, including the Paint used for
     * every fill, stroke and the mask layer.
     */
    private static class CacheForCircleCanvasBack {
        private static Paint paint = new Paint();
        private static RectF originalFrame = new RectF(0.0f, 0.0f, 320.0f, 320.0f);
        private static RectF resizedFrame = new RectF();

        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();
        private static RectF waveLayer2Rect = new RectF();
        private static Path waveLayer2Path = new Path();
        private static RectF waveLayer1Rect = new RectF();
        private static Path waveLayer1Path = new Path();
        private static RectF ovalRect = new RectF();
        private static Path ovalPath = new Path();
        private static RectF bigCircleRect = new RectF();
        private static Path bigCirclePath = new Path();
        private static PaintCodeLinearGradient bigCirclePathGradient = new PaintCodeLinearGradient();
    }

    /**
     * drawOriginalCanvas overwrites these static objects on each call.
     */
    private static class CacheForOriginalCanvas {
        private static Paint paint = new Paint();
        private static RectF originalFrame = new RectF(0.0f, 0.0f, 320.0f, 320.0f);
        private static RectF resizedFrame = new RectF();

        private static RectF ovalRect = new RectF();
        private static Path ovalPath = new Path();
    }
}
