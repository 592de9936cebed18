/*
 * One withdrawal report row, mapping eight JSON keys to String fields through @SerializedName. The
 * amounts "GROSS_AMOUNT", "SERVICE_CHARGE" and "PAYABLE AMOUNT" and the "STATUS" text arrive as
 * strings and are stored unchanged, with no parsing or arithmetic here. Gson writes the fields by
 * reflection, so the constructor is used only for rows built in code.
 */
package com.pelrirel.application.model;

import com.google.gson.annotations.SerializedName;

public class WithdrawalReportDetrailsModel {
    @SerializedName("SR.NO")
    private String srno;

    @SerializedName("WALLET_ID")
    private String walletid;

    @SerializedName("DATE")
    private String date;


    @SerializedName("GROSS_AMOUNT")
    private String grossamount;

    @SerializedName("SERVICE_CHARGE")
    private String servicecharge;

    /**
     * Unlike the underscored keys around it, this key has a space, so the JSON must send "PAYABLE
     * AMOUNT" exactly; a "PAYABLE_AMOUNT" key would be skipped and leave this field null.
     */
    @SerializedName("PAYABLE AMOUNT")
    private String payableamount;

    @SerializedName("REF_NO")
    private String refno;

    /**
     * Holds the row's own "STATUS" text, separate from the "status" object that
     * WithdrawalReportListModel reads. The two sit in different JSON objects and differ in case,
     * so they never collide.
     */
    @SerializedName("STATUS")
    private String status;

    public WithdrawalReportDetrailsModel(String srno, String walletid, String date,  String grossamount, String servicecharge, String payableamount, String refno, String status) {
        this.srno = srno;
        this.walletid = walletid;
        this.date = date;
        this.grossamount = grossamount;
        this.servicecharge = servicecharge;
        this.payableamount = payableamount;
        this.refno = refno;
        this.status = status;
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



    public String getGrossamount() {
        return grossamount;
    }

    public void setGrossamount(String grossamount) {
        this.grossamount = grossamount;
    }

    public String getServicecharge() {
        return servicecharge;
    }

    public void setServicecharge(String servicecharge) {
        this.servicecharge = servicecharge;
    }

    public String getPayableamount() {
        return payableamount;
    }

    public void setPayableamount(String payableamount) {
        this.payableamount = payableamount;
    }

    public String getRefno() {
        return refno;
    }

    public void setRefno(String refno) {
        this.refno = refno;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
