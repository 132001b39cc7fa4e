/*
 * Asks the user to confirm switching from one city name to another, shown in two text views, with
 * cancel and change buttons whose listener objects receive this dialog. Text color and button
 * background come from the application config. The ConfirmCallback set through setListener is
 * package-visible so those listeners can reach it.
 */
package com.elreza.appfactory.gui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.elreza.appfactory.gui.activity.APPFactoryApplication;
import com.elreza.appfactory.malayouhuo.R;

public class ChangCityDialog extends Dialog {

    private TextView oldCityView;
    private TextView newCityView;
    private Button cancelButton;
    private Button changeButton;
    private Activity activity;
    private String oldCity;
    private String newCity;
    ConfirmCallback listener;

    public ChangCityDialog(Activity activity, String oldCity, String newCity) {
        super(activity, R.style.share);
        this.activity = activity;
        this.oldCity = oldCity;
        this.newCity = newCity;
    }

    private void initViews() {
        oldCityView = (TextView) findViewById(R.id.changecity_oldcity);
        newCityView = (TextView) findViewById(R.id.changecity_newcity);
        // Only the new city takes the configured secondary color; the old one keeps the layout's
        // styling.
        newCityView.setTextColor(APPFactoryApplication.getInstance().getConfig().getSecondTextColor());
        oldCityView.setText(oldCity);
        newCityView.setText(newCity);
        cancelButton = (Button) findViewById(R.id.changecity_cancel);
        changeButton = (Button) findViewById(R.id.changecity_change);
        changeButton.setBackgroundDrawable(activity.getResources().getDrawable(APPFactoryApplication.getInstance().getConfig().getConfigBtn().getBackground()));
        cancelButton.setOnClickListener(new ChangCityDialogCancelListener(ChangCityDialog.this));
        changeButton.setOnClickListener(new ChangCityDialogConfirmListener(ChangCityDialog.this));
    }

    public void setListener(ConfirmCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.changecitydialog);
        initViews();
        // Touches outside the dialog do not dismiss it, so the choice goes through the buttons;
        // the back key still cancels because cancelable is left at its default.
        this.setCanceledOnTouchOutside(false);
    }

}
