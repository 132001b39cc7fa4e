/*
 * Shows its drawable cut to a shape supplied by a subclass. onDraw renders the drawable into an
 * offscreen bitmap the size of the view, keeps only the pixels where the mask is opaque, and draws
 * the result. The mask is cached and asked for again only when the view size changes.
 */
package com.elreza.appfactory.gui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 按子类给出的遮罩形状显示图片（如圆形头像）
 */
public abstract class MaskImageView extends ImageView {

    /**
     * Cached result of createMask, reused while its size matches the view.
     */
    private Bitmap mask;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public MaskImageView(Context context) {
        super(context);
    }

    public MaskImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Must return a bitmap exactly the view's size; any other size fails the check in onDraw, so a
     * new mask would be created on every draw.
     */
    public abstract Bitmap createMask();

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // With no drawable or a zero-sized view there is nothing to mask, so the plain ImageView
        // drawing is used.
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        if (mask == null || mask.getWidth() != getWidth() || mask.getHeight() != getHeight()) {
            mask = createMask();
        }
        Bitmap image = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas imageCanvas = new Canvas(image);
        // The drawable is stretched over the whole view rather than placed by the scale type.
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(imageCanvas);
        // DST_IN keeps the image pixels and multiplies their alpha by the mask's alpha, so fully
        // transparent mask areas erase the image.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        imageCanvas.drawBitmap(mask, 0, 0, paint);
        // The transfer mode is cleared so the final copy onto the view's canvas uses normal
        // blending.
        paint.setXfermode(null);
        canvas.drawBitmap(image, 0, 0, paint);
    }
}
