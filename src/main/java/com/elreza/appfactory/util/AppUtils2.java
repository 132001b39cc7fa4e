/*
 * Static helpers around one private SharedPreferences file: typed get and save calls, the chosen
 * city stored as JSON, and a persistent device id. The class also converts dp to pixels and turns
 * the server's ConfigDto into the ConfigurationBean held by the application object. The maps built
 * in the static block resolve style and module names into activities and icons.
 */
package com.elreza.appfactory.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.provider.Settings;

import com.elreza.appfactory.bean.ButtonStyleBean;
import com.elreza.appfactory.bean.ConfigurationBean;
import com.elreza.appfactory.bean.ModelConfigurationBean;
import com.elreza.appfactory.bean.MoreItemBean;
import com.elreza.appfactory.dto.CityDto;
import com.elreza.appfactory.dto.ConfigDto;
import com.elreza.appfactory.dto.ModelConfigurationDto;
import com.elreza.appfactory.gui.activity.APPFactoryApplication;
import com.elreza.appfactory.gui.activity.AboutActivity;
import com.elreza.appfactory.gui.activity.AppointmentServiceAtvity;
import com.elreza.appfactory.gui.activity.HomeGridViewActivity;
import com.elreza.appfactory.gui.activity.HomePageActivity;
import com.elreza.appfactory.gui.activity.HomeViewPagerActivity;
import com.elreza.appfactory.gui.activity.LoginActivity;
import com.elreza.appfactory.gui.activity.MainActivity;
import com.elreza.appfactory.gui.activity.MemberServiceActivity;
import com.elreza.appfactory.gui.activity.MerchantIntroduceActivity;
import com.elreza.appfactory.gui.activity.MerchantJoinActivity;
import com.elreza.appfactory.gui.activity.SubbranchActivity;
import com.elreza.appfactory.gui.activity.VisitingSericeActivity;
import com.elreza.appfactory.gui.activity.VoteListActivity;
import com.elreza.appfactory.gui.activity.VoucherListActivity;
import com.elreza.appfactory.malayouhuo.R;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

/**
 * 偏好设置、城市、设备号、尺寸换算和配置解析
 */
public final class AppUtils2 {

	/**
	 * Every value read or written here goes to this one preferences file in private mode.
	 */
	private static final String PREFS_NAME = "appfactory";

	/** 默认主题色 */
	private static final String DEFAULT_COLOR = "#e4393c";

	/** 风格编号对应的首页 */
	private static final HashMap<String, Class<?>> STYLES = new HashMap<String, Class<?>>();

	/** 模块名对应的页面 */
	private static final HashMap<String, Class<?>> MODULES = new HashMap<String, Class<?>>();

	/** 模块名对应的图标 */
	private static final HashMap<String, Integer> ICONS = new HashMap<String, Integer>();

	static {
		// The style name selects the home activity; only "1" to "6" are known, and any other name
		// makes initConfig return false.
		STYLES.put("1", MainActivity.class);
		STYLES.put("2", HomeViewPagerActivity.class);
		STYLES.put("3", HomeViewPagerActivity.class);
		STYLES.put("4", HomeGridViewActivity.class);
		STYLES.put("5", HomeGridViewActivity.class);
		STYLES.put("6", HomeGridViewActivity.class);

		// MODULES and ICONS get the same keys, so a name found in MODULES always has an icon.
		MODULES.put("mainpage", HomePageActivity.class);
		ICONS.put("mainpage", R.drawable.icon_mainpage);
		MODULES.put("subbranchpage", SubbranchActivity.class);
		ICONS.put("subbranchpage", R.drawable.icon_subbranch);
		MODULES.put("merchant", MerchantIntroduceActivity.class);
		ICONS.put("merchant", R.drawable.icon_merchant);
		MODULES.put("merchantjoin", MerchantJoinActivity.class);
		ICONS.put("merchantjoin", R.drawable.icon_merchantjoin);
		MODULES.put("reservepage", AppointmentServiceAtvity.class);
		ICONS.put("reservepage", R.drawable.icon_reserve);
		MODULES.put("fooddeliverypage", VisitingSericeActivity.class);
		ICONS.put("fooddeliverypage", R.drawable.icon_fooddelivery);
		MODULES.put("votepage", VoteListActivity.class);
		ICONS.put("votepage", R.drawable.icon_vote);
		MODULES.put("voucherpage", VoucherListActivity.class);
		ICONS.put("voucherpage", R.drawable.icon_voucher);
		MODULES.put("usercenter", LoginActivity.class);
		ICONS.put("usercenter", R.drawable.icon_usercenter);
		MODULES.put("memberpage", MemberServiceActivity.class);
		ICONS.put("memberpage", R.drawable.icon_member);
		MODULES.put("about", AboutActivity.class);
		ICONS.put("about", R.drawable.icon_about);
	}

