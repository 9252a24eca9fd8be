/*
 * Keeps every touch stroke as a path paired with a copy of the pen taken at touch-down, and onDraw
 * paints them in list order, later over earlier. Undo and redo move the newest stroke between two
 * stacks, and a fresh touch-down or clearCanvas empties the redo stack. Pen setters only shape
 * strokes started after them, and the eraser flag is read once per stroke, at its touch-down.
 */
package renralio.calmetor.draw.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A transparent canvas drawn on by touch: each stroke is one path with the pen it was drawn with.
 * Undo moves the last stroke aside, redo brings it back, and a new stroke drops what was undone.
 * The eraser draws strokes that clear what is under them.
 */
public class DrawView extends View {
    private final List<Stroke> strokes = new ArrayList<>();
    private final List<Stroke> undone = new ArrayList<>();
    private final Paint pen = newPen();
    private boolean eraserOn;
    /**
     * Set from touch-down to lift; it is the same Path held by the last stroke, so lineTo extends
     * the stroke already on screen.
     */
    private Path currentPath;

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The software layer gives the view its own bitmap, so eraser strokes drawn with CLEAR
        // turn earlier strokes transparent there.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    private static Paint newPen() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(20);
        return paint;
    }

    /**
     * Paint.setColor overwrites the alpha too, so the chosen opacity is kept across colour
     * changes.
     */
    public void setColor(int color) {
        int alpha = pen.getAlpha();
        pen.setColor(color);
        pen.setAlpha(alpha);
    }

    public void setStrokeWidth(float width) {
        pen.setStrokeWidth(width);
    }

    public void setAlpha(int alpha) {
        pen.setAlpha(alpha);
    }

    public void toggleEraser() {
        eraserOn = !eraserOn;
    }

    public boolean isEraserOn() {
        return eraserOn;
    }

    public void undo() {
        if (!strokes.isEmpty()) {
            // For strokes [A, B], undo leaves [A] with B stored, and redo gives [A, B] again.
            undone.add(strokes.remove(strokes.size() - 1));
            invalidate();
        }
    }

    public void redo() {
        if (!undone.isEmpty()) {
            strokes.add(undone.remove(undone.size() - 1));
            invalidate();
        }
    }

    public void clearCanvas() {
        strokes.clear();
        undone.clear();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new Path();
                currentPath.moveTo(x, y);
                // A copy, so later colour, width or alpha changes leave this stroke as it was
                // drawn.
                Paint paint = new Paint(pen);
                if (eraserOn) {
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                }
                strokes.add(new Stroke(currentPath, paint));
                undone.clear();
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // A move or lift with no stroke started is not consumed.
                if (currentPath == null) return false;
                currentPath.lineTo(x, y);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) currentPath = null;
                break;
            default:
                return false;
        }
        invalidate();
        // Consuming the down event is what brings the following move and up events to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
    }

    private static class Stroke {
        final Path path;
        final Paint paint;

        Stroke(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }
}
