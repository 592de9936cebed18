package com.pelrirel.application.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Parses a referral response, turning the 'status' object into a DirectRefrallModel and each
 * 'ResultAttrs' element into a DirecrRefrallDetailsModel. Only the annotated keys matter to Gson,
 * so the Java field names can change without affecting parsing. Missing keys leave the fields
 * null.
 */
public class DirectRefrallListModel {
    @SerializedName("status")
    private DirectRefrallModel direcrrefrallmodel;
    @SerializedName("ResultAttrs")
    private ArrayList<DirecrRefrallDetailsModel>directrefralldetailsarraymodel;

    public DirectRefrallModel getDirecrrefrallmodel() {
        return direcrrefrallmodel;
    }

    public void setDirecrrefrallmodel(DirectRefrallModel direcrrefrallmodel) {
        this.direcrrefrallmodel = direcrrefrallmodel;
    }

    public ArrayList<DirecrRefrallDetailsModel> getDirectrefralldetailsarraymodel() {
        return directrefralldetailsarraymodel;
    }

    public void setDirectrefralldetailsarraymodel(ArrayList<DirecrRefrallDetailsModel> directrefralldetailsarraymodel) {
        this.directrefralldetailsarraymodel = directrefralldetailsarraymodel;
    }
}
