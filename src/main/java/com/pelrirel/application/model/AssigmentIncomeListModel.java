package com.pelrirel.application.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Top-level Gson target for the assignment income response: the 'status' object maps to
 * AssigmentIncomeModel and the 'ResultAttrs' array to AssigmentIncomeDetailsModel rows, in the
 * order the server sends them. A missing key leaves its field null.
 */
public class AssigmentIncomeListModel {
    @SerializedName("status")
    private AssigmentIncomeModel assigmentincomemodel;
    @SerializedName("ResultAttrs")
    private ArrayList<AssigmentIncomeDetailsModel>assigmentincomedetaillist;

    public AssigmentIncomeModel getAssigmentincomemodel() {
        return assigmentincomemodel;
    }

    public void setAssigmentincomemodel(AssigmentIncomeModel assigmentincomemodel) {
        this.assigmentincomemodel = assigmentincomemodel;
    }

    public ArrayList<AssigmentIncomeDetailsModel> getAssigmentincomedetaillist() {
        return assigmentincomedetaillist;
    }

    public void setAssigmentincomedetaillist(ArrayList<AssigmentIncomeDetailsModel> assigmentincomedetaillist) {
        this.assigmentincomedetaillist = assigmentincomedetaillist;
    }
}
