/*
 * Serializable payee account holding a name, a bank and an account number, exposed through getters
 * only so it can be passed as an intent extra.
 */
package com.valrerel.print.universal.entity;

import java.io.Serializable;

/**
 * 收款公司账户
 */
public class Company implements Serializable {

    private String name;
    private String bank; // 开户行
    private String account; // 账号

    public String getName() {
        return name;
    }

    public String getBank() {
        return bank;
    }

    public String getAccount() {
        return account;
    }
}
