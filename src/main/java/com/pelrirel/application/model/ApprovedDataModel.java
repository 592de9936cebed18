/*
 * Holds one approved work entry parsed by Gson from upper-case JSON keys. Every field is a string,
 * and a key missing from the answer leaves its field null. There are only getters, so Gson alone
 * fills the object.
 */
package com.pelrirel.application.model;

import com.google.gson.annotations.SerializedName;

public class ApprovedDataModel {
    @SerializedName("SR_NO")
    private String SR_NO;
    @SerializedName("WORK_ID")
    private String WORK_ID;
    @SerializedName("NEWID")
    private String NEWID;
    @SerializedName("TITLE")
    private String TITLE;
    @SerializedName("DATE")
    private String DATE;

    public String getSR_NO() {
        return SR_NO;
    }

    public String getWORK_ID() {
        return WORK_ID;
    }

    public String getNEWID() {
        return NEWID;
    }

    public String getTITLE() {
        return TITLE;
    }

    public String getDATE() {
        return DATE;
    }
}
