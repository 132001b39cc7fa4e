/*
 * An exception that also keeps its message in its own field; code stays 0, since nothing in the
 * class sets it.
 */
package com.elreza.appfactory.exception;

public class ServiceException extends Exception{
    
    private int code = 0;

    private String errorMessage = "";
    public ServiceException(String errorMessage){
        super(errorMessage);
        this.errorMessage = errorMessage;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
