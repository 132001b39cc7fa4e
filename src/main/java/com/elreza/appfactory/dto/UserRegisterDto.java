/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.elreza.appfactory.dto;

public class UserRegisterDto {
}
