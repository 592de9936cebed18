package com.pelrirel.application.model;

import com.google.gson.annotations.SerializedName;

/**
 * One "ResultAttrs" row. GROSS, SERVICE_CHARGE and NET_AMOUNT arrive as strings, so callers must
 * parse them before any arithmetic and handle null when a key is missing.
 */
public class ReftallIncomeDetailModel {

    /**
     * Only the annotation values decide the JSON mapping. Renaming a field is harmless, but
     * changing "SR.NO" or "WALLET_ID" breaks it.
     */
    @SerializedName("SR.NO")
    private String srno;

    @SerializedName("WALLET_ID")
    private String waletid;

    @SerializedName("DATE")
    private String datee;

    @SerializedName("DETAIL")
    private String details;

    @SerializedName("GROSS")
    private String gross;

    @SerializedName("SERVICE_CHARGE")
    private String servicrcharge;

    @SerializedName("NET_AMOUNT")
    private String netamount;


    /**
     * Gson parsing does not run this constructor. The arguments follow the field order.
     */
    public ReftallIncomeDetailModel(String srno, String waletid, String datee, String details, String gross, String servicrcharge, String netamount) {
        this.srno = srno;
        this.waletid = waletid;
        this.datee = datee;
        this.details = details;
        this.gross = gross;
        this.servicrcharge = servicrcharge;
        this.netamount = netamount;
    }

    public String getSrno() {
        return srno;
    }

    public void setSrno(String srno) {
        this.srno = srno;
    }

    public String getWaletid() {
        return waletid;
    }

    public void setWaletid(String waletid) {
        this.waletid = waletid;
    }

    public String getDatee() {
        return datee;
    }

    public void setDatee(String datee) {
        this.datee = datee;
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

    public String getServicrcharge() {
        return servicrcharge;
    }

    public void setServicrcharge(String servicrcharge) {
        this.servicrcharge = servicrcharge;
    }

    public String getNetamount() {
        return netamount;
    }

    public void setNetamount(String netamount) {
        this.netamount = netamount;
    }
}
