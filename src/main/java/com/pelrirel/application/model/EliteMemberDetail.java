/*
 * A member's name and ACHIEVER value, read as strings by Gson from the keys named in
 * @SerializedName; missing keys stay null.
 */
package com.pelrirel.application.model;

import com.google.gson.annotations.SerializedName;

public class EliteMemberDetail {
    @SerializedName("MEMBER_NAME")
    private String memberName;
    @SerializedName("ACHIEVER")
    private String achiver;

    public String getMemberName() {
        return memberName;
    }

    public String getAchiver() {
        return achiver;
    }
}
