package com.dradalix.baselibrary.net.procotol;

/**
 * Envelope of every API reply: {code, msg, data}. code 200 is success, 401 a token the server no
 * longer takes.
 */
public class BaseResp<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
