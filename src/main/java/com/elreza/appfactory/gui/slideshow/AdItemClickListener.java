/*
 * Handles taps on one slideshow ad page by choosing a screen from the ad's numeric type and
 * starting it from the owning fragment's activity. It reads adItem and activity straight from the
 * AdItemFragment it was built with, so it relies on that fragment having been attached and created
 * before any tap. Types 1, 2 and 9 go to a detail screen whose class name comes from a string
 * resource, and types 4 and 8 pass the ad's parameter id along. If that class or resource cannot
 * be found, an error toast is shown instead of navigating.
 */
package com.elreza.appfactory.gui.slideshow;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.elreza.appfactory.gui.activity.AboutActivity;
import com.elreza.appfactory.gui.activity.AppointmentServiceAtvity;
import com.elreza.appfactory.gui.activity.HomePageActivity;
import com.elreza.appfactory.gui.activity.MemberServiceActivity;
import com.elreza.appfactory.gui.activity.MerchantIntroduceActivity;
import com.elreza.appfactory.gui.activity.MerchantJoinActivity;
import com.elreza.appfactory.gui.activity.SubbranchActivity;
import com.elreza.appfactory.gui.activity.SubbranchDetailsActivity;
import com.elreza.appfactory.gui.activity.VisitingSericeActivity;
import com.elreza.appfactory.gui.activity.VoteDetailsActivity;
import com.elreza.appfactory.malayouhuo.R;

class AdItemClickListener implements View.OnClickListener {
	final AdItemFragment fragment;
	
	AdItemClickListener(AdItemFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		String type = fragment.adItem.getType();
		try {
			Intent intent=null;
			// 商品/活动详情页的类名从资源中读取
			Class activityClass = Class.forName(fragment.activity
					.getString(R.string.wxpackagename));
			// The type is a decimal string; for example "8" selects the branch case, and any
			// number outside 1 to 12 starts nothing.
			switch (Integer.parseInt(type)) {
			// Types 1, 2 and 9 all open the same detail screen, and the int extra tells that
			// screen which kind it is; type 9 sends 2, the same as case 2.
			case 1:
				intent = new Intent(fragment.activity,
						activityClass);
				intent.putExtra("goodsOrActivityId",
						fragment.adItem.getParameterId());
				intent.putExtra("type", 1);
				fragment.activity.startActivity(intent);

				break;
			case 2:
				intent = new Intent(fragment.activity,
						activityClass);
				intent.putExtra("goodsOrActivityId",
						fragment.adItem.getParameterId());
				intent.putExtra("type", 2);
				fragment.activity.startActivity(intent);

				break;
			case 3:
				intent = new Intent(
						fragment.activity,
						MerchantIntroduceActivity.class);
				fragment.activity.startActivity(intent);

				break;
			case 4:
				intent = new Intent(
						fragment.activity,
						VoteDetailsActivity.class);
				intent.putExtra("voteId", fragment.adItem
						.getParameterId());
				// This call goes through the fragment rather than its activity, as case 9 also
				// does.
				fragment.startActivity(intent);

				break;
			case 5:
				intent = new Intent(
						fragment.activity,
						AppointmentServiceAtvity.class);
				fragment.activity.startActivity(intent);

				break;
			case 6:
				intent = new Intent(
						fragment.activity,
						VisitingSericeActivity.class);
				fragment.activity.startActivity(intent);

				break;
			case 7:
				intent = new Intent(
						fragment.activity,
						MemberServiceActivity.class);
				fragment.activity.startActivity(intent);

				break;
			case 8:
				// A null or empty parameter id opens the branch list; otherwise that id opens the
				// details of that one branch.
				if (fragment.adItem.getParameterId() != null
						&& !fragment.adItem
								.getParameterId()
								.equals("")) {
					intent = new Intent(
							fragment.activity,
							SubbranchDetailsActivity.class);
					intent.putExtra("subbranchID",
							fragment.adItem
									.getParameterId());
					fragment.activity.startActivity(intent);

				} else {
					intent = new Intent(
							fragment.activity,
							SubbranchActivity.class);
					fragment.activity.startActivity(intent);

				}

				break;
			case 9:
				intent = new Intent(
						fragment.activity,
						activityClass);
				intent.putExtra(
						"goodsOrActivityId",
						fragment.adItem
								.getParameterId());
				intent.putExtra("type", 2);
				fragment.startActivity(intent);

				break;
			case 10:
				intent = new Intent(fragment.activity,
						HomePageActivity.class);
				fragment.activity.startActivity(intent);

				break;
			case 11:
				intent = new Intent(
						fragment.activity,
						MerchantJoinActivity.class);
				fragment.activity.startActivity(intent);

				break;
			case 12:

				intent = new Intent(fragment.activity,
						AboutActivity.class);
				fragment.activity.startActivity(intent);

			default:
				break;
			}
		} catch (ClassNotFoundException e) {
			Toast.makeText(fragment.activity, R.string.wxerror, Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		} catch (Resources.NotFoundException e) {
			Toast.makeText(fragment.activity, R.string.wxerror, Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}

	}
}
