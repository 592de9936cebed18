package com.pelrirel.application.model;

import com.google.gson.annotations.SerializedName;

/**
 * One inbox message row mapped by Gson from upper-case keys; every field, the date included, is
 * kept as the server's String with no parsing or formatting.
 */
public class InboxDetailsModel {
    /**
     * SR.NO contains a dot, which Gson treats as part of the key name rather than as a nested
     * path.
     */
    @SerializedName("SR.NO")
    private String srno;
    @SerializedName("MAIL_DATE")
    private String maildate;
    @SerializedName("MAIL_FROM")
    private String mailfrom;
    @SerializedName("SUBJECT")
    private String subject;
    @SerializedName("DETAILS")
    private String details;

    /**
     * Arguments follow field order: serial number, date, sender, subject, details. Gson bypasses
     * this constructor and sets the fields reflectively, so any logic added here would not run for
     * parsed rows.
     */
    public InboxDetailsModel(String srno, String maildate, String mailfrom, String subject, String details) {
        this.srno = srno;
        this.maildate = maildate;
        this.mailfrom = mailfrom;
        this.subject = subject;
        this.details = details;
    }

    public String getSrno() {
        return srno;
    }

    public void setSrno(String srno) {
        this.srno = srno;
    }

    public String getMaildate() {
        return maildate;
    }

    public void setMaildate(String maildate) {
        this.maildate = maildate;
    }

    public String getMailfrom() {
        return mailfrom;
    }

    public void setMailfrom(String mailfrom) {
        this.mailfrom = mailfrom;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
