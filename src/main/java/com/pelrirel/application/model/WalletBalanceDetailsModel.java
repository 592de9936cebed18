/*
 * Wallet and work totals from one answer object: credit, debit and balance, order count and
 * amount, and work totals with approved and pending counts. Every figure is the string the service
 * sent, so a screen can show it as is, but any sum or comparison must parse it first. Gson binds
 * each field to its upper-case key, and absent keys stay null.
 */
package com.pelrirel.application.model;

import com.google.gson.annotations.SerializedName;

public class WalletBalanceDetailsModel {
    @SerializedName("TOTAL_CREDIT")
    private String totalcredit;
    @SerializedName("TOTAL_DEBIT")
    private String totaldebit;
    @SerializedName("TOTAL_BALANCE")
    private String totalbalance;
    @SerializedName("TOTAL_ORDER")
    private String totalOrder;
    @SerializedName("TOTAL_AMOUNT")
    private String totalAmount;
    @SerializedName("TOTAL_WORK")
    private String totalWork;
    @SerializedName("APPROVED")
    private String approved;
    @SerializedName("PENDING")
    private String pending;

    public String getTotalcredit() {
        return totalcredit;
    }

    public String getTotaldebit() {
        return totaldebit;
    }

    public String getTotalbalance() {
        return totalbalance;
    }

    public String getTotalOrder() {
        return totalOrder;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTotalWork() {
        return totalWork;
    }

    public String getApproved() {
        return approved;
    }

    public String getPending() {
        return pending;
    }
}
