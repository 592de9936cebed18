/*
 * Lets the signed-in member change their password. The update button checks that all three fields
 * are non-blank after trimming and that the new and confirm values match. It then sends one GET
 * request through GetServiceCall with the member id from PrefUtils and the URI-encoded current and
 * new passwords. The response callback parses the JSON into OutBoxListModel and closes the screen
 * only when the status code is 200; any other code shows the server's status message, and a Volley
 * error shows a connectivity toast. The progressDialog field is shown before the request and
 * dismissed in whichever callback runs.
 */
package com.pelrirel.application;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.pelrirel.application.custom.GetServiceCall;
import com.pelrirel.application.custom.PrefUtils;
import com.pelrirel.application.model.OutBoxListModel;

public class ChangePasswordActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private Button btnupdate;
    private EditText edtcurrentpass, edtnewpass, edtcnewpass;
    /**
     * Recreated on every valid submit; the response and error callbacks both dismiss whatever
     * dialog this field holds when they run.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        edtcurrentpass = (EditText) findViewById(R.id.edtcurrentpass);
        edtnewpass = (EditText) findViewById(R.id.edtnewpass);
        edtcnewpass = (EditText) findViewById(R.id.edtcnewpass);
        btnupdate = (Button) findViewById(R.id.btnupdate);
        setToolbar();
        btnupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in field order and stop at the first blank field, so only one error
                // is set per tap; input made only of spaces trims to length 0 and counts as blank.
                if (edtcurrentpass.getText().toString().trim().length() == 0) {
                    edtcurrentpass.setError("Please Enter Current Password");
                } else if (edtnewpass.getText().toString().trim().length() == 0) {
                    edtnewpass.setError("Please enter New password");
                } else if (edtcnewpass.getText().toString().trim().length() == 0) {
                    edtcnewpass.setError("Please Enter Confirm Password");
                } else {
                    String pass = edtnewpass.getText().toString().trim();
                    String cpass = edtcnewpass.getText().toString().trim();
                    // The comparison uses trimmed values and is case-sensitive, so 'abc ' and
                    // 'abc' match while 'Abc' and 'abc' do not.
                    if (pass.equals(cpass)) {
                        progressDialog = new ProgressDialog(ChangePasswordActivity.this);
                        progressDialog.setMessage("Submitting...");
                        progressDialog.show();
                        // Passwords are left out of the logged URL
                        Log.e("url", "https://www.demo-server.example/AndroidApp/WebServices/Associate_Panel_WebService.php?Service=ChangePassword&member_id=" + PrefUtils.getUser(ChangePasswordActivity.this).getLogindetailsarraylistmodel().get(0).getMemberid());

                        // The new password is read from the confirm field, which holds the same
                        // trimmed text as the new field after the equality check. Uri.encode
                        // escapes characters such as & or = in the passwords so they stay inside
                        // their query values. The member id comes from the first entry of the
                        // stored login details list and is appended without encoding.
                        new GetServiceCall("https://www.demo-server.example/AndroidApp/WebServices/Associate_Panel_WebService.php?Service=ChangePassword&member_id=" + PrefUtils.getUser(ChangePasswordActivity.this).getLogindetailsarraylistmodel().get(0).getMemberid() + "&&current_password=" + Uri.encode(edtcurrentpass.getText().toString().trim()) + "&&new_password=" + Uri.encode(edtcnewpass.getText().toString().trim()), GetServiceCall.TYPE_JSONOBJECT) {
                            @Override
                            public void response(String response) {
                                progressDialog.dismiss();
                                Log.e("response", "" + response);
                                // The body arrives as a String and is parsed here with Gson;
                                // success depends only on the status code, compared to '200'
                                // ignoring case.
                                OutBoxListModel outBoxListModel = new GsonBuilder().create().fromJson(response, OutBoxListModel.class);
                                if (outBoxListModel.getOutboxdetailsmodel().getStatusCode().equalsIgnoreCase("200")) {
                                    Toast.makeText(ChangePasswordActivity.this, "Password Update Successfully", Toast.LENGTH_SHORT).show();
                                    // On success finish() returns to the previous screen; on
                                    // failure the activity stays open with the entered text
                                    // intact, so the user can retry.
                                    finish();
                                } else {
                                    Toast.makeText(ChangePasswordActivity.this, outBoxListModel.getOutboxdetailsmodel().getStatusMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void error(VolleyError error) {
                                 progressDialog.dismiss();
                                 Toast.makeText(ChangePasswordActivity.this, "No internet connection available...", Toast.LENGTH_SHORT).show();
                            }
                        }.call();
                    } else {
                        Toast.makeText(ChangePasswordActivity.this, "Password Dose Not Match", Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });
    }

    /**
     * Installs the layout's toolbar as the action bar and blanks its built-in title so only the
     * txtTitle view shows the heading. Its navigation icon closes the activity, and nothing is
     * done when the layout has no toolbar.
     */
    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("");
            ((TextView) toolbar.findViewById(R.id.txtTitle)).setText("Change Password");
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
