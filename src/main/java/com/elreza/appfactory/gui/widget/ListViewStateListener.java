package com.elreza.appfactory.gui.widget;

import android.support.v4.view.bm;

public interface ListViewStateListener extends bm {
}
