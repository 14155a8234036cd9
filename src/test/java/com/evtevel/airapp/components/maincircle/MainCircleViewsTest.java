/*
 * Builds MainCircle and Wave views through the managers the app registers, draws them into bitmaps
 * and checks pixels at chosen points. It drives the startColoring command by idling the main
 * looper and records each base colour it passes, and it calls MainCircle's static drawing and
 * resizing helpers directly. setUp makes a fresh ReactNativeSide for each test. Points near edges
 * or gradients use assertColor's per-channel tolerance, while points inside flat fills or clear of
 * the shapes use exact equality.
 */
package com.evtevel.airapp.components.maincircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import com.evtevel.airapp.ReactNativeSide;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.soloader.SoLoader;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The views are made through their managers as the app registers them and drawn for real.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainCircleViewsTest {

    /**
     * The light blue fill is checked by exact equality, so it must be solid at every tested point.
     */
    private static final int WAVE_BACKGROUND = Color.rgb(209, 239, 249);

    private ReactNativeSide side;

    @BeforeClass
    public static void loadNoNativeLibraries() {
        SoLoader.setInTestMode();
    }

    @Before
    public void setUp() throws Exception {
        side = new ReactNativeSide();
    }

    /**
     * Each channel within the few steps anti-aliasing and the gradient's blend may move it.
     */
    private static void assertColor(int expected, int actual, int tolerance) {
        String message = String.format("expected #%08X, was #%08X", expected, actual);
        // Each channel is checked on its own: against RED with a tolerance of 12, #FFF40800 passes
        // (11 and 8 off) and #FFF00000 fails (15 off).
        assertTrue(message, Math.abs(Color.alpha(expected) - Color.alpha(actual)) <= tolerance
                && Math.abs(Color.red(expected) - Color.red(actual)) <= tolerance
                && Math.abs(Color.green(expected) - Color.green(actual)) <= tolerance
                && Math.abs(Color.blue(expected) - Color.blue(actual)) <= tolerance);
    }

    @Test
    public void mainCircleShowsTheBaseColourOnTopAndTheBottomColourAtTheEnds() {
        Bitmap bitmap = ReactNativeSide.draw(
                side.createView("MainCircle", "baseColor", "#FF0000", "bottomColor", "#0000FF"), 320, 320);

        // The top of the ring shows the base colour, both lower ends show the bottom colour, and
        // the middle is left empty.
        assertColor(Color.RED, bitmap.getPixel(160, 8), 12);
        assertColor(Color.BLUE, bitmap.getPixel(85, 290), 12);
        assertColor(Color.BLUE, bitmap.getPixel(235, 290), 12);
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(160, 160));
    }

    @Test
    public void startColoringStepsToTheTargetsAndEndsExactlyOnThem() throws Exception {
        MainCircleView view = side.createView("MainCircle", "baseColor", "#000000", "bottomColor", "#640000");
        MainCircleManager manager = (MainCircleManager) side.viewManagers.get("MainCircle");
        // The command id comes from the manager's map rather than from a fixed number.
        int startColoring = manager.getCommandsMap().get("startColoring");

        // The bottom colour rises by 3, which a quarter step truncates to nothing.
        manager.receiveCommand(view, startColoring, JavaOnlyArray.of("#C80000", "#670000"));
        List<String> steps = new ArrayList<>();
        long end = System.currentTimeMillis() + 10000;
        // Ends once the bottom colour reaches its target, or after 10 s.
        while (!view.getBottomColor().equals("#670000") && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            // Compares with the last colour recorded, or with the start colour before any, so only
            // changes are listed.
            if (!view.getBaseColor().equals(steps.isEmpty() ? "#000000" : steps.get(steps.size() - 1))) {
                steps.add(view.getBaseColor());
            }
            Thread.sleep(10);
        }

        // The first step is a quarter of the gap: (0xC8 − 0) / 4 = 50 = 0x32.
        assertEquals("#320000", steps.get(0));
        for (int i = 1; i < steps.size(); i++) {
            // Parsed colours all carry alpha FF, so comparing the ints orders them by red.
            assertTrue(steps.toString(), Color.parseColor(steps.get(i)) > Color.parseColor(steps.get(i - 1)));
        }
        // More than five rising steps, so the fade cannot be four equal quarters of the whole gap.
        assertTrue(steps.toString(), steps.size() > 5);
        assertEquals("#C80000", view.getBaseColor());
        assertEquals("#670000", view.getBottomColor());
        // The ring is drawn anew in the new colours.
        assertColor(Color.rgb(200, 0, 0), ReactNativeSide.draw(view, 320, 320).getPixel(160, 8), 12);

        // An unknown command id is refused.
        assertThrows(IllegalArgumentException.class,
                () -> manager.receiveCommand(view, 99, JavaOnlyArray.of("#000000", "#000000")));
    }

    @Test
    public void aNewStartColoringReplacesTheFadeStillRunning() throws Exception {
        MainCircleView view = side.createView("MainCircle", "baseColor", "#000000", "bottomColor", "#000000");
        MainCircleManager manager = (MainCircleManager) side.viewManagers.get("MainCircle");
        int startColoring = manager.getCommandsMap().get("startColoring");

        manager.receiveCommand(view, startColoring, JavaOnlyArray.of("#C80000", "#C80000"));
        long end = System.currentTimeMillis() + 10000;
        // Waits until the first fade has moved the base colour off black.
        while (view.getBaseColor().equals("#000000") && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // Sent while the first fade is still on its way.
        manager.receiveCommand(view, startColoring, JavaOnlyArray.of("#0000C8", "#000000"));
        // Shares the 10 s deadline set before the first loop.
        while (!(view.getBaseColor().equals("#0000C8") && view.getBottomColor().equals("#000000"))
                && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // Any frame still queued from the first fade would run here and pull the colours back
        // toward #C80000.
        Thread.sleep(400);
        ShadowLooper.idleMainLooper();

        assertEquals("#0000C8", view.getBaseColor());
        assertEquals("#000000", view.getBottomColor());
    }

    @Test
    public void waveFillsBelowTheCrestThatItsLevelSets() {
        Bitmap bitmap = ReactNativeSide.draw(side.createView("Wave", "waveLevel", 30.0), 320, 400);

        assertEquals(WAVE_BACKGROUND, bitmap.getPixel(160, 390));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(160, 10));
        // A level of 30 lifts the crest on the right to about y 33 and lowers it on the left to
        // about y 64; at level 0 both would be near y 44 and 53.
        assertEquals(WAVE_BACKGROUND, bitmap.getPixel(282, 38));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(282, 28));
        assertEquals(WAVE_BACKGROUND, bitmap.getPixel(27, 70));
        // Only inequality is checked, so an edge pixel passes as long as it is not the fill.
        assertNotEquals(WAVE_BACKGROUND, bitmap.getPixel(27, 58));

        // Without the prop the wave is drawn as at level 0.
        assertTrue(ReactNativeSide.draw(side.createView("Wave"), 320, 400)
                .sameAs(ReactNativeSide.draw(side.createView("Wave", "waveLevel", 0.0), 320, 400)));
    }

    @Test
    public void drawsTheRingAndArcInTheColoursGiven() {
        Bitmap back = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        MainCircle.drawCircleCanvasBack(new Canvas(back), Color.GREEN, Color.MAGENTA, 0);
        assertColor(Color.GREEN, back.getPixel(158, 25), 12);
        assertColor(Color.MAGENTA, back.getPixel(230, 295), 12);
        assertColor(Color.MAGENTA, back.getPixel(88, 295), 12);
        // Inside the ring at the bottom, the flat background shows through.
        assertEquals(WAVE_BACKGROUND, back.getPixel(160, 290));

        Bitmap original = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        MainCircle.drawOriginalCanvas(new Canvas(original), Color.YELLOW, Color.BLACK);
        assertEquals(Color.YELLOW, original.getPixel(160, 10));
        // Exact equality holds because these points lie inside the solid ring, away from its
        // edges.
        assertEquals(Color.YELLOW, original.getPixel(10, 160));
        // The 60-degree gap at the bottom.
        assertEquals(Color.TRANSPARENT, original.getPixel(160, 310));
    }

    @Test
    public void resizingBehaviorApplyFitsTheDesignFrameAsDocumented() {
        RectF design = new RectF(0, 0, 320, 320);
        RectF target = new RectF(0, 0, 640, 480);
        RectF result = new RectF();

        // Scale min(640/320, 480/320) = 1.5 gives 480 × 480, centred across: (640 − 480) / 2 = 80.
        MainCircle.resizingBehaviorApply(MainCircle.ResizingBehavior.AspectFit, design, target, result);
        assertEquals(new RectF(80, 0, 560, 480), result);
        // Scale max(2, 1.5) = 2 gives 640 × 640, centred down: (480 − 640) / 2 = −80.
        MainCircle.resizingBehaviorApply(MainCircle.ResizingBehavior.AspectFill, design, target, result);
        assertEquals(new RectF(0, -80, 640, 560), result);
        // Unscaled 320 × 320, offset by (640 − 320) / 2 = 160 across and (480 − 320) / 2 = 80
        // down.
        MainCircle.resizingBehaviorApply(MainCircle.ResizingBehavior.Center, design, target, result);
        assertEquals(new RectF(160, 80, 480, 400), result);
        MainCircle.resizingBehaviorApply(MainCircle.ResizingBehavior.Stretch, design, target, result);
        assertEquals(target, result);
        // A null target leaves the result equal to the design frame.
        MainCircle.resizingBehaviorApply(MainCircle.ResizingBehavior.AspectFit, design, null, result);
        assertEquals(design, result);
    }
}
