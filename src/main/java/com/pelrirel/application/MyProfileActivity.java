/*
 * Read-only view of the signed-in member's profile. One GET to VIEW_PROFILE, keyed by the stored
 * member id, fills seven labels, including the login id that the edit form leaves out. The dialog
 * blocks the screen from just before the request until either callback runs. Only the first
 * profile entry in the reply is used.
 */
package com.pelrirel.application;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.pelrirel.application.custom.GetServiceCall;
import com.pelrirel.application.custom.PrefUtils;
import com.pelrirel.application.model.AppConstants;
import com.pelrirel.application.model.ViewProfileDetailsModel;
import com.pelrirel.application.model.ViewProfileListModel;

public class MyProfileActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private ProgressDialog progressDialog;
    private TextView txtloginid, txtname, txtemail, txtmobile, txtaddress, txtcity, txtstate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        txtloginid = (TextView) findViewById(R.id.txtloginid);
        txtname = (TextView) findViewById(R.id.txtname);
        txtemail = (TextView) findViewById(R.id.txtemail);
        txtmobile = (TextView) findViewById(R.id.txtmobile);
        txtaddress = (TextView) findViewById(R.id.txtaddress);
        txtcity = (TextView) findViewById(R.id.txtcity);
        txtstate = (TextView) findViewById(R.id.txtstate);
        // The toolbar is configured before the request so the title is visible under the dialog.
        setToolbar();

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        new GetServiceCall(AppConstants.VIEW_PROFILE + PrefUtils.getUser(this).getLogindetailsarraylistmodel().get(0).getMemberid(), GetServiceCall.TYPE_JSONOBJECT) {
            @Override
            public void response(String response) {
                progressDialog.dismiss();
                Log.e("response", "" + response);
                ViewProfileListModel viewProfileListModel = new GsonBuilder().create().fromJson(response, ViewProfileListModel.class);
                // The first entry of the profile list is taken; the labels are then set straight
                // from its getters.
                ViewProfileDetailsModel profile = viewProfileListModel.getViewprofiledetailsarraylistmodel().get(0);
                txtloginid.setText(profile.getLoginid());
                txtname.setText(profile.getName());
                txtemail.setText(profile.getEmail());
                txtmobile.setText(profile.getMobile());
                txtaddress.setText(profile.getAddress());
                txtcity.setText(profile.getCity());
                txtstate.setText(profile.getState());
            }

            @Override
            public void error(VolleyError error) {
                // On failure the dialog is dismissed and the labels keep their layout defaults.
                progressDialog.dismiss();
            }
        }.call();
    }

    /**
     * Sets "My Profile" in the custom title view and makes the navigation icon close the screen.
     */
    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("");
            ((TextView) toolbar.findViewById(R.id.txtTitle)).setText("My Profile");
            setSupportActionBar(toolbar);
            toolbar.setNavigationIcon(R.drawable.ic_action_name);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }
}
