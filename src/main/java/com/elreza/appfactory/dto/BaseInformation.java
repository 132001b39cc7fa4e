/*
 * Bundles the app's configuration bean with its city list so that one object can carry both parts
 * of the basic-information result.
 */
package com.elreza.appfactory.dto;

import com.elreza.appfactory.bean.ConfigurationBean;

/**
 * 请求APP的基本信息时接口的返回内容
 */
public class BaseInformation {
	/**
	 * Both parts start null and are only filled through the setters.
	 */
	private ConfigurationBean configurationBean;
	private CityListDto cityListDto;

	public CityListDto getCityListDto() {
		return cityListDto;
	}

	public ConfigurationBean getConfigurationBean() {
		return configurationBean;
	}

	public void setCityListDto(CityListDto cityListDto) {
		this.cityListDto = cityListDto;
	}

	public void setConfigurationBean(ConfigurationBean configurationBean) {
		this.configurationBean = configurationBean;
	}
}
