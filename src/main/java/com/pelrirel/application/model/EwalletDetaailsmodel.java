package com.pelrirel.application.model;

import com.google.gson.annotations.SerializedName;

/**
 * One e-wallet ledger row parsed by Gson from upper-case keys. The first five fields use
 * lower-case Java names, while the last four reuse the key spelling, which also shapes their
 * getter names such as getAMOUNT. With no declared constructor, Gson builds the object through the
 * implicit no-argument one and then fills the fields.
 */
public class EwalletDetaailsmodel {
    /**
     * The key includes a literal dot and is matched exactly, not as a nested path.
     */
    @SerializedName("SR.NO")
    private String srno;
    @SerializedName("WALLET_ID")
    private String walletid;
    @SerializedName("DATE")
    private String date;
    @SerializedName("DETAIL")
    private String details;
    /**
     * BALANCE, GROSS, ADMIN_CHARGE and AMOUNT arrive as Strings and are stored unparsed, so any
     * numeric use needs parsing by the caller.
     */
    @SerializedName("BALANCE")
    private String balance;
    /**
     * TYPE is kept verbatim; its allowed values are set by the server and are not checked here.
     */
    @SerializedName("TYPE")
    private String TYPE;
    @SerializedName("GROSS")
    private String GROSS;
    @SerializedName("ADMIN_CHARGE")
    private String ADMIN_CHARGE;
    @SerializedName("AMOUNT")
    private String AMOUNT;

    public String getSrno() {
        return srno;
    }

    public void setSrno(String srno) {
        this.srno = srno;
    }

    public String getWalletid() {
        return walletid;
    }

    public void setWalletid(String walletid) {
        this.walletid = walletid;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getAMOUNT() {
        return AMOUNT;
    }

    public void setAMOUNT(String AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getGROSS() {
        return GROSS;
    }

    public void setGROSS(String GROSS) {
        this.GROSS = GROSS;
    }

    public String getADMIN_CHARGE() {
        return ADMIN_CHARGE;
    }

    public void setADMIN_CHARGE(String ADMIN_CHARGE) {
        this.ADMIN_CHARGE = ADMIN_CHARGE;
    }
}
