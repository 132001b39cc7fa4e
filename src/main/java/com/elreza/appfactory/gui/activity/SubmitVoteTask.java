/*
 * Submits the chosen options for a vote, then fetches the vote's details again so the screen shows
 * updated counts. The string reply from the vote call is stored on the details DTO as ret, and
 * showSubmitResult picks its toast from it. Counts, percentages and bar widths are filled in the
 * same way as when details are first loaded, and the DTO then goes to
 * VoteDetailsActivity.showVoteResult. A progress dialog covers the whole request.
 */
package com.elreza.appfactory.gui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.WindowManager;
import android.widget.Toast;

import com.elreza.appfactory.exception.ServiceException;
import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.RequestVoteDetailsDto;
import com.elreza.appfactory.dto.RequestVoteDto;
import com.elreza.appfactory.dto.VoteDetailsDto;
import com.elreza.appfactory.dto.VoteItemDto;
import com.elreza.appfactory.util.AppUtils;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.session.SessionStore;

import java.text.DecimalFormat;

/**
 * 提交投票
 * 
 * @ClassName: SubmitVoteTask
 */
class SubmitVoteTask extends AsyncTask<Void, Void, VoteDetailsDto> {

	final VoteDetailsActivity activity;
	private ProgressDialog progressDialog;
	private String errorMessage;

	SubmitVoteTask(VoteDetailsActivity ref) {
		activity = ref;
	}

	/**
	 * 提交投票
	 */
	protected VoteDetailsDto submitVote(Void... params) {
		ApiService service = new ApiServiceImpl();
		try {
			RequestVoteDto request = new RequestVoteDto();
			// All selected keys travel as one string, built by selectedKeys.toString().
			request.setKey(activity.selectedKeys.toString());
			request.setMerchantid(activity.resources.getString(R.string.merchantid));
			request.setPid(activity.resources.getString(R.string.pid));
			request.setSessionid(SessionStore.getCurrentValue());
			request.setVoteid(activity.voteId);

			String response = service.vote(request);

			// The details request runs only after vote returns; an exception from either call
			// skips the rest and returns null.
			RequestVoteDetailsDto detailsRequest = new RequestVoteDetailsDto();
			detailsRequest.setMerchantid(activity.resources.getString(R.string.merchantid));
			detailsRequest.setPid(activity.resources.getString(R.string.pid));
			detailsRequest.setSessionid(SessionStore.getCurrentValue());
			detailsRequest.setVoteid(activity.voteId);

			VoteDetailsDto details = service.getVoteDetails(detailsRequest);
			if (details != null) {
				details.setRet(response);
			}
			return details;
		} catch (ServiceException e) {
			e.printStackTrace();
			errorMessage = e.getMessage();
			return null;
		}
	}

	protected void showSubmitResult(VoteDetailsDto response) {
		super.onPostExecute(response);
		// The dialog is dismissed before any outcome is handled, so it does not stay up after the
		// result.
		progressDialog.dismiss();
		if (response == null) {
			if (errorMessage != null) {
				AppUtils.showCenterToast(activity.context, errorMessage,
						Toast.LENGTH_SHORT);
			} else {
				AppUtils.showCenterToast(activity.context, "投票失败，请重试",
						Toast.LENGTH_SHORT);
			}
			return;
		} else {
			// 投票成功
			if (response.getRet().equals("-2")) {
				AppUtils.showCenterToast(activity.context, "您已经投过了票",
						Toast.LENGTH_SHORT);
			} else {
				AppUtils.showCenterToast(activity.context, "投票成功",
						Toast.LENGTH_SHORT);
			}
			// 把结果展示到界面上
			if (response.getResult() != null && response.getResult().size() > 0) {
				// Bar width limit is half the display width minus 20, so a width of 720 gives 340.
				int screenWidth = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE))
						.getDefaultDisplay().getWidth()
						/ 2
						- 20;
				double totalValue = 0;
				// Sums every non-empty, parsable result value; unparsable ones are skipped.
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
						for (int j = 0; j < response.getVotes().size(); j++) {
							VoteItemDto relateDto = response.getVotes().get(j);
							if (dto.getKey().equals(relateDto.getKey())) {
								relateDto.setNumber(dto.getValue());
								// A zero total leaves percent and width unset and avoids a
								// division by zero.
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
										// For example, 0.5 formats as "50.0%" and is trimmed to
										// "50%", with width 0.5 * 340 = 170; "12.5%" keeps its
										// decimal.
										if (buffer.charAt(buffer.length() - 2) == '0') {
											buffer.deleteCharAt(buffer.length() - 2);
											buffer.deleteCharAt(buffer.length() - 2);
										}
										relateDto.setPercent(buffer.toString());
										relateDto
												.setWidth((int) (percent * screenWidth));
										// Stops at the first option that matches this result's
										// key.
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
			activity.showVoteResult(response);
		}
	}

	@Override
	protected VoteDetailsDto doInBackground(Void... params) {
		return submitVote(params);
	}

	@Override
	protected void onPostExecute(VoteDetailsDto dto) {
		showSubmitResult(dto);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The dialog can be dismissed with back but not by touching outside; doing so does not
		// cancel the task, and onPostExecute still dismisses it.
		progressDialog = ProgressDialog.show(activity, "提示", "正在提交，请稍候...",
				true);
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);
	}
}
