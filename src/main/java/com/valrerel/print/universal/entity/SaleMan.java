/*
 * Serializable salesman id and name, so SalemanListAdapter can return one as an intent extra.
 */
package com.valrerel.print.universal.entity;

import java.io.Serializable;

/**
 * 业务员
 */
public class SaleMan implements Serializable {

    private long id;
    private String userName;

    public long getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }
}
