/*
 * Handles push-service callbacks. When a notification is tapped, it reads the module and id fields
 * from the JSON payload, maps module to a PushPage constant and opens the matching screen. On
 * bind, it stores the binding identifiers and starts device registration, or it reports the
 * failure to the server. For most modules, startPageByStyle first opens the home page picked by
 * the configured style number, and then the target page is started after it. Every activity is
 * started from the application context with FLAG_ACTIVITY_NEW_TASK, which Android requires when
 * the starting context is not an activity.
 */
package com.elreza.appfactory.push;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;
import com.elreza.appfactory.dto.RequestSendErrorMessageDto;
import com.elreza.appfactory.gui.activity.APPFactoryApplication;
import com.elreza.appfactory.gui.activity.AboutActivity;
import com.elreza.appfactory.gui.activity.AppointmentServiceAtvity;
import com.elreza.appfactory.gui.activity.HomeGridViewActivity;
import com.elreza.appfactory.gui.activity.HomeViewPagerActivity;
import com.elreza.appfactory.gui.activity.MainActivity;
import com.elreza.appfactory.gui.activity.MemberServiceActivity;
import com.elreza.appfactory.gui.activity.MerchantIntroduceActivity;
import com.elreza.appfactory.gui.activity.MerchantJoinActivity;
import com.elreza.appfactory.gui.activity.SplashActivity;
import com.elreza.appfactory.gui.activity.SubbranchActivity;
import com.elreza.appfactory.gui.activity.SubbranchDetailsActivity;
import com.elreza.appfactory.gui.activity.VisitingSericeActivity;
import com.elreza.appfactory.gui.activity.VoteDetailsActivity;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.session.SessionStore;
import com.elreza.appfactory.util.AppUtils2;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPushMessageReceiver extends FrontiaPushMessageReceiver {

	/**
	 * @Description 透传消息，不做处理
	 */
	@Override
	public void onMessage(Context context, String message, String customContent) {

	}

	/**
	 * @Description 点击通知后，根据推送内容中的module和id打开对应页面
	 */
	@Override
	public void onNotificationClicked(Context context, String messageTitle,
			String messageDesc, String messageContent) {

		// A null payload opens nothing. optString below returns an empty string for a missing
		// field, so a payload with no id gives pageId "".
		if (messageContent != null) {
			try {
				// Only this constructor can throw the JSONException caught at the end, which
				// happens when messageContent is not a JSON object.
				JSONObject contentJson = new JSONObject(messageContent);
				String modulePage = contentJson.optString("module");
				System.out.println("..............." + modulePage);
				String pageId = contentJson.optString("id");

				// 得到当前应用的风格
				String styleName = APPFactoryApplication.getInstance()
						.getConfig().getStyle().getName();
				// The style name must be a decimal integer string. For example, "4" gives style 4,
				// which startPageByStyle maps to the grid home page.
				int style = Integer.parseInt(styleName);

				// Module matching ignores case, because fromString lower-cases the name before
				// looking up the constant.
				PushPage pp = PushPage.fromString(modulePage);
				switch (pp) {
				// Nothing opens when the app is already in front. The splash page starts only if
				// the top activity of the most recent task belongs to another package, judged by
				// its component string not containing this package name.
				case mainpage: {
					String pkgName = context.getPackageName();
					ActivityManager am = (ActivityManager) context
							.getSystemService(Context.ACTIVITY_SERVICE);
					// Asking for just one task returns the most recent one, whose top activity is
					// the one on screen.
					List<ActivityManager.RunningTaskInfo> runningTask = am
							.getRunningTasks(1);
					if (runningTask != null && runningTask.size() > 0
							&& !runningTask.get(0).topActivity.toString()
									.contains(pkgName)) {
						// 启动闪屏页面
						Intent splashIntent = new Intent(
								context.getApplicationContext(),
								SplashActivity.class);
						splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.getApplicationContext().startActivity(
								splashIntent);
					}
				}
					break;
				case activitypage:
					// The style home page is started before the shop page, so the shop page opens
					// above it.
					startPageByStyle(context, style);
					// The shop activity class is looked up by the name held in the wxpackagename
					// string resource. Type 1 marks the id as an activity, while the goods case
					// below sends the same extras with type 2.
					try {
						// 插件商城的类名
						Class<?> cls = Class.forName(context
								.getString(R.string.wxpackagename));
						Intent wxShopAppIntent = new Intent(context
								.getApplicationContext(), cls);
						wxShopAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						wxShopAppIntent.putExtra("goodsOrActivityId", pageId);
						wxShopAppIntent.putExtra("type", 1);
						context.getApplicationContext().startActivity(
								wxShopAppIntent);
					} catch (ClassNotFoundException e) {
						// A missing class or a missing name resource shows the wxerror toast, and
						// only the home page already started stays open.
						Toast.makeText(context, R.string.wxerror,
								Toast.LENGTH_SHORT).show();
						e.printStackTrace();
					} catch (Resources.NotFoundException e) {
						Toast.makeText(context, R.string.wxerror,
								Toast.LENGTH_SHORT).show();
						e.printStackTrace();
					}
					break;
				case votedetail:
					startPageByStyle(context, style);
					Intent voteDetailsIntent = new Intent(
							context.getApplicationContext(),
							VoteDetailsActivity.class);
					voteDetailsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// The vote page receives the pushed id under the voteId key.
					voteDetailsIntent.putExtra("voteId", pageId);
					context.getApplicationContext().startActivity(
							voteDetailsIntent);
					break;
				case goodpage:
					startPageByStyle(context, style);

					try {
						// 插件商城的类名
						Class<?> cls = Class.forName(context
								.getString(R.string.wxpackagename));
						Intent wxShopAppIntent = new Intent(context
								.getApplicationContext(), cls);
						wxShopAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						wxShopAppIntent.putExtra("goodsOrActivityId", pageId);
						wxShopAppIntent.putExtra("type", 2);
						context.getApplicationContext().startActivity(
								wxShopAppIntent);
					} catch (ClassNotFoundException e) {
						Toast.makeText(context, R.string.wxerror,
								Toast.LENGTH_SHORT).show();
						e.printStackTrace();
					} catch (Resources.NotFoundException e) {
						Toast.makeText(context, R.string.wxerror,
								Toast.LENGTH_SHORT).show();
						e.printStackTrace();
					}
					break;
				case subbranchpage:
					startPageByStyle(context, style);
					Intent subbranchIntent = null;
					// An empty id, which is also what a missing id field gives, opens the branch
					// list. Any other id opens that branch's details, passed as subbranchID.
					if (pageId.equals("")) {
						subbranchIntent = new Intent(context
								.getApplicationContext(),
								SubbranchActivity.class);
					} else {
						subbranchIntent = new Intent(context
								.getApplicationContext(),
								SubbranchDetailsActivity.class);
						subbranchIntent.putExtra("subbranchID", pageId);
					}

					subbranchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.getApplicationContext().startActivity(
							subbranchIntent);
					break;
				case memberpage:
					startPageByStyle(context, style);
					Intent memberIntent = new Intent(context
							.getApplicationContext(),
							MemberServiceActivity.class);
					memberIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.getApplicationContext().startActivity(memberIntent);
					break;
				case fooddeliverypage:
					startPageByStyle(context, style);
					Intent visitingSericeintent = new Intent(context
							.getApplicationContext(),
							VisitingSericeActivity.class);
					visitingSericeintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.getApplicationContext().startActivity(
							visitingSericeintent);
					break;
				case reservepage:
					startPageByStyle(context, style);
					Intent appointmentserviceintent = new Intent(context
							.getApplicationContext(),
							AppointmentServiceAtvity.class);
					appointmentserviceintent
							.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.getApplicationContext().startActivity(
							appointmentserviceintent);
					break;
				case merchant:
					startPageByStyle(context, style);
					Intent merchantintent = new Intent(context
							.getApplicationContext(),
							MerchantIntroduceActivity.class);
					merchantintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.getApplicationContext().startActivity(
							merchantintent);
					break;
				case merchantjoin:
					startPageByStyle(context, style);
					Intent merchantjoinintent = new Intent(context
							.getApplicationContext(),
							MerchantJoinActivity.class);
					merchantjoinintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.getApplicationContext().startActivity(
							merchantjoinintent);
					break;
				case about:
					startPageByStyle(context, style);
					Intent aboutintent = new Intent(context
							.getApplicationContext(), AboutActivity.class);
					aboutintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.getApplicationContext().startActivity(aboutintent);
					break;
				// Only the ad constant reaches here, since every other PushPage value has its own
				// case, and it opens nothing.
				default:

					break;
				}
			} catch (JSONException e) {
				// Malformed content is only logged, and no page opens.
				e.printStackTrace();
			}
		}

	}

	/**
	 * @param context
	 *            上下文
	 * @param style
	 *            app风格簇 启动指定页面
	 */
	private void startPageByStyle(Context context, int style) {

		// Style 1 opens MainActivity, 2 and 3 open the view-pager home, and 4 to 6 open the grid
		// home. For example, style 3 falls through case 2 to HomeViewPagerActivity. Any other
		// number starts nothing, so the target page then opens alone.
		switch (style) {
		case 1:
			Intent backMainIntent = new Intent(context.getApplicationContext(),
					MainActivity.class);
			backMainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.getApplicationContext().startActivity(backMainIntent);
			break;
		case 2:
		case 3:
			Intent backViewPagerIntent = new Intent(context
					.getApplicationContext(), HomeViewPagerActivity.class);
			backViewPagerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.getApplicationContext()
					.startActivity(backViewPagerIntent);
			break;
		case 4:
		case 5:
		case 6:
			Intent backGridIntent = new Intent(context
					.getApplicationContext(), HomeGridViewActivity.class);
			backGridIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.getApplicationContext()
					.startActivity(backGridIntent);
			break;

		default:
			break;
		}

	}

	/*
	 * 不做处理
	 */
	@Override
	public void a(Context context, int errorCode, List<String> successTags,
			List<String> failTags, String requestId) {
	}

	/*
	 * 不做处理
	 */
	@Override
	public void b(Context context, int errorCode, List<String> successTags,
			List<String> failTags, String requestId) {
	}

	/*
	 * 不做处理
	 */
	@Override
	public void onListTags(Context context, int errorCode, List<String> tags,
			String requestId) {
	}

	/**
	 * @Description 解绑回调，不做处理
	 */
	@Override
	public void onUnbind(Context context, int errCode, String content) {

	}

	/**
	 * @Description 服务连接情况
	 */
	@Override
	public void onBind(Context context, int errorCode, String appid,
			String userId, String channelId, String requestId) {

		// On success, the four values are saved before PushRegisterTask starts, because its
		// background work reads appId, channelId and userId back under these same keys.
		if (errorCode == 0) {// 说明Push绑定成功
			Log.i("PUSH", "bind success");
			// 标识绑定已成功
			AppUtils2.saveBoolean(context, "bindState", true);
			// 存上appId
			AppUtils2.saveString(context, "appId", appid);
			// 存上userid
			AppUtils2.saveString(context, "userId", userId);
			// 存上channelId
			AppUtils2.saveString(context, "channelId", channelId);

			// Registration runs after the saves above. When it succeeds, its result sets the
			// current session id that later requests use.
			PushRegisterTask pushTask = new PushRegisterTask();
			pushTask.execute(context); // 执行线程

		} else {// 这里为绑定失败的话
			// On a failed bind, the report combines the device identifier, the merchant id from
			// resources, the OS release, the device model and the current session id with a
			// message that ends in the error code.
			RequestSendErrorMessageDto dto = new RequestSendErrorMessageDto();
			// 设备号
			dto.setImei(AppUtils2.getImei(context));
			// 商家编号
			dto.setMerchantid(context.getApplicationContext().getResources()
					.getString(R.string.merchantid));
			// 操作系统版本号
			dto.setOsversion(Build.VERSION.RELEASE);
			// 设备型号
			dto.setPhonetype(Build.MODEL);
			// This session id comes from SessionStore, which PushRegisterTask sets after a
			// successful registration.
			dto.setSessionid(SessionStore.getCurrentValue());
			dto.setErrormessage("push服务开启失败！errorCode：" + errorCode);
			// The report is sent on a background thread, and this method does nothing with its
			// boolean result.
			new ErrorReportTask(this).execute(dto);
		}

	}

}
