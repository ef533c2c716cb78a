/*
 * Freehand drawing view: touch events extend one shared Path that onDraw strokes in red, 8 px wide
 * with round caps, so all strokes stay drawn together.
 */
package br.com.talverel.VwCustom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Editor de pintura a mao livre: cada toque desenha um traco.
 */
public class PvvX extends View {
    private final Path  path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PvvX(Context context) { this(context, null); }

    public PvvX(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(8);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // DOWN starts a new subpath at the touch point; every other action, UP and CANCEL
        // included, adds a line to the event position.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) path.moveTo(ev.getX(), ev.getY());
        else path.lineTo(ev.getX(), ev.getY());
        invalidate();
        // Returning true claims the gesture, so the view keeps getting the moves after DOWN.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }
}
