/*
 * One row of a direct referral list: serial number, join date, member id, name, city and state,
 * each kept as the JSON string. Gson maps the keys named in @SerializedName, including "SR.NO"
 * with its dot and "ID" into loginid; absent keys stay null.
 */
package com.pelrirel.application.model;

import com.google.gson.annotations.SerializedName;

public class DirecrRefrallDetailsModel {
    @SerializedName("SR.NO")
    private String srno;
    @SerializedName("JOIN_DATE")
    private String joindate;
    @SerializedName("ID")
    private String loginid;
    @SerializedName("NAME")
    private String name;
    @SerializedName("CITY")
    private String city;
    @SerializedName("STATE")
    private String state;

    public String getSrno() {
        return srno;
    }

    public String getJoindate() {
        return joindate;
    }

    public String getLoginid() {
        return loginid;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }
}
