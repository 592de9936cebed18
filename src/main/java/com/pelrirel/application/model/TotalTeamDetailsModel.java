package com.pelrirel.application.model;

import com.google.gson.annotations.SerializedName;

/**
 * One member row inside a GENERATION list. All eight values, including JOIN_DATE and MOBILE_NO,
 * stay strings, so leading zeros and formatting are kept exactly as sent.
 */
public class TotalTeamDetailsModel {

    @SerializedName("SR.NO")
    private String srno;

    @SerializedName("JOIN_DATE")
    private String joindate;

    /**
     * Field names such as ide and mono differ from the JSON keys. Only the annotation values
     * decide the mapping.
     */
    @SerializedName("ID")
    private String ide;

    @SerializedName("NAME")
    private String name;

    @SerializedName("MOBILE_NO")
    private String mono;

    @SerializedName("STATE")
    private String state;

    @SerializedName("CITY")
    private String city;

    @SerializedName("INTRODUCER")
    private String introducer;

    /**
     * Gson parsing does not run this constructor. It exists for building rows in code.
     */
    public TotalTeamDetailsModel(String srno, String joindate, String ide, String name, String mono, String state, String city, String introducer) {
        this.srno = srno;
        this.joindate = joindate;
        this.ide = ide;
        this.name = name;
        this.mono = mono;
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

    public String getIde() {
        return ide;
    }

    public void setIde(String ide) {
        this.ide = ide;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMono() {
        return mono;
    }

    public void setMono(String mono) {
        this.mono = mono;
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
