/*
 * A member's profile as one answer object: login id, name, email, mobile number, address, city and
 * state. Each is a string bound to its upper-case JSON key by @SerializedName. There are only
 * getters, so the values are exactly what Gson read, and a key absent from the answer leaves its
 * field null.
 */
package com.pelrirel.application.model;

import com.google.gson.annotations.SerializedName;

public class ViewProfileDetailsModel {
    @SerializedName("LOGIN_ID")
    private String loginid;
    @SerializedName("NAME")
    private String name;
    @SerializedName("EMAIL")
    private String email;
    @SerializedName("MOBILE_NO")
    private String mobile;
    @SerializedName("ADDRESS")
    private String address;
    @SerializedName("CITY")
    private String city;
    @SerializedName("STATE")
    private String state;

    public String getLoginid() {
        return loginid;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }
}
