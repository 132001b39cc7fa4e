/*
 * Click handler for the "more" button on type 4 section headers. It starts VoteListActivity from
 * the adapter's activity without extras.
 */
package com.elreza.appfactory.gui.adapter;

import android.content.Intent;
import android.view.View;

import com.elreza.appfactory.gui.activity.VoteListActivity;

class MarketingMoreClickListener implements View.OnClickListener
{
  final MarketingAdapter adapter;

  MarketingMoreClickListener(MarketingAdapter adapter)
  {
    super();
    this.adapter = adapter;
  }

  public void onClick(View view)
  {
    Intent intent = new Intent(adapter.activity, VoteListActivity.class);
    adapter.activity.startActivity(intent);
  }
}
