/*
 * Status code and message of a login answer, both strings from the StatusCode and StatusMessage
 * keys; absent keys stay null.
 */
package com.pelrirel.application.model;

import com.google.gson.annotations.SerializedName;

public class LoginModel {
    @SerializedName("StatusCode")
    private String statuscode;
    @SerializedName("StatusMessage")
    private String statusmessage;

    public String getStatuscode() {
        return statuscode;
    }

    public String getStatusmessage() {
        return statusmessage;
    }
}
