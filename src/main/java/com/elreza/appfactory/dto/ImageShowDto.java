package com.elreza.appfactory.dto;

/**
 * 首页轮播图的数据模型
 */
public class ImageShowDto {
}
