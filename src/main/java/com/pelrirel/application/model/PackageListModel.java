/*
 * Wraps only the "ResultAttrs" array of a package response as a list of PackageDetailModel rows; a
 * "status" key in the response is not mapped, and Gson skips it.
 */
package com.pelrirel.application.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PackageListModel {

    @SerializedName("ResultAttrs")
    private ArrayList<PackageDetailModel> packageDetailModelArrayList;


    public ArrayList<PackageDetailModel> getPackageDetailModelArrayList() {
        return packageDetailModelArrayList;
    }

    public void setPackageDetailModelArrayList(ArrayList<PackageDetailModel> packageDetailModelArrayList) {
        this.packageDetailModelArrayList = packageDetailModelArrayList;
    }
}
