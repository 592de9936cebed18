/*
 * Member id and login id from a login answer. Screens take MEMBER_ID from the first such entry to
 * build their service URLs.
 */
package com.pelrirel.application.model;

import com.google.gson.annotations.SerializedName;

public class LoginDetailsModel {
    @SerializedName("MEMBER_ID")
    private String memberid;
    @SerializedName("LOGIN_ID")
    private String loginid;

    public String getMemberid() {
        return memberid;
    }

    public String getLoginid() {
        return loginid;
    }
}
