/*
 * Read-only name and account number of one card, filled from a reply; there are no setters.
 */
package com.galtevan.aionlineyn.bean;

/**
 * 用户的一张银行卡。
 */
public class BankAccountBean {
    private String bankName;
    private String bankAccount;

    public String getBankName() {
        return bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }
}
