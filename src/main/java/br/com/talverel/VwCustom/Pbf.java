/*
 * Draws only a yellow 4 px stroked rectangle along the view's edges and handles no touch.
 */
package br.com.talverel.VwCustom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Borda flutuante em volta do editor de pintura.
 */
public class Pbf extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Pbf(Context context) { this(context, null); }

    public Pbf(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.YELLOW);
        paint.setStrokeWidth(4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Inset 2 px, half the stroke width, so the centred stroke lands wholly inside the view
        // instead of being clipped.
        canvas.drawRect(2, 2, getWidth() - 2, getHeight() - 2, paint);
    }
}
