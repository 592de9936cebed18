/*
 * Parsed profile response: "status" goes into a ViewProfileModel, and the "ResultAttrs" array into
 * ViewProfileDetailsModel rows read through the getters.
 */
package com.pelrirel.application.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ViewProfileListModel {

    @SerializedName("status")
    private ViewProfileModel viewprofilemodel;

    /**
     * Typed as a list, so a caller wanting a single profile reads element 0. It must handle a null
     * list when the key is missing and an empty list when the array is empty.
     */
    @SerializedName("ResultAttrs")
    private ArrayList<ViewProfileDetailsModel> viewprofiledetailsarraylistmodel;

    public ViewProfileModel getViewprofilemodel() {
        return viewprofilemodel;
    }

    public void setViewprofilemodel(ViewProfileModel viewprofilemodel) {
        this.viewprofilemodel = viewprofilemodel;
    }

    public ArrayList<ViewProfileDetailsModel> getViewprofiledetailsarraylistmodel() {
        return viewprofiledetailsarraylistmodel;
    }

    public void setViewprofiledetailsarraylistmodel(ArrayList<ViewProfileDetailsModel> viewprofiledetailsarraylistmodel) {
        this.viewprofiledetailsarraylistmodel = viewprofiledetailsarraylistmodel;
    }
}
