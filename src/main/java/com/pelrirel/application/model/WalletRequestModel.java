/*
 * One wallet request row: serial number, date, BTC amount, transaction id and status, read as
 * strings by Gson from the upper-case keys. WalletListRequestActivity shows the date, BTC amount,
 * transaction id and status; the serial number is parsed but not shown there.
 */
package com.pelrirel.application.model;

import com.google.gson.annotations.SerializedName;

public class WalletRequestModel {
    @SerializedName("SR.NO")
    private String srno;
    @SerializedName("DATE")
    private String date;
    @SerializedName("BTC")
    private String btc;
    @SerializedName("TRANSACTION_ID")
    private String transactionid;
    @SerializedName("STATUS")
    private String status;

    public String getSrno() {
        return srno;
    }

    public String getDate() {
        return date;
    }

    public String getBtc() {
        return btc;
    }

    public String getTransactionid() {
        return transactionid;
    }

    public String getStatus() {
        return status;
    }
}
