// Stand-in for XUpdate's UpdateError: why an update check or install did not go through.
package com.xuexiang.xupdate.entity;

public class UpdateError {
    /** The check's request failed. */
    public static final int CHECK_NET_REQUEST = 2000;
    /** The parser could not read the answer. */
    public static final int CHECK_PARSE = 2001;
    /** The answer offers no newer version. */
    public static final int CHECK_NO_NEW_VERSION = 2002;
    /** There is no installer on this host. */
    public static final int INSTALL_FAILED = 4000;

    private final int code;
    private final String message;

    public UpdateError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "UpdateError{code=" + code + ", message=" + message + "}";
    }
}
