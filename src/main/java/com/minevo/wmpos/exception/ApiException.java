package com.minevo.wmpos.exception;

/**
 * A failed cloud request as the screens see it: a code (the server's business code, an HTTP status
 * or one of HttpResponseFunc's local codes; 20 means the login has expired) and a message to show.
 */
public class ApiException extends Exception {
    public int code;
    public String message;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
        this.message = throwable == null ? null : throwable.getMessage();
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
