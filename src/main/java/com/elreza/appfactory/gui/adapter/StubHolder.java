package com.elreza.appfactory.gui.adapter;

/** 占位类 */
class StubHolder {}
