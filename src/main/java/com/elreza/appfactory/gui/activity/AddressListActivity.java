/*
 * Lists the user's delivery addresses. When the intent carries "addressList", the list is shown at
 * once with sourceTag "orderform" and the address id passed in. Otherwise sourceTag is
 * "usercenter" and AddressListTask fetches the list. A footer button adds an address, a long press
 * asks to confirm deletion, and results from the add and edit screens are merged back in
 * onActivityResult.
 */
package com.elreza.appfactory.gui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elreza.appfactory.dto.UserAddressItemDto;
import com.elreza.appfactory.gui.adapter.UserAddressAdapter;
import com.elreza.appfactory.gui.widget.PullLoadListView;
import com.elreza.appfactory.malayouhuo.R;

import java.util.ArrayList;

public class AddressListActivity extends Activity implements View.OnClickListener {

	private RelativeLayout topBar;
	private ImageButton returnButton;
	private PullLoadListView addressListView;
	LinearLayout reloadLayout;
	View loadingView;
	private Button addButton;
	Resources resources;
	String unusedText;
	UserAddressAdapter adapter;
	ArrayList<UserAddressItemDto> addressList;
	/**
	 * Shared with UserAddressAdapter and holds the address id passed in by the order-form caller.
	 */
	StringBuffer addressIdBuffer = new StringBuffer();

	/**
	 * Either "orderform" or "usercenter", depending on which intent path onCreate took. It is
	 * passed to the adapter.
	 */
	String sourceTag;

	String selectedAddressId;

	private void initViews() {
		topBar = (RelativeLayout) findViewById(R.id.addresslist_top);
		topBar.setBackgroundColor(APPFactoryApplication.getInstance()
				.getConfig().getColor());
		returnButton = (ImageButton) findViewById(R.id.addresslist_return);
		returnButton.setBackgroundDrawable(resources
				.getDrawable(APPFactoryApplication.getInstance().getConfig()
						.getTopBtn().getBackground()));
		returnButton.setOnClickListener(new BackClickListener(this));
		reloadLayout = (LinearLayout) findViewById(R.id.addresslist_reload);
		reloadLayout.setOnClickListener(this);
		loadingView = findViewById(R.id.addresslist_loading);
		loadingView.setOnClickListener(this);
		addressListView = (PullLoadListView) findViewById(R.id.address_list);
		// Both pull gestures are switched off, so the list neither refreshes nor pages when
		// pulled.
		addressListView.setPullLoadEnable(false);
		addressListView.setPullRefreshEnable(false);
		View view = getLayoutInflater()
				.inflate(R.layout.addresslsit_footer, null);
		// The add button lives in a footer view, so it scrolls with the list and always sits below
		// the last address.
		addressListView.addFooterView(view);
		addButton = (Button) view.findViewById(R.id.address_add);
		addButton.setOnClickListener(new AddAddressClickListener(this));
	}

	/**
	 * Creates the adapter over addressList and wires the item click, long-click and adapter
	 * listeners. addressList must be set before this is called.
	 */
	final void initAddressList() {
		adapter = new UserAddressAdapter(this, addressList, addressIdBuffer,
				sourceTag);
		addressListView.setAdapter(adapter);
		addressListView
				.setOnItemLongClickListener(new AddressLongClickListener(this));
		addressListView.setOnItemClickListener(new AddressItemClickListener(this));
		adapter.setListener(new AddressAdapterListener(this));
	}

	/**
	 * Confirmation goes to DeleteAddressConfirmListener. Cancel goes to NoOpDialogListener.
	 */
	final void showDeleteConfirm() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确定删除该地址？");
		builder.setTitle("提示");
		builder.setPositiveButton("确定", new DeleteAddressConfirmListener(this));
		builder.setNegativeButton("取消", new NoOpDialogListener(this));
		builder.create().show();
	}

	/**
	 * Request code 201 is treated as an edit and replaces the entry with the same id. If no id
	 * matches, nothing changes. Any other code inserts the result at the head. Example: [A, B]
	 * plus an edit of B gives [A, B']. Then adding C gives [C, A, B']. The adapter must already
	 * exist.
	 */
	@Override
	protected void onActivityResult(int activityToken, int returnResult,
			Intent returnIntent) {
		if (returnIntent != null) {
			// 编辑时替换原有地址，新增时插入列表头部
			UserAddressItemDto userAddressItemDto = returnIntent
					.getParcelableExtra("addressItem");

			if (activityToken == 201) {
				for (int i = 0; i < addressList.size(); i++) {
					if (addressList.get(i).getId()
							.equals(userAddressItemDto.getId())) {
						addressList.set(i, userAddressItemDto);
						break;
					}
				}
			} else {
				// Only the insert path creates the list when it is missing. The edit path expects
				// a list to be present.
				if (addressList == null) {
					addressList = new ArrayList<UserAddressItemDto>();
				}
				addressList.add(0, userAddressItemDto);
			}

			adapter.notifyDataSetChanged();
		}

		super.onActivityResult(activityToken, returnResult, returnIntent);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.addresslist_reload:
			AddressListTask listTask = new AddressListTask(this);
			listTask.execute();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addresslist);
		resources = getResources();
		context = this;
		
		initViews();
		
		
		// The extra is read twice: once as the test and once for the assignment.
		if (getIntent().getParcelableArrayListExtra("addressList") != null) {
			addressList = getIntent().getParcelableArrayListExtra("addressList");

			// If "addressId" is missing, StringBuffer.append adds the text "null".
			addressIdBuffer.append(getIntent().getStringExtra("addressId"));

			sourceTag = "orderform";

			initAddressList();
		} else {
			// 如果是从个人中心转进来
			sourceTag = "usercenter";

			// With no list in the intent, the task loads it. The same task runs again on a reload
			// tap.
			AddressListTask listTask = new AddressListTask(this);
			listTask.execute();
		}
	}

	/**
	 * Assigned in onCreate to this activity.
	 */
	Context context;
}
