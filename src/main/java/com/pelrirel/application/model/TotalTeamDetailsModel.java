/*
 * One team member row, mapping eight upper-case JSON keys such as "JOIN_DATE", "MOBILE_NO" and
 * "INTRODUCER" onto String fields. Rows of this shape fill each of the five per-generation lists
 * of TotalTeamGenerationList. Every value, including the ID and mobile number, stays a String, so
 * text is kept exactly as sent, leading zeros included.
 */
package com.pelrirel.application.model;

import com.google.gson.annotations.SerializedName;

public class TotalTeamDetailsModel {

    /**
     * Matched to "SR.NO" exactly, dot included. For {"SR.NO":"1","NAME":"A"}, Gson sets srno to
     * "1" and name to "A" and leaves the other six fields null.
     */
    @SerializedName("SR.NO")
    private String srno;

    @SerializedName("JOIN_DATE")
    private String joindate;

    /**
     * Only the annotation values decide the mapping, not the field names.
     */
    @SerializedName("ID")
    private String id;

    @SerializedName("NAME")
    private String name;

    @SerializedName("MOBILE_NO")
    private String mobileno;

    @SerializedName("STATE")
    private String state;

    @SerializedName("CITY")
    private String city;

    @SerializedName("INTRODUCER")
    private String introducer;

    /**
     * Gson does not call this constructor when parsing and fills the fields directly instead, so
     * this code runs only for rows made by hand.
     */
    public TotalTeamDetailsModel(String srno, String joindate, String id, String name, String mobileno, String state, String city, String introducer) {
        this.srno = srno;
        this.joindate = joindate;
        this.id = id;
        this.name = name;
        this.mobileno = mobileno;
        this.state = state;
        this.city = city;
        this.introducer = introducer;
    }

    public String getSrno() {
        return srno;
    }

    public void setSrno(String srno) {
        this.srno = srno;
    }

    public String getJoindate() {
        return joindate;
    }

    public void setJoindate(String joindate) {
        this.joindate = joindate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIntroducer() {
        return introducer;
    }

    public void setIntroducer(String introducer) {
        this.introducer = introducer;
    }
}
