/*
 * Fetches the member's e-wallet ledger once, when the screen opens. Every entry is listed, showing
 * date, details, type, gross, admin charge, amount and running balance. The header balance is
 * taken from the last entry in the returned list. The response callback and the inner adapter
 * share one list. Errors only dismiss the spinner.
 */
package com.pelrirel.application;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.pelrirel.application.custom.GetServiceCall;
import com.pelrirel.application.custom.PrefUtils;
import com.pelrirel.application.model.AppConstants;
import com.pelrirel.application.model.EwalletDetaailsmodel;
import com.pelrirel.application.model.EwalletListModel;

import java.util.ArrayList;

public class WalletBalanceListActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private ProgressDialog progressDialog;

    private TextView txtBalance;
    private ListView lvwallet;
    /**
     * Assigned from the parsed response and shared by reference with the adapter.
     */
    private ArrayList<EwalletDetaailsmodel> rows;
    private MyAdapter myadapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_balance_list);

        setToolbar();
        txtBalance = (TextView) findViewById(R.id.txtBalance);
        lvwallet = (ListView) findViewById(R.id.lvwallet);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        // The member id comes from the stored user's first login entry and is appended to the
        // endpoint constant.
        new GetServiceCall(AppConstants.FETCH_EWALLET + PrefUtils.getUser(this).getLogindetailsarraylistmodel().get(0).getMemberid(), GetServiceCall.TYPE_JSONOBJECT) {
            @Override
            public void response(String response) {
                progressDialog.dismiss();
                Log.e("response", "" + response);
                EwalletListModel ewalletListModel = new GsonBuilder().create().fromJson(response, EwalletListModel.class);

                rows = ewalletListModel.getEwalletdetailsarraylist();
                // Bound after the response so that, when no adapter is set, llEmpty replaces the
                // list.
                lvwallet.setEmptyView(findViewById(R.id.llEmpty));
                // A null or empty ledger sets no adapter and leaves the header text unchanged.
                if (rows != null && rows.size() > 0) {
                    // The last row is taken as the current balance, which depends on the server's
                    // ordering. For example, rows with balances 10, 25 and 40 show "Balance: $40".
                    txtBalance.setText("Balance: $" + rows.get(rows.size() - 1).getBalance());
                    myadapter = new MyAdapter(rows);
                    lvwallet.setAdapter(myadapter);
                }
            }

            @Override
            public void error(VolleyError error) {
                progressDialog.dismiss();
            }
        }.call();
    }

    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("");
            ((TextView) toolbar.findViewById(R.id.txtTitle)).setText("Wallet Details");
            setSupportActionBar(toolbar);
            toolbar.setNavigationIcon(R.drawable.ic_action_name);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

    /**
     * Positions are indices into the shared rows list, and the item id is the position itself.
     */
    public class MyAdapter extends BaseAdapter {

        public ArrayList<EwalletDetaailsmodel> rows;

        private MyAdapter(ArrayList<EwalletDetaailsmodel> rows) {
            this.rows = rows;
        }

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // View-holder reuse: views are looked up only on inflation, and recycled rows read
            // their holder from the tag.
            ViewHolder viewHolder;
            View rowView = convertView;
            if (rowView == null) {
                LayoutInflater inflater = getLayoutInflater();
                rowView = inflater.inflate(R.layout.item_ewallet, parent, false);

                viewHolder = new ViewHolder();
                viewHolder.txtDate = (TextView) rowView.findViewById(R.id.txtDate);
                viewHolder.txtDetail = (TextView) rowView.findViewById(R.id.txtDetail);
                viewHolder.txtType = (TextView) rowView.findViewById(R.id.txtType);
                viewHolder.txtGross = (TextView) rowView.findViewById(R.id.txtGross);
                viewHolder.txtADMIN = (TextView) rowView.findViewById(R.id.txtADMIN);
                viewHolder.txtAmount = (TextView) rowView.findViewById(R.id.txtAmount);
                viewHolder.txtRunBalance = (TextView) rowView.findViewById(R.id.txtRunBalance);

                rowView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Fetches the entry once and binds all seven fields from it.
            EwalletDetaailsmodel row = rows.get(position);
            viewHolder.txtDate.setText("DATE: " + row.getDate());
            viewHolder.txtDetail.setText(row.getDetails());
            viewHolder.txtType.setText(row.getTYPE());
            // The server values are shown as returned, with only a literal "$" prefix and no
            // number formatting.
            viewHolder.txtGross.setText("Gross: $" + row.getGROSS());
            viewHolder.txtADMIN.setText("Admin Charge: $" + row.getADMIN_CHARGE());
            viewHolder.txtAmount.setText("Amount: $" + row.getAMOUNT());
            viewHolder.txtRunBalance.setText("Balance: $" + row.getBalance());

            return rowView;
        }

        /**
         * Caches the seven text views of one ledger row.
         */
        public class ViewHolder {
            TextView txtDate, txtDetail, txtType, txtGross, txtADMIN, txtAmount, txtRunBalance;
        }
    }
}
