/*
 * Signs a user in with a username and password sent as a GET query. On success it saves the parsed
 * login reply and moves to the home screen. Other screens later read the member and login ids from
 * that saved reply, so nothing else works until this call has succeeded once. Failures are shown
 * as toasts, and the user stays on this screen.
 */
package com.pelrirel.application;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.pelrirel.application.custom.GetServiceCall;
import com.pelrirel.application.custom.PrefUtils;
import com.pelrirel.application.model.AppConstants;
import com.pelrirel.application.model.LoginListModel;

public class LoginActivity extends AppCompatActivity {

    private EditText edtusername, edtpassword;
    private Button btnlogin;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        edtusername = (EditText) findViewById(R.id.edtusername);
        edtpassword = (EditText) findViewById(R.id.edtpassword);
        btnlogin = (Button) findViewById(R.id.btnlogin);
        btnlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The username is checked first, so with both fields empty only the username shows
                // an error.
                if (edtusername.getText().toString().trim().length() == 0) {
                    edtusername.setError("Please Enter Username");
                } else if (edtpassword.getText().toString().trim().length() == 0) {
                    edtpassword.setError("Please Enter Password");
                } else {
                    progressDialog = new ProgressDialog(LoginActivity.this);
                    progressDialog.setMessage("Loading...");
                    progressDialog.show();
                    // The username is appended directly after the LOGIN constant, and the password
                    // follows "&password=". Uri.encode escapes reserved characters so they cannot
                    // split the query. For example, "a&b" becomes "a%26b".
                    new GetServiceCall(AppConstants.LOGIN + Uri.encode(edtusername.getText().toString().trim()) + "&password=" + Uri.encode(edtpassword.getText().toString().trim()), GetServiceCall.TYPE_JSONOBJECT) {
                        @Override
                        public void response(String response) {
                            progressDialog.dismiss();
                            Log.e("response", "" + response);
                            LoginListModel loginListModel = new GsonBuilder().create().fromJson(response, LoginListModel.class);
                            // The status code is compared as text, ignoring case. Anything other
                            // than "200" keeps the user here and shows the server's message.
                            if (loginListModel.getLoginmodel().getStatuscode().equalsIgnoreCase("200")) {
                                // The whole reply is saved so that other screens can later call
                                // getUser(...).getLogindetailsarraylistmodel().get(0).
                                PrefUtils.setCurrentUser(loginListModel, LoginActivity.this);
                                Intent i = new Intent(LoginActivity.this, HomeActivity.class);
                                startActivity(i);
                                // Finishing removes login from the back stack, so back from the
                                // home screen does not return here.
                                finish();
                            } else {
                                Toast.makeText(LoginActivity.this, loginListModel.getLoginmodel().getStatusmessage(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void error(VolleyError error) {
                            progressDialog.dismiss();
                            // Every failure shows the same connectivity message, whatever the
                            // actual cause.
                            Toast.makeText(LoginActivity.this, "No internet connection available...", Toast.LENGTH_SHORT).show();
                        }
                    }.call();
                }
            }
        });
    }
}
