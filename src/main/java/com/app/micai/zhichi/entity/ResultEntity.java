/*
 * Generic over data's type; Gson fills the private fields, and RulesTest reads one back through a
 * TypeToken.
 */
package com.app.micai.zhichi.entity;

/**
 * The server's common reply: a code, a message and the typed data.
 */
public class ResultEntity<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
