/*
 * A thin subclass of ServiceException that passes its message to the parent unchanged, so code
 * that catches ServiceException also catches this one.
 */
package com.elreza.appfactory.exception;

/**
 * 城市接口的异常
 */
public class ApiException extends ServiceException {

	public ApiException(String errorMessage) {
		super(errorMessage);
	}
}
