package com.pelrirel.application.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Holds only the 'ResultAttrs' array of the response as EliteMemberDetail objects; with no status
 * field, any status object in the JSON is dropped during parsing.
 */
public class EliteMemberList {
    @SerializedName("ResultAttrs")
    private ArrayList<EliteMemberDetail> eliteMemberDetailArrayList;

    public ArrayList<EliteMemberDetail> getEliteMemberDetailArrayList() {
        return eliteMemberDetailArrayList;
    }

    public void setEliteMemberDetailArrayList(ArrayList<EliteMemberDetail> eliteMemberDetailArrayList) {
        this.eliteMemberDetailArrayList = eliteMemberDetailArrayList;
    }
}
