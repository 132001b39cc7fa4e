/*
 * Footer view for a list that inflates its layout once and keeps the content area, progress bar
 * and hint text. Callers can collapse or restore the content height, read and set its bottom
 * margin, and switch between the hint and the progress bar with setState.
 */
package com.elreza.appfactory.gui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elreza.appfactory.malayouhuo.R;

/**
 * XListView的脚部(显示点击加载跟加载中)
 * 
 */
public class XListViewFooter extends LinearLayout {
    private View             contentView;
    private View             progressBar;
    private TextView         hintTextView;
    private Context          context;

    public XListViewFooter(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LinearLayout moreView = (LinearLayout)LayoutInflater.from(this.context)
                .inflate(R.layout.xlistview_footer, null);
        addView(moreView);
        // LayoutParams here is the inherited LinearLayout.LayoutParams; FILL_PARENT makes the
        // inflated layout span the footer's width.
        moreView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

        contentView = moreView.findViewById(R.id.xlistview_footer_content);
        progressBar = moreView.findViewById(R.id.xlistview_footer_progressbar);
        hintTextView = (TextView)moreView.findViewById(R.id.xlistview_footer_hint_textview);
    }

    public void hideContent() {
        // The cast requires the content's parent in the inflated layout to be a LinearLayout; the
        // same holds for the other margin and height methods.
        LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
        // A height of 0 collapses the content area while the footer itself stays in the list.
        lp.height = 0;
        contentView.setLayoutParams(lp);
    }

    public void showContent() {
        LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        contentView.setLayoutParams(lp);
    }

    public int getBottomMargin() {
        LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
        return lp.bottomMargin;
    }

    /**
     * 设置底边距
     * 
     * @param height
     */
    public void setBottomMargin(int height) {
        // Negative values are ignored and the previous margin is kept; 0 is accepted.
        if (height < 0)
            return;
        LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
        lp.bottomMargin = height;
        contentView.setLayoutParams(lp);
    }

    /**
     * Every indicator is hidden first, and then only one is shown: 1 shows the ready hint, 2 shows
     * the progress bar, and any other value shows the normal hint.
     */
    public void setState(int state) {
        hintTextView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        hintTextView.setVisibility(View.INVISIBLE);
        if (state == 1) { // 准备状态
            hintTextView.setVisibility(View.VISIBLE);
            hintTextView.setText(R.string.xlistview_footer_hint_ready);
        } else if (state == 2) { // 加载状态
            progressBar.setVisibility(View.VISIBLE);
        } else {
            hintTextView.setVisibility(View.VISIBLE);
            hintTextView.setText(R.string.xlistview_footer_hint_normal);
        }
    }
}
