/*
 * A bottom-anchored share dialog whose buttons are configured from the application's
 * configuration. Weibo sharing opens ShareActivity with the share content, and first runs an
 * authorization flow when a Weibo SDK check returns false. The two WeChat buttons build a web-page
 * message from the same content and send it to a chat or to Moments. Every click, whatever the
 * button, ends by dismissing the dialog.
 */
package com.elreza.appfactory.gui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.elreza.appfactory.bean.ButtonStyleBean;
import com.elreza.appfactory.bean.ShareContentBean;
import com.elreza.appfactory.gui.activity.APPFactoryApplication;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.share.ShareActivity;
import com.elreza.appfactory.util.AppUtils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.weibo.sdk.android.a_2;
import com.weibo.sdk.android.b_2;
import com.weibo.sdk.android.d_2;
import com.weibo.sdk.android.g;
import com.weibo.sdk.android.h;

/**
 * 分享：新浪微博、微信好友、微信朋友圈
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    private final Activity activity;

    private final ShareContentBean bean;

    private final IWXAPI wxApi;

    /**
     * Public, and reassigned on each Weibo click that needs authorization, so it refers to the
     * latest handler rather than the one passed to the constructor.
     */
    public com.weibo.sdk.android.c.a authHandler;

    public ShareDialog(Activity activity, ShareContentBean bean, IWXAPI wxApi,
            com.weibo.sdk.android.c.a ssoHandler) {
        super(activity, R.style.share);
        this.activity = activity;
        this.bean = bean;
        this.wxApi = wxApi;
        this.authHandler = ssoHandler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sharedialog);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
        // Each button's visibility, label, left icon and listener come from the current
        // configuration. The QQ Zone button is wired too, but onClick has no case for it, so
        // tapping it only dismisses the dialog.
        showButton(R.id.sharedialog_sina, APPFactoryApplication.getInstance().getConfig().getSina());
        showButton(R.id.sharedialog_wechat, APPFactoryApplication.getInstance().getConfig().getWechat());
        showButton(R.id.sharedialog_wechatfriend, APPFactoryApplication.getInstance().getConfig().getWechatFriend());
        showButton(R.id.sharedialog_qqzone, APPFactoryApplication.getInstance().getConfig().getQqZone());
        findViewById(R.id.sharedialog_cancel).setOnClickListener(this);
    }

    private void showButton(int id, ButtonStyleBean style) {
        Button button = (Button) findViewById(id);
        button.setVisibility(style.isShow() ? View.VISIBLE : View.GONE);
        button.setText(style.getText());
        button.setCompoundDrawablesWithIntrinsicBounds(style.getLeftDrawable(), 0, 0, 0);
        button.setOnClickListener(this);
    }

    private void shareToSina() {
        Intent intent = new Intent(activity, ShareActivity.class);
        // ShareActivity receives a fixed share-type code and the content bean as extras.
        intent.putExtra("com.elreza.sharetype", "9996");
        intent.putExtra("com.elreza.groupbuydetail", bean);
        activity.startActivity(intent);
    }

    private void shareToWechat(int scene) {
        // If the WeChat app is not installed, a toast is shown and nothing is sent.
        if (!wxApi.isWXAppInstalled()) {
            AppUtils.showCenterToast(activity, "您还未安装微信客户端", Toast.LENGTH_SHORT);
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(bean.getUrl()));
        message.title = bean.getTitle();
        // Example: shop "A", kind "B", title "T" and price 9.9 give the description "AB：T 9.9".
        message.description = bean.getShopname() + bean.getGoodsOrActivity() + "：" + bean.getTitle() + " "
                + bean.getCurrentprice();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = scene;
        wxApi.sendReq(req);
    }

    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.sharedialog_sina:
            // When this check passes, sharing starts at once; otherwise a new handler is built
            // from two string resources and started with the callback below.
            if (com.weibo.sdk.android.b.a.a(activity).a()) {
                shareToSina();
            } else {
                authHandler = new com.weibo.sdk.android.c.a(activity, b_2.a(activity.getString(R.string.consumer_key),
                        activity.getString(R.string.consumer_secret)));
                authHandler.a(new d_2() {
                    public void a(Bundle values) {
                        // On success the returned access_token and expires_in values are handed to
                        // the SDK, then sharing starts.
                        com.weibo.sdk.android.b.a.a(activity, new a_2(values.getString("access_token"),
                                values.getString("expires_in")));
                        shareToSina();
                    }

                    public void a() {
                        AppUtils.showCenterToast(activity, "取消认证", Toast.LENGTH_SHORT);
                    }

                    public void a(g e) {
                        AppUtils.showCenterToast(activity, "认证失败", Toast.LENGTH_SHORT);
                    }

                    public void a(h e) {
                        AppUtils.showCenterToast(activity, "认证失败", Toast.LENGTH_SHORT);
                    }
                });
            }
            break;
        case R.id.sharedialog_wechat:
            shareToWechat(SendMessageToWX.Req.WXSceneSession);
            break;
        case R.id.sharedialog_wechatfriend:
            shareToWechat(SendMessageToWX.Req.WXSceneTimeline);
            break;
        }
        // Dismissal happens straight away, even while authorization is still pending; the
        // callbacks use only the activity, not the dialog.
        dismiss();
    }
}
