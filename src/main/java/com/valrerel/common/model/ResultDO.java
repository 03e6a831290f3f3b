/*
 * Read-only generic holder of a response's status code, message and payload; the class offers
 * getters only.
 */
package com.valrerel.common.model;

/**
 * 接口返回结果：code 为 0 表示成功，message 为提示信息，result 为数据。
 */
public class ResultDO<T> {

    private int code;
    private String message;
    private T result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
