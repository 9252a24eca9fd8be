/*
 * Two Robolectric tests of the drawing layer. The first opens the first chapter, turns drawing on
 * and drives each tool, reading the results back from the draw calls that ShadowCanvas records
 * rather than from pixels. The second inflates the two generated view bindings, checks that each
 * public field is bound, then removes one view from each layout and expects bind to fail, naming
 * that view's id.
 */
package renralio.edumagzine.com.k11SamanyaHindiUPP2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import com.calmetor.draw.databinding.ActivityDrawingBinding;
import com.calmetor.draw.databinding.ColorPaletteViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;

import java.lang.reflect.Field;

import renralio.edumagzine.com.k11SamanyaHindiUPP2.Activties.ShowPdfActivity;

/** Jobs 16 and 20: drawing over a page, and the two drawing bindings. */
@RunWith(RobolectricTestRunner.class)
public class DrawingTest extends AppTestSupport {

    /** What the view draws, as the canvas recorded it. */
    private static ShadowCanvas drawn(View view) {
        // A 320 by 320 bitmap gives the view somewhere to draw; the shadow keeps a list of the
        // path and circle calls made on it.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return shadowOf(canvas);
    }

    /**
     * One stroke: down at (x, y), a move to (x+30, y+30) and up at (x+60, y), all with the same
     * event time, so DrawView records exactly one new path.
     */
    private static void stroke(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x + 30, y + 30, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x + 60, y, 0));
    }

    /**
     * Strokes are drawn in order, so the last recorded path paint belongs to the newest stroke.
     */
    private static Paint lastStroke(View drawView) {
        ShadowCanvas canvas = drawn(drawView);
        return canvas.getDrawnPathPaint(canvas.getPathPaintHistoryCount() - 1);
    }

    @Test
    public void drawingToolsDriveTheCanvas() {
        try (ActivityController<ShowPdfActivity> pdf = openPdf(ShowPdfActivityTest.firstChapter())) {
            ShowPdfActivity activity = pdf.get();
            View drawView = activity.findViewById(R.id.custom_view);
            shadowOf(activity).clickMenuItem(R.id.draw_over_pdf);
            for (int id : new int[]{R.id.custom_view, R.id.draw_text, R.id.draw_tools}) {
                assertTrue(activity.findViewById(id).isShown());
            }

            stroke(drawView, 40, 40);
            stroke(drawView, 80, 80);
            // Each stroke is one drawPath call: 2 strokes, then 1 after undo, then 2 again after
            // redo.
            assertEquals(2, drawn(drawView).getPathPaintHistoryCount());
            activity.findViewById(R.id.image_draw_undo).performClick();
            assertEquals(1, drawn(drawView).getPathPaintHistoryCount());
            activity.findViewById(R.id.image_draw_redo).performClick();
            assertEquals(2, drawn(drawView).getPathPaintHistoryCount());

            activity.findViewById(R.id.image_draw_color).performClick();
            assertTrue(activity.findViewById(R.id.draw_color_palette).isShown());
            activity.findViewById(R.id.image_color_red).performClick();
            int red = ContextCompat.getColor(activity, R.color.color_red);
            activity.findViewById(R.id.image_draw_width).performClick();
            ((SeekBar) activity.findViewById(R.id.seekBar_width)).setProgress(40);
            activity.findViewById(R.id.image_draw_opacity).performClick();
            ((SeekBar) activity.findViewById(R.id.seekBar_opacity)).setProgress(100);
            stroke(drawView, 120, 120);
            Paint pen = lastStroke(drawView);
            // Only the RGB bits are compared, since alpha is set apart by the opacity bar: red at
            // alpha 100 keeps the same low 24 bits.
            assertEquals(red & 0xFFFFFF, pen.getColor() & 0xFFFFFF);
            assertEquals(40f, pen.getStrokeWidth(), 0f);
            assertEquals(100, pen.getAlpha());
            // Both preview circles must follow the pen: the opacity one in colour and alpha, the
            // width one in colour and with a radius equal to the width of 40.
            ShadowCanvas opacity = drawn(activity.findViewById(R.id.circle_view_opacity));
            assertEquals(red & 0xFFFFFF, opacity.getDrawnCircle(0).paint.getColor() & 0xFFFFFF);
            assertEquals(100, opacity.getDrawnCircle(0).paint.getAlpha());
            ShadowCanvas width = drawn(activity.findViewById(R.id.circle_view_width));
            assertEquals(red & 0xFFFFFF, width.getDrawnCircle(0).paint.getColor() & 0xFFFFFF);
            assertEquals(40f, width.getDrawnCircle(0).radius, 0f);

            View eraser = activity.findViewById(R.id.image_draw_eraser);
            // Selecting the eraser gives the next stroke a transfer mode; a second click turns the
            // eraser off and unselects it.
            eraser.performClick();
            assertTrue(eraser.isSelected());
            stroke(drawView, 40, 40);
            assertNotNull(lastStroke(drawView).getXfermode());
            eraser.performClick();
            assertFalse(eraser.isSelected());

            // A long click on the eraser clears every stroke.
            eraser.performLongClick();
            assertEquals(0, drawn(drawView).getPathPaintHistoryCount());
            stroke(drawView, 40, 40);
            activity.findViewById(R.id.draw_text).performClick();
            assertFalse(drawView.isShown());
            assertFalse(activity.findViewById(R.id.draw_tools).isShown());
            // Drawing the hidden view directly still runs its onDraw, so 0 paths means the strokes
            // were dropped, not only hidden.
            assertEquals(0, drawn(drawView).getPathPaintHistoryCount());
        }
    }

    @Test
    public void bindingsFindEveryViewOrNameTheMissingOne() throws Exception {
        // Inflating under the app theme lets the themed attributes in the layouts resolve.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        ActivityDrawingBinding drawing = ActivityDrawingBinding.inflate(inflater);
        ColorPaletteViewBinding palette = ColorPaletteViewBinding.inflate(inflater);
        for (Object binding : new Object[]{drawing, palette}) {
            // Each public field of a generated binding is a view with an id; a null one fails the
            // test, named by its field.
            for (Field view : binding.getClass().getFields()) {
                assertNotNull(view.getName(), view.get(binding));
            }
        }

        ((ViewGroup) drawing.seekBarWidth.getParent()).removeView(drawing.seekBarWidth);
        assertMissing(() -> ActivityDrawingBinding.bind(drawing.getRoot()), "seekBar_width");
        ((ViewGroup) palette.imageColorPink.getParent()).removeView(palette.imageColorPink);
        assertMissing(() -> ColorPaletteViewBinding.bind(palette.getRoot()), "image_color_pink");
    }

    /**
     * Fails if bind succeeds; only a NullPointerException is caught, so any other exception ends
     * the test as it is.
     */
    private static void assertMissing(Runnable bind, String id) {
        try {
            bind.run();
            throw new AssertionError("bound without " + id);
        } catch (NullPointerException e) {
            // The message gives the full resource name, package and then id, of the missing view.
            assertEquals("Missing required view with ID: renralio.edumagzine.com.k11SamanyaHindiUPP2:id/" + id, e.getMessage());
        }
    }
}
