package com.pelrirel.application.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Top-level e-wallet response: 'status' becomes an EwalletModel and 'ResultAttrs' becomes a list
 * of EwalletDetaailsmodel rows.
 */
public class EwalletListModel {
    @SerializedName("status")
    private EwalletModel ewalletmodel;
    @SerializedName("ResultAttrs")
    private ArrayList<EwalletDetaailsmodel> ewalletdetailsarraylist;

    /**
     * Declaring this two-argument constructor removes the implicit no-argument one, so Gson
     * creates parsed instances without running it. The constructor serves code that assembles a
     * list model directly, and the list passed in is stored as given, not copied.
     */
    public EwalletListModel(EwalletModel ewalletmodel, ArrayList<EwalletDetaailsmodel> ewalletdetailsarraylist) {
        this.ewalletmodel = ewalletmodel;
        this.ewalletdetailsarraylist = ewalletdetailsarraylist;
    }

    public EwalletModel getEwalletmodel() {
        return ewalletmodel;
    }

    public void setEwalletmodel(EwalletModel ewalletmodel) {
        this.ewalletmodel = ewalletmodel;
    }

    public ArrayList<EwalletDetaailsmodel> getEwalletdetailsarraylist() {
        return ewalletdetailsarraylist;
    }

    public void setEwalletdetailsarraylist(ArrayList<EwalletDetaailsmodel> ewalletdetailsarraylist) {
        this.ewalletdetailsarraylist = ewalletdetailsarraylist;
    }
}
