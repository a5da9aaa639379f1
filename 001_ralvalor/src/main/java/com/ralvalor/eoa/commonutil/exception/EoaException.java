/*
 * Unchecked exception that carries a message and, through the second constructor, an optional
 * cause, so callers need not declare it.
 */
package com.ralvalor.eoa.commonutil.exception;

/**
 * 异常类封装
 */
public class EoaException extends RuntimeException {

    public EoaException(String message) {
        super(message);
    }

    public EoaException(String message, Throwable cause) {
        super(message,cause);
    }

}
