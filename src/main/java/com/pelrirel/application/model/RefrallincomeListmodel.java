/*
 * Parsed response whose "status" object goes into a RefrallIncomeModel and whose "ResultAttrs"
 * array becomes a list of ReftallIncomeDetailModel rows.
 */
package com.pelrirel.application.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RefrallincomeListmodel {

    @SerializedName("status")

    private RefrallIncomeModel refrallincomemodel;

    /**
     * The blank line between the annotation and the field does not matter, because the annotation
     * still binds to the field below it. A missing key leaves the list null.
     */
    @SerializedName("ResultAttrs")

    private ArrayList<ReftallIncomeDetailModel> refrallincomedetailsarraylist;

    public RefrallIncomeModel getRefrallincomemodel() {
        return refrallincomemodel;
    }

    public void setRefrallincomemodel(RefrallIncomeModel refrallincomemodel) {
        this.refrallincomemodel = refrallincomemodel;
    }

    public ArrayList<ReftallIncomeDetailModel> getRefrallincomedetailsarraylist() {
        return refrallincomedetailsarraylist;
    }

    public void setRefrallincomedetailsarraylist(ArrayList<ReftallIncomeDetailModel> refrallincomedetailsarraylist) {
        this.refrallincomedetailsarraylist = refrallincomedetailsarraylist;
    }
}
