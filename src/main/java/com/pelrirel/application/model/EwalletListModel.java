package com.pelrirel.application.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EwalletListModel {
    @SerializedName("status")
    private EwalletModel ewalletmodel;
    @SerializedName("ResultAttrs")
    private ArrayList<EwalletDetaailsmodel>Ewalletdetailsarraylist;

    public EwalletListModel(EwalletModel ewalletmodel, ArrayList<EwalletDetaailsmodel> ewalletdetailsarraylist) {
        this.ewalletmodel = ewalletmodel;
        Ewalletdetailsarraylist = ewalletdetailsarraylist;
    }

    public EwalletModel getEwalletmodel() {
        return ewalletmodel;
    }

    public void setEwalletmodel(EwalletModel ewalletmodel) {
        this.ewalletmodel = ewalletmodel;
    }

    public ArrayList<EwalletDetaailsmodel> getEwalletdetailsarraylist() {
        return Ewalletdetailsarraylist;
    }

    public void setEwalletdetailsarraylist(ArrayList<EwalletDetaailsmodel> ewalletdetailsarraylist) {
        Ewalletdetailsarraylist = ewalletdetailsarraylist;
    }
}
