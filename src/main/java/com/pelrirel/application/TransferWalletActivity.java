/*
 * Lets the user move an amount from their own account to another login id. Both fields must be
 * non-blank after trimming before a request is sent. The request URL joins the stored member id
 * with the URI-encoded inputs. The reply is parsed into a status envelope and its message is
 * always shown as a toast. The screen closes only when the status code is "200", so a rejected
 * transfer leaves the form filled in for another try.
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
import com.pelrirel.application.model.AppConstants;
import com.pelrirel.application.model.OutBoxListModel;

public class TransferWalletActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private Button btnsubmit;
    private EditText edtloginid, edtamount;
    /**
     * A new dialog is made on each submit, and the callbacks dismiss whichever dialog this field
     * holds when they run.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_wallet);
        edtloginid = (EditText) findViewById(R.id.edtloginid);
        edtamount = (EditText) findViewById(R.id.edtamount);
        btnsubmit = (Button) findViewById(R.id.btnsubmit);
        setToolbar();
        btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming means input of only spaces counts as empty. The amount is checked only
                // for being blank, not for being a number.
                if (edtloginid.getText().toString().trim().length() == 0) {
                    edtloginid.setError("Please Enter Login Id");
                } else if (edtamount.getText().toString().trim().length() == 0) {
                    edtamount.setError("Please Enter Amount");
                } else {
                    progressDialog = new ProgressDialog(TransferWalletActivity.this);
                    progressDialog.setMessage("Submitting...");
                    progressDialog.show();
                    // The member id comes from the first entry of the stored login list, so a
                    // saved user with at least one entry is required. Only the two typed values
                    // are passed through Uri.encode, so a login id such as "a b&c" is sent as
                    // "a%20b%26c" and cannot add or split query parameters.
                    String url = AppConstants.TRANSFER_WALLET + PrefUtils.getUser(TransferWalletActivity.this).getLogindetailsarraylistmodel().get(0).getMemberid() + "&&to_login_id=" + Uri.encode(edtloginid.getText().toString().trim()) + "&&amount=" + Uri.encode(edtamount.getText().toString().trim());
                    new GetServiceCall(url, GetServiceCall.TYPE_JSONOBJECT) {
                        @Override
                        public void response(String response) {
                            progressDialog.dismiss();
                            Log.e("response", "" + response);
                            OutBoxListModel outBoxListModel = new GsonBuilder().create().fromJson(response, OutBoxListModel.class);
                            Toast.makeText(TransferWalletActivity.this, outBoxListModel.getOutboxdetailsmodel().getStatusMessage(), Toast.LENGTH_SHORT).show();
                            // The comparison ignores case. Any code other than "200" keeps the
                            // activity open after the toast.
                            if (outBoxListModel.getOutboxdetailsmodel().getStatusCode().equalsIgnoreCase("200")) {
                                finish();
                            }
                        }

                        @Override
                        public void error(VolleyError error) {
                            // A network failure only removes the spinner and shows no message, so
                            // the form stays editable.
                            progressDialog.dismiss();
                        }
                    }.call();
                }
            }
        });
    }

    /**
     * Hides the built-in title, writes the heading into the custom txtTitle view, and makes the
     * navigation icon close the screen.
     */
    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("");
            ((TextView) toolbar.findViewById(R.id.txtTitle)).setText("Transfer Wallet");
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
