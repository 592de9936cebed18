/*
 * Holds the endpoint strings for the web service, most built at class initialisation by appending
 * a script name and query string to BASE_URL. Most end in an open parameter such as member_id=,
 * login_id=, btc=, package_id= or username=, so callers must append that value before sending. A
 * few, such as UPDATE, REGISTRATION, UPDATE_NOTIFICATION and UPLOAD_WORK, carry no query string at
 * all. Every value is a compile-time constant String, so Java inlines it into the classes that use
 * it, and changing one requires recompiling those classes.
 */
package com.pelrirel.application.model;

public class AppConstants {
    /**
     * Ends in a slash, so each concatenation below adds only the script name.
     */
    public static final String BASE_URL = "http://www.imageportal.example/AndroidApp/WebServices/";


    /*For Packages list*/
    public static final String PACKAGES=BASE_URL+"packages.php?Service=Packages&key=YOUR_API_KEY";

    /**
     * Takes login_id rather than member_id; %20 encodes the space in the service name, and the id
     * is appended after the final '='.
     */
    public static final String FETCH_TOTAL_TEAM=BASE_URL+"Associate_Panel_WebService.php?Service=Total%20Team&&key=YOUR_API_KEY&login_id=";
    public static final String FETCH_WALLET_BALANC=BASE_URL+"Associate_Panel_WebService.php?Service=Wallet-Balance&&key=YOUR_API_KEY&&member_id=";
    public static final String FETCH_MY_PACKAGE=BASE_URL+"Associate_Panel_WebService.php?Service=My-Package&&key=YOUR_API_KEY&&member_id=";
    /**
     * Spelled out in full instead of using BASE_URL, so editing BASE_URL does not change this one,
     * FETCH_ASSIGNMENT_INCOME_HOME or LOGIN.
     */
    public static final String FETCH_ASSIGMENT_INCOME="http://imageportal.example/AndroidApp/WebServices/Associate_Panel_WebService.php?Service=Assignment-Income&key=YOUR_API_KEY&member_id=";
    public static final String FETCH_ASSIGNMENT_INCOME_HOME="http://imageportal.example/AndroidApp/WebServices/assignment_income.php?Service=Earning&key=YOUR_API_KEY&member_id=";
    public static final String FETCH_EWALLET=BASE_URL+"Associate_Panel_WebService.php?Service=E-Wallet&key=YOUR_API_KEY&member_id=";
    public static final String BITCOIN_ADDRESS=BASE_URL+"Associate_Panel_WebService.php?Service=Bitcoin%20Address&key=YOUR_API_KEY";
    /**
     * Ends with btc=, so the caller appends that value and adds any further parameters itself.
     */
    public static final String ADD_WALLET_REQUEST=BASE_URL+"Associate_Panel_WebService.php?Service=Wallet%20Request&key=YOUR_API_KEY&btc=";
    public static final String FETCH_DIRECR_REFRALL=BASE_URL+"Associate_Panel_WebService.php?Service=My-Referrals&&key=YOUR_API_KEY&&member_id=";
    public static final String FETCH_REFRALL_INCOME=BASE_URL+"Associate_Panel_WebService.php?Service=Referral-income&&key=YOUR_API_KEY&&member_id=";
    public static final String FETCH_WIDTHDRO_REPORT=BASE_URL+"Associate_Panel_WebService.php?Service=Withdraw-Report&&key=YOUR_API_KEY&&member_id=";
    public static final String TRANSFER_WALLET=BASE_URL+"Associate_Panel_WebService.php?Service=Transfer-Wallet&&key=YOUR_API_KEY&&member_id=";
    public static final String WITHDRAW=BASE_URL+"Associate_Panel_WebService.php?Service=Withdraw&&key=YOUR_API_KEY&&member_id=";
    /**
     * Keyed by package_id rather than member_id, so any member parameter must be added by the
     * caller.
     */
    public static final String BUY_NEW_PACKAGE=BASE_URL+"Associate_Panel_WebService.php?Service=Buy%20Packages&&key=YOUR_API_KEY&&package_id=";
    public static final String FETCH_MAIL_INBOX=BASE_URL+"Associate_Panel_WebService.php?Service=Inbox&&key=YOUR_API_KEY&&member_id=";
    public static final String FETCH_MAIL_OUTBOX=BASE_URL+"Associate_Panel_WebService.php?Service=OutBox&&key=YOUR_API_KEY&&member_id=";
    public static final String FETCH_LIST_WALLET_REQUEST=BASE_URL+"Associate_Panel_WebService.php?Service=List%20Request&key=YOUR_API_KEY&member_id=";
    public static final String MAIL_COMPOSE_MESSAGE=BASE_URL+"Associate_Panel_WebService.php?Service=Compose&&key=YOUR_API_KEY&&member_id=";

    /**
     * The four work lists differ only in the type parameter: Pending, Unverified, Approved or
     * Expired.
     */
    public static final String PENDING=BASE_URL+"work.php?Service=Work&type=Pending&key=YOUR_API_KEY&member_id=";
    public static final String UNVERIFIED=BASE_URL+"work.php?Service=Work&type=Unverified&key=YOUR_API_KEY&member_id=";
    public static final String APPROVED=BASE_URL+"work.php?Service=Work&type=Approved&key=YOUR_API_KEY&member_id=";
    public static final String EXPIRED=BASE_URL+"work.php?Service=Work&type=Expired&key=YOUR_API_KEY&member_id=";

    public static final String ELITE_MEMBER=BASE_URL+"Associate_Panel_WebService.php?Service=Elite-Associate&type=Pending&key=YOUR_API_KEY&member_id=";

    public static final String HOME_ORDER_DETAILS=BASE_URL+"home.php?Service=Order-Details&&key=YOUR_API_KEY&&member_id=";
    public static final String HOME_WORK_DETAILS=BASE_URL+"home.php?Service=Work-Details&&key=YOUR_API_KEY&&member_id=";

    public static final String VIEW_PROFILE=BASE_URL+"view_profile.php?Service=View-Profile&key=YOUR_PROFILE_API_KEY&member_id=";
    /**
     * No query string here, so every parameter this script needs must be supplied by the caller.
     */
    public static final String UPDATE=BASE_URL+"edit_profile.php";
    /**
     * Ends with username=, so any remaining login parameters must be appended after the username.
     */
    public static final String LOGIN="https://www.imageportal.example/AndroidApp/WebServices/Associate_Panel_WebService.php?Service=Login&username=";
    public static final String REGISTRATION=BASE_URL+"Associate_Panel_WebService.php";

    /**
     * Carries no key parameter, unlike most endpoints above; the caller appends the member id and
     * any further fields.
     */
    public static final String CHANGE_PASSWORD=BASE_URL+"Associate_Panel_WebService.php?Service=ChangePassword&member_id=";

    public static final String UPDATE_NOTIFICATION=BASE_URL+"update_notification_id.php";

    public static final String UPLOAD_WORK=BASE_URL+"upload_work.php";
    /**
     * Ends with a slash, so a relative image path is appended directly to form the full URL.
     */
    public static final String WORK_IMAGE=BASE_URL+"images/";
}
