package com.pelrirel.application.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Parses an inbox response into its 'status' object as an InboxModel and its 'ResultAttrs' array
 * as InboxDetailsModel messages. The list keeps the server's order, and an absent key leaves the
 * matching getter returning null.
 */
public class InboxListModel {
    @SerializedName("status")
    private InboxModel inboxmodel;
    @SerializedName("ResultAttrs")
    private ArrayList<InboxDetailsModel> inboxarraylistmodel;

    public InboxModel getInboxmodel() {
        return inboxmodel;
    }

    public void setInboxmodel(InboxModel inboxmodel) {
        this.inboxmodel = inboxmodel;
    }

    public ArrayList<InboxDetailsModel> getInboxarraylistmodel() {
        return inboxarraylistmodel;
    }

    public void setInboxarraylistmodel(ArrayList<InboxDetailsModel> inboxarraylistmodel) {
        this.inboxarraylistmodel = inboxarraylistmodel;
    }
}
