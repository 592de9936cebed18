package com.pelrirel.application.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson target for a response whose 'ResultAttrs' array becomes a list of ApprovedDataModel rows
 * and whose 'status' object becomes an ApprovedStatusModel. If either key is missing from the
 * JSON, Gson leaves that field null, so callers should check it before iterating.
 */
public class ApprovedListModel {
    @SerializedName("ResultAttrs")
    private ArrayList<ApprovedDataModel> approvedDataModelArrayList;
    @SerializedName("status")
    private ApprovedStatusModel approvedStatusModel;

    public ApprovedStatusModel getApprovedStatusModel() {
        return approvedStatusModel;
    }

    public void setApprovedStatusModel(ApprovedStatusModel approvedStatusModel) {
        this.approvedStatusModel = approvedStatusModel;
    }

    public ArrayList<ApprovedDataModel> getApprovedDataModelArrayList() {
        return approvedDataModelArrayList;
    }

    public void setApprovedDataModelArrayList(ArrayList<ApprovedDataModel> approvedDataModelArrayList) {
        this.approvedDataModelArrayList = approvedDataModelArrayList;
    }
}
