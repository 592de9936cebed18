/*
 * One offered package: id, name, price and picture count, as strings from the JSON keys. Unlike
 * the other models it has a setter, so NAME can be replaced after Gson fills the object; the other
 * fields stay as parsed.
 */
package com.pelrirel.application.model;

import com.google.gson.annotations.SerializedName;

public class PackageDetailModel {
    @SerializedName("PACKAGE_ID")
    private String PACKAGE_ID;
    @SerializedName("NAME")
    private String NAME;
    @SerializedName("PRICE")
    private String PRICE;
    @SerializedName("NO_OF_PICS")
    private String NO_OF_PICS;

    public String getPACKAGE_ID() {
        return PACKAGE_ID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getPRICE() {
        return PRICE;
    }

    public String getNO_OF_PICS() {
        return NO_OF_PICS;
    }
}
