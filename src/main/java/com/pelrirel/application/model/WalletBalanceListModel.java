/*
 * Parsed wallet balance response, with "status" going into a WalletBalanceModel and "ResultAttrs"
 * into a list of WalletBalanceDetailsModel rows.
 */
package com.pelrirel.application.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Same status-plus-rows shape as the other list wrappers.
 */
public class WalletBalanceListModel {

    @SerializedName("status")

    private WalletBalanceModel walletbalancemodel;

    @SerializedName("ResultAttrs")

    private ArrayList<WalletBalanceDetailsModel> walletbalancedetailsmodel;

    /**
     * Gson does not use this two-argument constructor when parsing; it creates the object without
     * it and sets both fields directly. The constructor only serves objects built in code, where
     * passing null leaves that part absent, just as a missing key would.
     */
    public WalletBalanceListModel(WalletBalanceModel walletbalancemodel, ArrayList<WalletBalanceDetailsModel> walletbalancedetailsmodel) {
        this.walletbalancemodel = walletbalancemodel;
        this.walletbalancedetailsmodel = walletbalancedetailsmodel;
    }

    public WalletBalanceModel getWalletbalancemodel() {
        return walletbalancemodel;
    }

    public void setWalletbalancemodel(WalletBalanceModel walletbalancemodel) {
        this.walletbalancemodel = walletbalancemodel;
    }

    public ArrayList<WalletBalanceDetailsModel> getWalletbalancedetailsmodel() {
        return walletbalancedetailsmodel;
    }

    public void setWalletbalancedetailsmodel(ArrayList<WalletBalanceDetailsModel> walletbalancedetailsmodel) {
        this.walletbalancedetailsmodel = walletbalancedetailsmodel;
    }
}
