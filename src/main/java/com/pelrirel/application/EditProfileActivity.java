/*
 * Loads the signed-in member's profile into six editable fields and posts the edited values back
 * to the server. The stored user's member id keys both the GET that fills the form and the
 * member_id field of the update POST. onCreate wires the views first, then starts the fetch while
 * a progress dialog blocks the screen. The update button checks the fields and, only when every
 * field is filled, sends one form POST. A status of "200" in the reply closes the screen.
 */
package com.pelrirel.application;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.GsonBuilder;
import com.pelrirel.application.custom.GetServiceCall;
import com.pelrirel.application.custom.PrefUtils;
import com.pelrirel.application.model.AppConstants;
import com.pelrirel.application.model.OutBoxListModel;
import com.pelrirel.application.model.ViewProfileDetailsModel;
import com.pelrirel.application.model.ViewProfileListModel;

import java.util.HashMap;
import java.util.Map;

public class EditProfileActivity extends AppCompatActivity {

    /**
     * The title bar; it stays null if the layout has no R.id.toolbar, and setToolbar handles that
     * case.
     */
    private Toolbar toolbar;
    private Button btnupdate;
    private EditText edtname, edtemail, edtmobile, edtaddress, edtcity, edtstate;
    /**
     * Shared by the load and the submit; the submit replaces it, so each callback dismisses
     * whichever dialog was shown last.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        edtname = (EditText) findViewById(R.id.edtname);
        edtemail = (EditText) findViewById(R.id.edtemail);
        edtmobile = (EditText) findViewById(R.id.edtmobile);
        edtaddress = (EditText) findViewById(R.id.edtaddress);
        edtcity = (EditText) findViewById(R.id.edtcity);
        edtstate = (EditText) findViewById(R.id.edtstate);
        btnupdate = (Button) findViewById(R.id.btnupdate);
        // The toolbar is set up before the request starts, so the title shows while the dialog is
        // up.
        setToolbar();

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        // The URL is VIEW_PROFILE with the member id appended. This assumes a user was saved at
        // login and that its login-details list has at least one entry.
        new GetServiceCall(AppConstants.VIEW_PROFILE + PrefUtils.getUser(this).getLogindetailsarraylistmodel().get(0).getMemberid(), GetServiceCall.TYPE_JSONOBJECT) {
            @Override
            public void response(String response) {
                progressDialog.dismiss();
                Log.e("response", "" + response);
                // Only the first entry of the profile list is used to prefill the form.
                ViewProfileListModel viewProfileListModel = new GsonBuilder().create().fromJson(response, ViewProfileListModel.class);
                ViewProfileDetailsModel profile = viewProfileListModel.getViewprofiledetailsarraylistmodel().get(0);
                edtname.setText(profile.getName());
                edtemail.setText(profile.getEmail());
                edtmobile.setText(profile.getMobile());
                edtaddress.setText(profile.getAddress());
                edtcity.setText(profile.getCity());
                edtstate.setText(profile.getState());
            }

            @Override
            public void error(VolleyError error) {
                // On failure the dialog is dismissed with no message, and the fields stay as they
                // are in the layout.
                progressDialog.dismiss();
            }
        }.call();

        btnupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The else-if chain flags only the first blank field and stops there. For example,
                // a name of "   " trims to length 0 and gets an error, and email is not checked on
                // that click.
                if (edtname.getText().toString().trim().length() == 0) {
                    edtname.setError("Please Enter Name");
                } else if (edtemail.getText().toString().trim().length() == 0) {
                    edtemail.setError("Please Enter Email");
                } else if (edtmobile.getText().toString().trim().length() == 0) {
                    edtmobile.setError("Please Enter Mobile");
                } else if (edtaddress.getText().toString().trim().length() == 0) {
                    edtaddress.setError("Please Enter Address");
                } else if (edtcity.getText().toString().trim().length() == 0) {
                    edtcity.setError("Please Enter City");
                } else if (edtstate.getText().toString().trim().length() == 0) {
                    edtstate.setError("Please Enter State");
                } else {
                    progressDialog = new ProgressDialog(EditProfileActivity.this);
                    progressDialog.setMessage("Submitting...");
                    progressDialog.show();
                    // Each valid click builds a new request queue and adds one POST to UPDATE.
                    Volley.newRequestQueue(EditProfileActivity.this).add(new StringRequest(Request.Method.POST, AppConstants.UPDATE, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            progressDialog.dismiss();
                            Log.e("response", "" + response);
                            OutBoxListModel outBoxListModel = new GsonBuilder().create().fromJson(response, OutBoxListModel.class);
                            Toast.makeText(EditProfileActivity.this, outBoxListModel.getOutboxdetailsmodel().getStatusMessage(), Toast.LENGTH_SHORT).show();
                            // The status code is compared as text, ignoring case. The server's
                            // message is toasted whatever the code, and only "200" finishes the
                            // activity, so any other code leaves the form open for another try.
                            if (outBoxListModel.getOutboxdetailsmodel().getStatusCode().equalsIgnoreCase("200")) {
                                finish();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A network failure only dismisses the dialog; no toast is shown.
                            progressDialog.dismiss();
                        }
                    }) {
                        @Override
                        protected Map<String, String> getParams() {
                            // Volley calls this when it builds the request body, so the values are
                            // read from the fields at send time and trimmed the same way
                            // validation trimmed them.
                            Map<String, String> params = new HashMap<String, String>();
                            params.put("member_id", PrefUtils.getUser(EditProfileActivity.this).getLogindetailsarraylistmodel().get(0).getMemberid());
                            params.put("name", edtname.getText().toString().trim());
                            params.put("email", edtemail.getText().toString().trim());
                            params.put("mobile", edtmobile.getText().toString().trim());
                            params.put("address", edtaddress.getText().toString().trim());
                            params.put("city", edtcity.getText().toString().trim());
                            params.put("state", edtstate.getText().toString().trim());
                            return params;
                        }
                    });
                }
            }
        });
    }

    /**
     * Clears the toolbar's own title so the custom txtTitle view inside it carries the screen
     * name. The navigation icon closes this screen.
     */
    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("");
            ((TextView) toolbar.findViewById(R.id.txtTitle)).setText("Edit Profile");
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
