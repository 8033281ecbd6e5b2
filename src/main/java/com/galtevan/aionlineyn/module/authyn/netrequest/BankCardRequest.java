/*
 * Request holding a bank id, an account value, a separate confirmation value, a bank picture
 * string and a blackBox string; its header gets action U0017 at construction. Nothing here
 * compares the account with its confirmation or checks any field.
 */
package com.galtevan.aionlineyn.module.authyn.netrequest;

import com.galtevan.aionlineyn.module.welcome.request.BaseRequset;

public class BankCardRequest extends BaseRequset{
    public BankCardRequest (){
           // The header is built at construction; the fields declared below are filled afterwards
           // through setters.
           createHeader();
    }

    @Override
    public void createHeader() {
        // Base setup first, then this class's action code.
        super.createHeader();
        header.setAction("U0017");
    }
    /**
     * int, so an unset bank id reads as 0.
     */
    private int bankId;
    private String bankAccount;
    private String bankAccountConfirm;
    private String bankPic;
    /**
     * Stored and returned exactly as given.
     */
    private String blackBox;

    public int getBankId() {
        return bankId;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankAccountConfirm() {
        return bankAccountConfirm;
    }

    public void setBankAccountConfirm(String bankAccountConfirm) {
        this.bankAccountConfirm = bankAccountConfirm;
    }

    public String getBankPic() {
        return bankPic;
    }

    public void setBankPic(String bankPic) {
        this.bankPic = bankPic;
    }

    public String getBlackBox() {
        return blackBox;
    }

    public void setBlackBox(String blackBox) {
        this.blackBox = blackBox;
    }
}
