/*
 * Unchecked exception the log managers throw when writing a log or crash record fails.
 */
package com.ralvalor.log.exception;

public class XdjaLogException extends RuntimeException {

    public XdjaLogException() {
    }

    public XdjaLogException(String message) {
        super(message);
    }

    public XdjaLogException(Exception exception) {
        super(exception);
    }

}
