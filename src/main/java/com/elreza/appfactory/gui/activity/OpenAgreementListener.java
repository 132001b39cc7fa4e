/*
 * Click listener that opens UserAgreementActivity from its RegisterActivity without finishing the
 * registration screen.
 */
package com.elreza.appfactory.gui.activity;

import android.content.Intent;
import android.view.View;

class OpenAgreementListener implements android.view.View.OnClickListener {
    final RegisterActivity activity;

    OpenAgreementListener(RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(activity, UserAgreementActivity.class);
        activity.startActivity(intent);
    }
}
