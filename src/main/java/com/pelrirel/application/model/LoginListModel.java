package com.pelrirel.application.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson target for the login response, splitting it into the 'status' object as a LoginModel and
 * the 'ResultAttrs' array as LoginDetailsModel entries. Setters replace the whole field, and a
 * missing key yields null from the matching getter.
 */
public class LoginListModel {
    @SerializedName("status")
    private LoginModel loginmodel;
    @SerializedName("ResultAttrs")
    private ArrayList<LoginDetailsModel>logindetailsarraylistmodel;

    public LoginModel getLoginmodel() {
        return loginmodel;
    }

    public void setLoginmodel(LoginModel loginmodel) {
        this.loginmodel = loginmodel;
    }

    public ArrayList<LoginDetailsModel> getLogindetailsarraylistmodel() {
        return logindetailsarraylistmodel;
    }

    public void setLogindetailsarraylistmodel(ArrayList<LoginDetailsModel> logindetailsarraylistmodel) {
        this.logindetailsarraylistmodel = logindetailsarraylistmodel;
    }
}
