/*
 * Click listener that flips the activity's agreed flag and swaps agreementIcon between the
 * selected and unselected drawables to match. RegisterSubmitListener refuses to submit while
 * agreed is false.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

import com.elreza.appfactory.malayouhuo.R;

class ToggleAgreementListener implements android.view.View.OnClickListener {
    final RegisterActivity activity;

    ToggleAgreementListener(RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    public void onClick(View view) {
        if (activity.agreed) {
            activity.agreementIcon.setImageDrawable(activity.resources.getDrawable(R.drawable.unselected));
            activity.agreed = false;
            return;
        } else {
            activity.agreementIcon.setImageDrawable(activity.resources.getDrawable(R.drawable.selected));
            activity.agreed = true;
            return;
        }
    }
}
