/*
 * Shows the deposit addresses returned by the service. It then takes a BTC amount and a
 * transaction id and submits them with the member id as a wallet top-up request. The address fetch
 * starts in onCreate and runs apart from the submit button, so a request can be sent before the
 * addresses have loaded. The submit reply is handled as in the other forms: its message is always
 * shown as a toast, and the screen closes only on status "200".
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
import com.pelrirel.application.model.BitcoinAddressListModel;
import com.pelrirel.application.model.BitcoinAddressModel;
import com.pelrirel.application.model.OutBoxListModel;

public class WalletAddRequestActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private TextView txtaddress;
    private Button btnsubmit;
    private EditText edtbtc, edttransactionid;
    /**
     * Holds the "Loading..." dialog first, then a new dialog for each submit. Every callback
     * dismisses whatever dialog this field holds at that moment.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_add_request);
        txtaddress = (TextView) findViewById(R.id.txtaddress);
        edtbtc = (EditText) findViewById(R.id.edtbtc);
        edttransactionid = (EditText) findViewById(R.id.edttransactionid);
        btnsubmit = (Button) findViewById(R.id.btnsubmit);
        setToolbar();

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        new GetServiceCall(AppConstants.BITCOIN_ADDRESS, GetServiceCall.TYPE_JSONOBJECT) {
            @Override
            public void response(String response) {
                progressDialog.dismiss();
                Log.e("response", "" + response);
                BitcoinAddressListModel bitcoinAddressListModel = new GsonBuilder().create().fromJson(response, BitcoinAddressListModel.class);
                // Each address is followed by a newline and trim removes the last one. For
                // example, addresses A and B give "A\nB\n", which becomes "A\nB". An empty list
                // gives empty text.
                String address = "";
                for (BitcoinAddressModel model : bitcoinAddressListModel.getBitcoinAddressModelArrayList()) {
                    address += model.getBitcoinAddress() + "\n";
                }
                txtaddress.setText(address.trim());
            }

            @Override
            public void error(VolleyError error) {
                progressDialog.dismiss();
            }
        }.call();

        btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edtbtc.getText().toString().trim().length() == 0) {
                    edtbtc.setError("Please Enter BTC Amount");
                } else if (edttransactionid.getText().toString().trim().length() == 0) {
                    edttransactionid.setError("Please Enter Transaction Id");
                } else {
                    progressDialog = new ProgressDialog(WalletAddRequestActivity.this);
                    progressDialog.setMessage("Submitting...");
                    progressDialog.show();
                    // The encoded amount is appended straight after the constant, so it fills
                    // whatever parameter the constant ends with. The transaction id is encoded,
                    // while the stored member id is appended as is.
                    String url = AppConstants.ADD_WALLET_REQUEST + Uri.encode(edtbtc.getText().toString().trim()) + "&transaction_id=" + Uri.encode(edttransactionid.getText().toString().trim()) + "&member_id=" + PrefUtils.getUser(WalletAddRequestActivity.this).getLogindetailsarraylistmodel().get(0).getMemberid();
                    new GetServiceCall(url, GetServiceCall.TYPE_JSONOBJECT) {
                        @Override
                        public void response(String response) {
                            progressDialog.dismiss();
                            Log.e("response", "" + response);
                            OutBoxListModel outBoxListModel = new GsonBuilder().create().fromJson(response, OutBoxListModel.class);
                            Toast.makeText(WalletAddRequestActivity.this, outBoxListModel.getOutboxdetailsmodel().getStatusMessage(), Toast.LENGTH_SHORT).show();
                            // Any other code leaves both fields filled so the request can be
                            // corrected and sent again.
                            if (outBoxListModel.getOutboxdetailsmodel().getStatusCode().equalsIgnoreCase("200")) {
                                finish();
                            }
                        }

                        @Override
                        public void error(VolleyError error) {
                            // No message is shown on network failure.
                            progressDialog.dismiss();
                        }
                    }.call();
                }
            }
        });
    }

    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("");
            ((TextView) toolbar.findViewById(R.id.txtTitle)).setText("Add Wallet Request");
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
