package com.pelrirel.application.model;

import com.google.gson.annotations.SerializedName;

/**
 * Single element holding the value of the BITCOIN_ADDRESS key as a String, or null when that key
 * is absent.
 */
public class BitcoinAddressModel {
    @SerializedName("BITCOIN_ADDRESS")
    private String bitcoinAddress;

    public String getBitcoinAddress() {
        return bitcoinAddress;
    }

    public void setBitcoinAddress(String bitcoinAddress) {
        this.bitcoinAddress = bitcoinAddress;
    }
}
