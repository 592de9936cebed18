/*
 * Parsed withdrawal report response: the "status" object goes into a WithdrawalReportModel, and
 * each "ResultAttrs" element into a WithdrawalReportDetrailsModel row.
 */
package com.pelrirel.application.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WithdrawalReportListModel {

    @SerializedName("status")

    private WithdrawalReportModel withdrawalreportmodel;

    /**
     * Null if "ResultAttrs" is absent and an empty list for "ResultAttrs":[], so callers must
     * treat both as no rows.
     */
    @SerializedName("ResultAttrs")

    private ArrayList<WithdrawalReportDetrailsModel> mywithdrawalarraylistmodel;

    public WithdrawalReportModel getWithdrawalreportmodel() {
        return withdrawalreportmodel;
    }

    public void setWithdrawalreportmodel(WithdrawalReportModel withdrawalreportmodel) {
        this.withdrawalreportmodel = withdrawalreportmodel;
    }

    public ArrayList<WithdrawalReportDetrailsModel> getMywithdrawalarraylistmodel() {
        return mywithdrawalarraylistmodel;
    }

    public void setMywithdrawalarraylistmodel(ArrayList<WithdrawalReportDetrailsModel> mywithdrawalarraylistmodel) {
        this.mywithdrawalarraylistmodel = mywithdrawalarraylistmodel;
    }
}
