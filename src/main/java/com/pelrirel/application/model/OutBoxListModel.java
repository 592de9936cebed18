/*
 * Holds one parsed outbox response: Gson maps the "status" object into an OutBoxDetailsModel and
 * the "ResultAttrs" array into a list of OutBoxModel rows.
 */
package com.pelrirel.application.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OutBoxListModel {

    /**
     * Null when the key is absent and empty for an empty array, so callers must check both.
     */
    @SerializedName("ResultAttrs")
    private ArrayList<OutBoxModel> outboxarraylistmodel;

    @SerializedName("status")
    private OutBoxDetailsModel outboxdetailsmodel;

    public ArrayList<OutBoxModel> getOutboxarraylistmodel() {
        return outboxarraylistmodel;
    }

    public void setOutboxarraylistmodel(ArrayList<OutBoxModel> outboxarraylistmodel) {
        this.outboxarraylistmodel = outboxarraylistmodel;
    }

    public OutBoxDetailsModel getOutboxdetailsmodel() {
        return outboxdetailsmodel;
    }

    public void setOutboxdetailsmodel(OutBoxDetailsModel outboxdetailsmodel) {
        this.outboxdetailsmodel = outboxdetailsmodel;
    }
}
