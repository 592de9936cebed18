/*
 * One purchased package row: serial number, date, package name, amount and picture count. All are
 * kept as the strings sent, so any arithmetic on amount or count needs parsing first. Gson maps
 * the upper-case keys, and missing ones stay null.
 */
package com.pelrirel.application.model;

import com.google.gson.annotations.SerializedName;

public class MyPackagesDetailsModel {
    @SerializedName("SR.NO")
    private String srno;
    @SerializedName("DATE")
    private String date;
    @SerializedName("PACKAGE_NAME")
    private String packagename;
    @SerializedName("AMOUNT")
    private String amount;
    @SerializedName("NO_OF_PICS")
    private String noofpics;

    public String getSrno() {
        return srno;
    }

    public String getDate() {
        return date;
    }

    public String getPackagename() {
        return packagename;
    }

    public String getAmount() {
        return amount;
    }

    public String getNoofpics() {
        return noofpics;
    }
}
