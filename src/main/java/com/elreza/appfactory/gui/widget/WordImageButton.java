/*
 * Draws the button's content description as text in its center and grows the measured size so that
 * text fits. The text uses 14sp antialiased paint in the base text color.
 */
package com.elreza.appfactory.gui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageButton;

import com.elreza.appfactory.malayouhuo.R;

/**
 * 只靠图片显示的按钮：在按钮中间写出它的说明文字(contentDescription)，隐藏按钮时文字一起隐藏
 */
public class WordImageButton extends ImageButton {

	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public WordImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 14 is converted from sp to pixels with the screen's display metrics, so the size follows
		// density and font scale.
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
		paint.setColor(getResources().getColor(R.color.first_base_text_color));
		paint.setTextAlign(Paint.Align.CENTER);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Text width plus horizontal padding. 56 px of text with 8 px padding each side needs 72
		// px. The larger of this and the image size is then fitted to the parent's spec by
		// resolveSize.
		int width = (int) paint.measureText(word()) + getPaddingLeft() + getPaddingRight();
		int height = (int) (paint.descent() - paint.ascent()) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(Math.max(width, getMeasuredWidth()), widthMeasureSpec),
				resolveSize(Math.max(height, getMeasuredHeight()), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// ascent is negative, so this baseline centers the glyphs vertically. Height 100, ascent
		// -26 and descent 7 give y 59.5.
		canvas.drawText(word(), getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
	}

	private String word() {
		// With no description an empty string is measured and drawn, so the button keeps only its
		// image size.
		return getContentDescription() == null ? "" : getContentDescription().toString();
	}
}
