/*
 * Sends a message written by the signed-in member. The send button requires a non-blank subject
 * and message, then issues one GET request through GetServiceCall carrying the member id and the
 * URI-encoded subject and body. The JSON reply is parsed into OutBoxListModel: a status code of
 * 200 shows a confirmation and closes the screen, and any other code shows the server's status
 * message. A Volley error reports a lost connection, and the progress dialog shown before the
 * request is dismissed in either callback.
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

public class ComposeEmailActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private Button btnaddcoupan;
    private EditText edtcoupan, etMessage;
    /**
     * Created anew on each valid send and dismissed by that request's response or error callback.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compose_email);
        btnaddcoupan = (Button) findViewById(R.id.btnaddcoupan);
        edtcoupan = (EditText) findViewById(R.id.edtcoupan);
        etMessage = (EditText) findViewById(R.id.etMessage);
        setToolbar();
        btnaddcoupan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation uses toasts rather than field errors and stops at the first blank
                // field; text made only of spaces trims to empty and is rejected.
                if (edtcoupan.getText().toString().trim().length() == 0) {
                    Toast.makeText(ComposeEmailActivity.this, "Please Enter Subject...", Toast.LENGTH_SHORT).show();
                } else if (etMessage.getText().toString().trim().length() == 0) {
                    Toast.makeText(ComposeEmailActivity.this, "Please Enter Message...", Toast.LENGTH_SHORT).show();
                } else {
                    progressDialog = new ProgressDialog(ComposeEmailActivity.this);
                    progressDialog.setMessage("Submitting...");
                    progressDialog.show();
                    // The logged URL is built exactly like the request URL below, so the log shows
                    // the encoded subject and message as sent.
                    Log.e("url", "http://www.demo-server.example/AndroidApp/WebServices/Associate_Panel_WebService.php?Service=Compose&&key=YOUR_API_KEY&&member_id=" + PrefUtils.getUser(ComposeEmailActivity.this).getLogindetailsarraylistmodel().get(0).getMemberid() + "&&subject=" + Uri.encode(edtcoupan.getText().toString().trim()) + "&&details=" + Uri.encode(etMessage.getText().toString().trim()));
                    // Uri.encode keeps spaces, line breaks and characters like & in the subject
                    // and message from splitting the query string; for example 'Hi & bye' becomes
                    // 'Hi%20%26%20bye'.
                    new GetServiceCall("http://www.demo-server.example/AndroidApp/WebServices/Associate_Panel_WebService.php?Service=Compose&&key=YOUR_API_KEY&&member_id=" + PrefUtils.getUser(ComposeEmailActivity.this).getLogindetailsarraylistmodel().get(0).getMemberid() + "&&subject=" + Uri.encode(edtcoupan.getText().toString().trim()) + "&&details=" + Uri.encode(etMessage.getText().toString().trim()), GetServiceCall.TYPE_JSONOBJECT) {
                        @Override
                        public void response(String response) {
                            progressDialog.dismiss();
                            Log.e("response", "" + response);
                            OutBoxListModel outBoxListModel = new GsonBuilder().create().fromJson(response, OutBoxListModel.class);
                            // Only the status code decides success, matched against '200' ignoring
                            // case; any other value leaves the form filled so the user can send
                            // again.
                            if (outBoxListModel.getOutboxdetailsmodel().getStatusCode().equalsIgnoreCase("200")) {
                                Toast.makeText(ComposeEmailActivity.this, "Message Sent Successfully", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(ComposeEmailActivity.this, outBoxListModel.getOutboxdetailsmodel().getStatusMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void error(VolleyError error) {
                            progressDialog.dismiss();
                            Toast.makeText(ComposeEmailActivity.this, "No internet connection available...", Toast.LENGTH_SHORT).show();
                        }
                    }.call();
                }
            }
        });
    }

    /**
     * Uses the layout's toolbar as the action bar with the custom txtTitle as heading and a
     * navigation icon that closes the screen. Nothing is done if the layout lacks a toolbar.
     */
    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("");
            ((TextView) toolbar.findViewById(R.id.txtTitle)).setText("Compose Email");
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
