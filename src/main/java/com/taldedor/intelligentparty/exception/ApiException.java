/*
 * Unchecked exception pairing an int code with a message. The cause constructor copies the cause's
 * message, or null when there is no cause. The other constructor keeps the given text. getMessage
 * always returns the stored field.
 */
package com.taldedor.intelligentparty.exception;

/**
 * 请求失败：code 为服务器返回的错误码或本地的错误类别，message 为给用户看的提示
 */
public class ApiException extends RuntimeException {

    public int code;
    public String message;

    public ApiException(Throwable cause, int code) {
        super(cause);
        this.code = code;
        this.message = cause == null ? null : cause.getMessage();
    }

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    /**
     * Returns the field, not Throwable's own detail message; after super(cause) that would be
     * cause.toString(), which includes the class name.
     */
    @Override
    public String getMessage() {
        return message;
    }
}
