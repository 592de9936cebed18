package com.pelrirel.application.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Wraps only the 'ResultAttrs' array of a response, parsing each element into a
 * BitcoinAddressModel; other top-level keys, such as a status object, are ignored by Gson because
 * no field claims them.
 */
public class BitcoinAddressListModel {
    @SerializedName("ResultAttrs")
    private ArrayList<BitcoinAddressModel> bitcoinAddressModelArrayList;

    public ArrayList<BitcoinAddressModel> getBitcoinAddressModelArrayList() {
        return bitcoinAddressModelArrayList;
    }

    public void setBitcoinAddressModelArrayList(ArrayList<BitcoinAddressModel> bitcoinAddressModelArrayList) {
        this.bitcoinAddressModelArrayList = bitcoinAddressModelArrayList;
    }
}
