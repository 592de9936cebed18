/*
 * One row of the "ResultAttrs" array, mapping seven upper-case JSON keys to String fields through
 * @SerializedName. Money values such as "GROSS", "SERVICE_CHARGE" and "NET_AMOUNT" are kept as the
 * server's text, so a caller summing them must parse them and handle blank or non-numeric strings
 * itself. Gson writes the fields by reflection, and the constructor serves rows built in code.
 */
package com.pelrirel.application.model;

import com.google.gson.annotations.SerializedName;

public class ReftallIncomeDetailModel {

    @SerializedName("SR.NO")
    private String srno;

    @SerializedName("WALLET_ID")
    private String walletid;

    @SerializedName("DATE")
    private String date;

    /**
     * The JSON key is "DETAIL" (singular), so a payload sending "DETAILS" would leave this field
     * null.
     */
    @SerializedName("DETAIL")
    private String details;

    @SerializedName("GROSS")
    private String gross;

    @SerializedName("SERVICE_CHARGE")
    private String servicecharge;

    /**
     * No relation to gross or service charge is enforced here, and the three amounts are stored
     * independently as given.
     */
    @SerializedName("NET_AMOUNT")
    private String netamount;


    public ReftallIncomeDetailModel(String srno, String walletid, String date, String details, String gross, String servicecharge, String netamount) {
        this.srno = srno;
        this.walletid = walletid;
        this.date = date;
        this.details = details;
        this.gross = gross;
        this.servicecharge = servicecharge;
        this.netamount = netamount;
    }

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

    public String getGross() {
        return gross;
    }

    public void setGross(String gross) {
        this.gross = gross;
    }

    public String getServicecharge() {
        return servicecharge;
    }

    public void setServicecharge(String servicecharge) {
        this.servicecharge = servicecharge;
    }

    public String getNetamount() {
        return netamount;
    }

    public void setNetamount(String netamount) {
        this.netamount = netamount;
    }
}
