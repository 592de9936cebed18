/*
 * Status code and message of a service answer. WithdrawNowActivity shows the message as a toast
 * and closes only when the code text equals "200", ignoring case.
 */
package com.pelrirel.application.model;

import com.google.gson.annotations.SerializedName;

public class OutBoxDetailsModel {
    @SerializedName("StatusCode")
    private String statusCode;
    @SerializedName("StatusMessage")
    private String statusMessage;

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
