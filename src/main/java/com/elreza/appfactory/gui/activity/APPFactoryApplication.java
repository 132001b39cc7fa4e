/*
 * Application-wide singleton that holds the parsed app configuration and a location client.
 * onCreate stores the instance for getInstance(), creates the location client, passes it to
 * BaiduLocationManager, and then installs the CrashHandler. getConfig lazily rebuilds the
 * configuration from the JSON string stored under "configs" whenever no config is cached.
 */
package com.elreza.appfactory.gui.activity;

import com.baidu.frontia.FrontiaApplication;
import com.elreza.appfactory.bean.ConfigurationBean;
import com.elreza.appfactory.exception.CrashHandler;
import com.elreza.appfactory.dto.ConfigDto;
import com.elreza.appfactory.util.AppUtils2;
import com.elreza.appfactory.util.BaiduLocationManager;

public class APPFactoryApplication extends FrontiaApplication {
	
	/**
	 * Public and never assigned here, so it stays null unless other code sets it.
	 */
	public String appKey;
	
	private ConfigurationBean	config;
	private static APPFactoryApplication	instance;
	
	public static APPFactoryApplication getInstance() {
		return instance;
	}
	
	/**
	 * When no config is cached, parses the stored JSON with Gson into a ConfigDto and hands it to
	 * AppUtils2.initConfig. If that succeeds, it returns the field as it now stands, which is
	 * non-null only if something stored a value through setConfig. If initConfig fails, it returns
	 * null.
	 */
	public ConfigurationBean getConfig() {
		if (config != null) {
			return config;
		} else {
			String configs = AppUtils2.getString(this, "configs", "");
			com.google.gson.Gson foodGson = new com.google.gson.Gson();
			ConfigDto configDto = foodGson.fromJson(configs, ConfigDto.class);
			if (AppUtils2.initConfig(getResources(), configDto)) {
				return config;
			} else {
				return null;
			}
		}
	}
	
	public void setConfig(ConfigurationBean config) {
		this.config = config;
	}
	
	// 百度定位SDK
	public com.baidu.location.k	locationClient	= null;
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Set before the location and crash setup so that code they trigger can already reach
		// getInstance().
		instance = this;
		// 定位初始化
		locationClient = new com.baidu.location.k(this);
		BaiduLocationManager.getInstance().init(getApplicationContext(), locationClient);
		
		CrashHandler crashHandler = CrashHandler.getInstance();
		crashHandler.init(this);
	}
	
}
