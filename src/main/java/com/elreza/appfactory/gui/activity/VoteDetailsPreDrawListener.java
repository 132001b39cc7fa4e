/*
 * Decides once, just before the vote details are first drawn, whether the expand button shows,
 * based on whether descView overflows descMaxLines.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;
import android.view.ViewTreeObserver;

class VoteDetailsPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final VoteDetailsActivity activity;

    VoteDetailsPreDrawListener(VoteDetailsActivity ref) {
        activity = ref;
    }

    @Override
    public boolean onPreDraw() {
        if (!activity.layoutChecked) {
            if (activity.isOverflow(activity.descView, activity.descMaxLines)) {
                activity.expandButton.setVisibility(View.VISIBLE);
            } else {
                activity.expandButton.setVisibility(View.GONE);
            }
            // Setting layoutChecked makes later draws skip the check; returning true lets every
            // draw go ahead.
            activity.layoutChecked = true;
        }
        return true;
    }
}
