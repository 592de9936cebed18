/*
 * Parsed wallet request response: "status" becomes a WalletRequestStatusModel, and "ResultAttrs"
 * becomes a list of WalletRequestModel rows.
 */
package com.pelrirel.application.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WalletListRequestModel {

    @SerializedName("status")
    private WalletRequestStatusModel walletRequestStatusModel;

    /**
     * The line break between the modifier and the type is only layout. Gson maps "ResultAttrs"
     * here, and a response without that key leaves the list null rather than empty.
     */
    @SerializedName("ResultAttrs")
    private
    ArrayList<WalletRequestModel> walletRequestModelArrayList;

    public WalletRequestStatusModel getWalletRequestStatusModel() {
        return walletRequestStatusModel;
    }

    public void setWalletRequestStatusModel(WalletRequestStatusModel walletRequestStatusModel) {
        this.walletRequestStatusModel = walletRequestStatusModel;
    }

    public ArrayList<WalletRequestModel> getWalletRequestModelArrayList() {
        return walletRequestModelArrayList;
    }

    public void setWalletRequestModelArrayList(ArrayList<WalletRequestModel> walletRequestModelArrayList) {
        this.walletRequestModelArrayList = walletRequestModelArrayList;
    }
}
