/*
 * Supplies MaskImageView with an elliptical mask sized to the view, which becomes a circle when
 * the view is square.
 */
package com.elreza.appfactory.gui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

public class CircularImage extends MaskImageView {

    public CircularImage(Context context) {
        super(context);
    }

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public Bitmap createMask() {
        // Reads the current size, so the view must already be laid out; Bitmap.createBitmap
        // rejects a zero width or height.
        int width = getWidth();
        int height = getHeight();
        Bitmap mask = Bitmap
                .createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#000000"));
        float right = width;
        float bottom = height;
        float top = 0;
        float left = 0;
        RectF oval = new RectF(left, top, right, bottom);
        // The oval fills the whole bounds in opaque black with anti-aliasing, and pixels outside
        // it stay fully transparent in the ARGB_8888 bitmap.
        canvas.drawOval(oval, paint);
        return mask;
    }
}
