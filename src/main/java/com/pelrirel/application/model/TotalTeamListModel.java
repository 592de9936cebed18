/*
 * Top-level team response: the "status" object is parsed into a TotalTeamModel, and "ResultAttrs"
 * into a list of TotalTeamGenerationList objects that split members by generation.
 */
package com.pelrirel.application.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TotalTeamListModel {
    @SerializedName("status")
    private TotalTeamModel totalteammodel;

    /**
     * A list of generation objects rather than of members, so reaching a member takes two steps:
     * pick an element, then one of its five generation lists.
     */
    @SerializedName("ResultAttrs")
    private ArrayList<TotalTeamGenerationList> totalteamdetailsarraylistmodel;

    public TotalTeamModel getTotalteammodel() {
        return totalteammodel;
    }

    public void setTotalteammodel(TotalTeamModel totalteammodel) {
        this.totalteammodel = totalteammodel;
    }

    public ArrayList<TotalTeamGenerationList> getTotalteamdetailsarraylistmodel() {
        return totalteamdetailsarraylistmodel;
    }

    public void setTotalteamdetailsarraylistmodel(ArrayList<TotalTeamGenerationList> totalteamdetailsarraylistmodel) {
        this.totalteamdetailsarraylistmodel = totalteamdetailsarraylistmodel;
    }

}
