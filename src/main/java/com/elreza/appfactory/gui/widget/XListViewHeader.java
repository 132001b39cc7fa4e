/*
 * Header view for a pull-to-refresh list. It holds an inflated layout whose height starts at 0 and
 * is changed only through setVisiableHeight. It switches among states 0, 1 and 2 by swapping the
 * arrow and the progress bar and by turning the arrow with two 180 ms rotations. The last state is
 * remembered, so each change plays only the animation that fits the move from the previous state.
 */
package com.elreza.appfactory.gui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elreza.appfactory.malayouhuo.R;

/**
 * XListView的头部(显示下拉刷新、松开刷新、刷新中)
 * 
 */
public class XListViewHeader extends LinearLayout {
    private LinearLayout headerLayout;
    private ImageView    arrowImage;
    private ProgressBar  progressBar;
    private TextView     hintText;
    /**
     * Starts at 0, so the first setState(0) call returns early.
     */
    private int          state          = 0;
    private Animation    rotateUpAnimation, rotateDownAnimation;
    /**
     * Length in milliseconds of each arrow flip, used by both rotations.
     */
    private final int    rotateDuration = 180;

    public XListViewHeader(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {

        // Height 0 hides the header until setVisiableHeight grows it.
        LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, 0);
        headerLayout = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.xlistview_header, null);
        addView(headerLayout, lp);
        setGravity(Gravity.BOTTOM);

        // findViewById on this view searches the header layout added above, so these lookups must
        // come after addView.
        arrowImage = (ImageView)findViewById(R.id.xlistview_header_arrow);
        hintText = (TextView)findViewById(R.id.xlistview_header_hint_textview);
        progressBar = (ProgressBar)findViewById(R.id.xlistview_header_progressbar);

        // The up rotation turns from 0 to -180 degrees about the arrow's centre, and the down
        // rotation reverses it. fillAfter keeps the arrow at its end angle after each one.
        rotateUpAnimation = new RotateAnimation(0.0f, -180f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setDuration(rotateDuration);
        rotateUpAnimation.setFillAfter(true);
        rotateDownAnimation = new RotateAnimation(-180f, 0.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setDuration(rotateDuration);
        rotateDownAnimation.setFillAfter(true);
    }

    /**
     * 获取可视高度
     * 
     * @return
     */
    public int getVisiableHeight() {
        // Returns the height from the last layout pass, which can lag behind a setVisiableHeight
        // call until layout runs again.
        return headerLayout.getHeight();
    }

    /**
     * 设置当前状态(0 正常, 1 准备, 2 刷新中)
     * 
     * @param state
     */
    public void setState(int state) {
        // A repeated call with the same state returns here, so an animation is never restarted.
        if (state == this.state)
            return;

        // When loading, the arrow's animation is cleared and the arrow is hidden behind the
        // spinner; every other state shows the arrow.
        if (state == 2) {
            arrowImage.clearAnimation();
            arrowImage.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            arrowImage.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        }

        switch (state) {
        case 0:
            // Going from 1 to 0 rotates the arrow back down. Going from 2 to 0 only clears the
            // animation, because it was already cleared when loading began.
            if (this.state == 1) {
                arrowImage.startAnimation(rotateDownAnimation);
            }
            if (this.state == 2) {
                arrowImage.clearAnimation();
            }
            hintText.setText(R.string.xlistview_header_hint_normal);
            break;
        case 1:
            if (this.state != 1) {
                arrowImage.clearAnimation();
                arrowImage.startAnimation(rotateUpAnimation);
                // Going from 0 or 2 to 1 flips the arrow up and shows the ready hint.
                hintText.setText(R.string.xlistview_header_hint_ready);
            }
            break;
        case 2:
            hintText.setText(R.string.xlistview_header_hint_loading);
            break;
        // Other values still change the arrow and spinner visibility and are stored as the state,
        // but they leave the text unchanged.
        default:
        }

        // Stored last so the switch above can compare the new state with the old one.
        this.state = state;
    }

    /**
     * 设置可视高度
     * 
     * @param height
     */
    public void setVisiableHeight(int height) {
        // Negative heights are clamped, so -15 becomes 0.
        if (height < 0)
            height = 0;
        // The cast works because addView attached the header layout with a
        // LinearLayout.LayoutParams.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)headerLayout.getLayoutParams();
        lp.height = height;
        headerLayout.setLayoutParams(lp);
    }
}