	private AppUtils2() {
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static String getString(Context context, String key, String defValue) {
		return prefs(context).getString(key, defValue);
	}

	public static void saveString(Context context, String key, String value) {
		// commit writes synchronously and returns only after the file is saved.
		prefs(context).edit().putString(key, value).commit();
	}

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return prefs(context).getBoolean(key, defValue);
	}

	public static void saveBoolean(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).commit();
	}

	/**
	 * 当前选择的城市，没有选择过时为null
	 */
	public static CityDto getCity(Context context) {
		String json = getString(context, "city", "");
		// The empty default means no city has been saved.
		if (json.length() == 0) {
			return null;
		}
		return new Gson().fromJson(json, CityDto.class);
	}

	public static void saveCity(Context context, CityDto city) {
		// The city id is written under two keys, cityId and choicecityid, next to the full JSON;
		// city must not be null, since its id is read.
		prefs(context).edit().putString("city", new Gson().toJson(city)).putString("cityId", city.getId())
				.putString("choicecityid", city.getId()).commit();
	}

	/**
	 * 设备号：首次取ANDROID_ID，没有时生成一个，之后一直不变
	 */
	public static String getImei(Context context) {
		// The value is computed once and saved, so later calls return the same string, even when
		// ANDROID_ID was missing and a random UUID was used.
		String imei = getString(context, "imei", "");
		if (imei.length() == 0) {
			imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			if (imei == null || imei.length() == 0) {
				imei = UUID.randomUUID().toString();
			}
			saveString(context, "imei", imei);
		}
		return imei;
	}

	public static int dipToPx(Context context, float dpValue) {
		// Adding 0.5 rounds to the nearest pixel: 45 dp at density 1.5 is 67.5 and becomes 68.
		return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * 主题按钮背景
	 */
	public static int getButtonBackground(String colorvalue) {
		// The color argument does not affect the result.
		return R.drawable.button_round;
	}

	/**
	 * 主题标签页背景，position 0 左 1 中 2 右
	 */
	public static int getTabBackgroundRes(String colorvalue, int selected, int position) {
		if (position == 0) {
			// Only selected == 1 picks the selected drawable; any position other than 0 or 1 gets
			// the right-tab drawables.
			return selected == 1 ? R.drawable.tab_left_selected : R.drawable.tab_left_normal;
		} else if (position == 1) {
			return selected == 1 ? R.drawable.tab_middle_selected : R.drawable.tab_middle_normal;
		}
		return selected == 1 ? R.drawable.tab_right_selected : R.drawable.tab_right_normal;
	}

	public static String getCurrentTime() {
		// Uses the device clock and the default time zone.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
	}

	/**
	 * 保存服务器下发的配置并解析
	 */
	public static void saveConfig(Resources resources, ConfigDto configDto) {
		if (configDto == null) {
			return;
		}
		// The raw config is stored under "configs" in the application's preferences before
		// parsing; initConfig's result is not checked, so a stored config may still fail to parse.
		saveString(APPFactoryApplication.getInstance(), "configs", new Gson().toJson(configDto));
		initConfig(resources, configDto);
	}

	/**
	 * 把配置解析成界面使用的ConfigurationBean
	 */
	public static boolean initConfig(Resources resources, ConfigDto configDto) {
		// Returns false without touching the application's config when the style list or toolbar
		// is missing, or when the first style name is unknown.
		if (configDto == null || configDto.getStyle() == null || configDto.getStyle().isEmpty()
				|| configDto.getToolbar() == null) {
			return false;
		}
		String styleName = configDto.getStyle().get(0).getName();
		if (!STYLES.containsKey(styleName)) {
			return false;
		}
		ConfigurationBean bean = new ConfigurationBean();
		bean.setBrandname(configDto.getBrandname());
		bean.setAlipayurl(configDto.getAlipayurl());
		bean.setAlipaypublickey(configDto.getAlipaypublickey());

		String colorvalue = DEFAULT_COLOR;
		String textcolor = null;
		if (configDto.getColor() != null) {
			// An empty or absent color keeps DEFAULT_COLOR; Color.parseColor throws
			// IllegalArgumentException for a value it cannot parse.
			if (configDto.getColor().getColorvalue() != null && configDto.getColor().getColorvalue().length() > 0) {
				colorvalue = configDto.getColor().getColorvalue();
			}
			textcolor = configDto.getColor().getTextcolor();
		}
		bean.setColorvalue(colorvalue);
		bean.setColor(Color.parseColor(colorvalue));
		// The secondary text color falls back to the main color when none is given.
		bean.setSecondTextColor(textcolor != null && textcolor.length() > 0 ? Color.parseColor(textcolor) : bean
				.getColor());

		ModelConfigurationBean style = new ModelConfigurationBean();
		style.setName(styleName);
		style.setTargetModel(STYLES.get(styleName));
		bean.setStyle(style);

		// Titles from the toolbar, more, member and special lists go into one map keyed by module
		// name; a name listed twice keeps the title from the later list.
		HashMap<String, String> titles = new HashMap<String, String>();
		ArrayList<ModelConfigurationBean> tabBar = new ArrayList<ModelConfigurationBean>();
		for (ModelConfigurationDto item : configDto.getToolbar()) {
			titles.put(item.getName(), item.getTitle());
			// Only toolbar entries with a known module name become tabs, kept in server order; the
			// others only contribute their title.
			if (MODULES.containsKey(item.getName())) {
				ModelConfigurationBean tab = new ModelConfigurationBean();
				fillModule(tab, item);
				tabBar.add(tab);
			}
		}
		bean.setTabBar(tabBar);

		ArrayList<MoreItemBean> moreItems = new ArrayList<MoreItemBean>();
		if (configDto.getMore() != null) {
			for (ModelConfigurationDto item : configDto.getMore()) {
				titles.put(item.getName(), item.getTitle());
				if (MODULES.containsKey(item.getName())) {
					MoreItemBean more = new MoreItemBean();
					fillModule(more, item);
					int groupId = 0;
					try {
						// A missing or non-numeric group id, null included, makes parseInt throw
						// NumberFormatException, and the item falls back to group 0.
						groupId = Integer.parseInt(item.getGroupid());
					} catch (NumberFormatException e) {
						groupId = 0;
					}
					more.setGroupId(groupId);
					more.setIntent(new Intent().putExtra("title", item.getTitle()));
					moreItems.add(more);
				}
			}
		}
		bean.setMoreItemList(moreItems);

		if (configDto.getMember() != null) {
			for (ModelConfigurationDto item : configDto.getMember()) {
				titles.put(item.getName(), item.getTitle());
			}
		}
		// Only the first five special entries become category names; with three entries, slots 3
		// and 4 stay null.
		String[] categoryNames = new String[5];
		if (configDto.getSpecial() != null) {
			for (int i = 0; i < configDto.getSpecial().size(); i++) {
				ModelConfigurationDto item = configDto.getSpecial().get(i);
				titles.put(item.getName(), item.getTitle());
				if (i < categoryNames.length) {
					categoryNames[i] = item.getTitle();
				}
			}
		}
		bean.setTitleHashMap(titles);
		bean.setHomePageCategoryName(categoryNames);

		// Button styles and share buttons are fixed here rather than taken from the server data.
		bean.setTopBtn(buttonStyle(R.drawable.top_button, 0));
		bean.setConfigBtn(buttonStyle(R.drawable.button_round, 0));
		bean.setVotingBtn(buttonStyle(R.drawable.tab_left_normal, R.drawable.tab_left_selected));
		bean.setOverVoteBtn(buttonStyle(R.drawable.tab_right_normal, R.drawable.tab_right_selected));
		ButtonStyleBean share = buttonStyle(0, 0);
		share.setLeftDrawable(R.drawable.icon_share);
		bean.setShare(share);
		bean.setSina(shareButton("新浪微博", true));
		bean.setWechat(shareButton("微信好友", true));
		bean.setWechatFriend(shareButton("微信朋友圈", true));
		// QQ Zone is created hidden, while the other three share channels are shown.
		bean.setQqZone(shareButton("QQ空间", false));
		bean.setPhone(R.drawable.icon_phone_top);
		bean.setPhone2(R.drawable.icon_phone_list);

		if (configDto.getSupport() != null) {
			bean.setEmail(configDto.getSupport().getEmail());
			bean.setSupportUnit(configDto.getSupport().getSupportunit());
		}
		// The application's config is replaced only after a complete parse.
		APPFactoryApplication.getInstance().setConfig(bean);
		return true;
	}

	private static void fillModule(ModelConfigurationBean bean, ModelConfigurationDto item) {
		bean.setName(item.getTitle());
		bean.setTargetName(item.getName());
		bean.setTargetModel(MODULES.get(item.getName()));
		// ICONS has the same keys as MODULES, and every caller checks MODULES first, so the lookup
		// is never null here.
		bean.setIcon(ICONS.get(item.getName()));
		// A null icon URL becomes an empty string.
		bean.setIconUrl(item.getIconurl() == null ? "" : item.getIconurl());
		bean.setFunction(item.getFunction());
	}

	/** 分享渠道按钮；没有QQ的SDK，QQ空间不显示 */
	private static ButtonStyleBean shareButton(String text, boolean show) {
		ButtonStyleBean button = buttonStyle(0, 0);
		button.setText(text);
		button.setLeftDrawable(R.drawable.icon_share);
		button.setShow(show);
		return button;
	}

	private static ButtonStyleBean buttonStyle(int background, int selectedBackground) {
		ButtonStyleBean button = new ButtonStyleBean();
		button.setBackground(background);
		button.setSelectedBackground(selectedBackground);
		// Styles are visible by default; shareButton then sets the flag it is given.
		button.setShow(true);
		return button;
	}
}
