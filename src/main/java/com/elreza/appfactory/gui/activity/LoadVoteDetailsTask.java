/*
 * Loads one vote's details, logging in first when SessionStore holds no session, then fills in
 * counts, percentages and bar widths for each option before handing the DTO to
 * VoteDetailsActivity.setVoteListView. The login stores its session id in SessionStore, so the
 * details request and later requests that read it use it. onPreExecute shows the loading view;
 * onPostExecute hides it and, on a null result, shows the retry view with a toast.
 */
package com.elreza.appfactory.gui.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.elreza.appfactory.exception.ServiceException;
import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.LoginDto;
import com.elreza.appfactory.dto.RequestLoginDto;
import com.elreza.appfactory.dto.RequestVoteDetailsDto;
import com.elreza.appfactory.dto.VoteDetailsDto;
import com.elreza.appfactory.dto.VoteItemDto;
import com.elreza.appfactory.util.AppUtils;
import com.elreza.appfactory.util.AppUtils2;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.session.SessionStore;

import java.text.DecimalFormat;

/**
 * 
 * @ClassName: LoadVoteDetailsTask
 * @Description: 获取投票详情
 */
class LoadVoteDetailsTask extends AsyncTask<Void, Void, VoteDetailsDto> {

	final VoteDetailsActivity activity;
	private String errorMessage;

	LoadVoteDetailsTask(VoteDetailsActivity ref) {
		activity = ref;
	}

	/**
	 * 获取详情
	 */
	protected VoteDetailsDto loadVoteDetails(Void... params) {
		ApiService service = new ApiServiceImpl();
		try {
			if (SessionStore.getCurrentValue() == null) {
				// 登录
				RequestLoginDto request = new RequestLoginDto();
				request.setCityid(AppUtils2.getCity(activity.getApplicationContext()).getId());
				request.setImei(AppUtils2.getImei(activity.getApplicationContext()));
				request.setMerchantid(activity.resources.getString(R.string.merchantid));
				request.setPid(activity.resources.getString(R.string.pid));
				LoginDto login = service.login(request);
				// A null login returns null without setting errorMessage, so the generic failure
				// toast is shown.
				if (login == null) {
					return null;
				}
				SessionStore.setCurrentValue(login.getSessionid());
			}
			RequestVoteDetailsDto request = new RequestVoteDetailsDto();
			request.setMerchantid(activity.resources.getString(R.string.merchantid));
			request.setPid(activity.resources.getString(R.string.pid));
			request.setSessionid(SessionStore.getCurrentValue());
			request.setVoteid(activity.voteId);

			VoteDetailsDto response = service.getVoteDetails(request);

			return response;
		} catch (ServiceException e) {
			e.printStackTrace();
			errorMessage = e.getMessage();
			return null;
		}
	}

	protected void showVoteDetails(VoteDetailsDto response) {
		super.onPostExecute(response);
		activity.loadingView.setVisibility(View.GONE);
		if (response == null) {
			activity.retryView.setVisibility(View.VISIBLE);
			if (errorMessage != null) {
				AppUtils.showCenterToast(activity.context, errorMessage,
						Toast.LENGTH_SHORT);
			} else {
				AppUtils.showCenterToast(activity.context, "获取信息失败，请重试",
						Toast.LENGTH_SHORT);
			}
			return;
		} else {
			if (response.getResult() != null && response.getResult().size() > 0) {
				// Widest bar in pixels: half the display width minus 20, so a width of 1080 gives
				// 520.
				int screenWidth = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE))
						.getDefaultDisplay().getWidth()
						/ 2
						- 20;
				double totalValue = 0;
				// The first pass sums every non-empty result value; a value that does not parse is
				// skipped and adds nothing.
				for (int i = 0; i < response.getResult().size(); i++) {
					try {
						VoteItemDto dto = response.getResult().get(i);
						if (dto.getValue() != null && !dto.getValue().equals("")) {
							totalValue += Double.valueOf(dto.getValue());
						}
					} catch (NumberFormatException e1) {
						e1.printStackTrace();
					}
				}
				for (int i = 0; i < response.getResult().size(); i++) {
					VoteItemDto dto = response.getResult().get(i);
					if (dto.getValue() != null && !dto.getValue().equals("")) {
						// Each result is matched by key to an option in getVotes(), which gets the
						// raw count and, when the total is not zero, a percent and a bar width.
						for (int j = 0; j < response.getVotes().size(); j++) {
							VoteItemDto relateDto = response.getVotes().get(j);
							if (dto.getKey().equals(relateDto.getKey())) {
								relateDto.setNumber(dto.getValue());
								// With a total of zero no percent or width is set, which also
								// avoids dividing by zero.
								if (totalValue != 0) {
									try {
										double percent = Double.valueOf(dto
												.getValue()) / totalValue;
										DecimalFormat format = new DecimalFormat(
												"#0.0%");
										String tempPercent = format
												.format(percent);
										StringBuffer buffer = new StringBuffer(
												tempPercent);
										// Trims a zero decimal: 0.25 formats as "25.0%"; the char
										// before '%' is '0', so deleting at length-2 twice removes
										// '0' and then '.', giving "25%", while "33.3%" stays as
										// it is. Its width is then 0.25 * 520 = 130.
										if (buffer.charAt(buffer.length() - 2) == '0') {
											buffer.deleteCharAt(buffer.length() - 2);
											buffer.deleteCharAt(buffer.length() - 2);
										}
										relateDto.setPercent(buffer.toString());
										relateDto
												.setWidth((int) (percent * screenWidth));
										// Only the first option with a matching key is updated for
										// each result.
										break;
									} catch (NumberFormatException e1) {
										e1.printStackTrace();
									}
								}
							}
						}
					}
				}
			}
			activity.setVoteListView(response);
		}
	}

	@Override
	protected VoteDetailsDto doInBackground(Void... params) {
		return loadVoteDetails(params);
	}

	@Override
	protected void onPostExecute(VoteDetailsDto dto) {
		showVoteDetails(dto);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.loadingView.setVisibility(View.VISIBLE);
		activity.retryView.setVisibility(View.GONE);
	}
}
