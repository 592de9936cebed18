package com.pelrirel.application.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Holds the package response: the 'status' object is parsed into a MyPackageModel and each
 * 'ResultAttrs' element into a MyPackagesDetailsModel. The getter returns the stored list itself,
 * so changes made through it alter this model's contents.
 */
public class MyPackagesdListModel {
    @SerializedName("status")
    private MyPackageModel mypackagemodel;
    @SerializedName("ResultAttrs")
    private ArrayList<MyPackagesDetailsModel>mypackagesarraylistmodel;

    public MyPackageModel getMypackagemodel() {
        return mypackagemodel;
    }

    public void setMypackagemodel(MyPackageModel mypackagemodel) {
        this.mypackagemodel = mypackagemodel;
    }

    public ArrayList<MyPackagesDetailsModel> getMypackagesarraylistmodel() {
        return mypackagesarraylistmodel;
    }

    public void setMypackagesarraylistmodel(ArrayList<MyPackagesDetailsModel> mypackagesarraylistmodel) {
        this.mypackagesarraylistmodel = mypackagesarraylistmodel;
    }
}
