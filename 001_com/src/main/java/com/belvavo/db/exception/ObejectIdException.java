/*
 * An unchecked exception for errors about an object's primary-key ID. Its four constructors only
 * forward to RuntimeException, so methods that throw it need no throws clause.
 */
package com.belvavo.db.exception;

/**
 * 对象(主键ID)自定义异常（RuntimeException）
 * 
 */
public class ObejectIdException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ObejectIdException() {
		super();

	}

	public ObejectIdException(String message, Throwable cause) {
		super(message, cause);

	}

	public ObejectIdException(String message) {
		super(message);

	}

	public ObejectIdException(Throwable cause) {
		super(cause);

	}

}
