/*
 * Click listener that clears the phone field of its RegisterActivity and leaves the SMS code field
 * and other state untouched.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

class ClearTextListener implements android.view.View.OnClickListener {
    final RegisterActivity activity;

    ClearTextListener(RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    public void onClick(View view) {
        activity.phoneEditText.setText("");
    }
}
