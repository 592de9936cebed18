/*
 * Shows the logged-in member's wallet requests as a list fetched once, when the screen is created.
 * onCreate sets up the toolbar, shows a loading dialog and sends a GET whose URL ends with the
 * stored member id. Gson parses the answer into a WalletListRequestModel, and its row list becomes
 * the backing list of the inner MyAdapter. The activity's rows field and the adapter's rows field
 * then point to the same list. When that list is null or empty, the layout's llEmpty view is shown
 * instead of rows.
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
import com.pelrirel.application.model.WalletListRequestModel;
import com.pelrirel.application.model.WalletRequestModel;

import java.util.ArrayList;

public class WalletListRequestActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private ProgressDialog progressDialog;

    private ListView lvrequest;
    private ArrayList<WalletRequestModel> rows;
    private MyAdapter myadapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_list_request);

        setToolbar();
        lvrequest = (ListView) findViewById(R.id.lvrequest);

        // The dialog stays up until one of the two callbacks runs, and both of them dismiss it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        // A member must already be saved in preferences, because the first entry of its login
        // details supplies the member id appended to the URL. The callbacks run later on the main
        // thread, after onCreate has bound lvrequest.
        new GetServiceCall(AppConstants.FETCH_LIST_WALLET_REQUEST + PrefUtils.getUser(this).getLogindetailsarraylistmodel().get(0).getMemberid(), GetServiceCall.TYPE_JSONOBJECT) {
            @Override
            public void response(String response) {
                progressDialog.dismiss();
                Log.e("response", "" + response);
                // If the answer has no list, getWalletRequestModelArrayList returns null, and the
                // check below then leaves the ListView with no adapter.
                WalletListRequestModel walletListRequestModel = new GsonBuilder().create().fromJson(response, WalletListRequestModel.class);

                rows = walletListRequestModel.getWalletRequestModelArrayList();
                // The empty view is registered before the adapter, so a missing list (no adapter)
                // or an empty one shows llEmpty rather than a blank list.
                lvrequest.setEmptyView(findViewById(R.id.llEmpty));
                if (rows != null) {
                    myadapter = new MyAdapter(rows);
                    lvrequest.setAdapter(myadapter);
                }
            }

            @Override
            public void error(VolleyError error) {
                // A failed call only closes the dialog; setEmptyView is never reached, so the
                // screen shows neither rows nor llEmpty.
                progressDialog.dismiss();
            }
        }.call();
    }

    /**
     * Replaces the default title with the layout's txtTitle text and makes the navigation icon
     * close the screen. It does nothing when the layout has no toolbar.
     */
    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("");
            ((TextView) toolbar.findViewById(R.id.txtTitle)).setText("Wallet Requests");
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
     * Adapter over the list it is handed, without copying it; each row's position also serves as
     * its item id.
     */
    public class MyAdapter extends BaseAdapter {

        public ArrayList<WalletRequestModel> rows;

        private MyAdapter(ArrayList<WalletRequestModel> rows) {
            this.rows = rows;
        }

        @Override
        public int getCount() {
            // A null list would fail here, which is why the activity builds the adapter only after
            // its null check.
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
            ViewHolder viewHolder;
            View rowView = convertView;
            if (rowView == null) {
                LayoutInflater inflater = getLayoutInflater();
                // Passing parent with attachToRoot false applies the ListView's layout params
                // without adding the row to it; the ListView adds the row itself.
                rowView = inflater.inflate(R.layout.item_wallet_request, parent, false);

                viewHolder = new ViewHolder();
                viewHolder.txtDate = (TextView) rowView.findViewById(R.id.txtDate);
                viewHolder.txtBtc = (TextView) rowView.findViewById(R.id.txtBtc);
                viewHolder.txtTransaction = (TextView) rowView.findViewById(R.id.txtTransaction);
                viewHolder.txtStatus = (TextView) rowView.findViewById(R.id.txtStatus);

                rowView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Each line gets a fixed label, and a missing field shows as the literal text "null",
            // e.g. "BTC: null".
            viewHolder.txtDate.setText("DATE: " + rows.get(position).getDate());
            viewHolder.txtBtc.setText("BTC: " + rows.get(position).getBtc());
            viewHolder.txtTransaction.setText("Transaction Id: " + rows.get(position).getTransactionid());
            viewHolder.txtStatus.setText("Status: " + rows.get(position).getStatus());

            return rowView;
        }

        /**
         * Holds the four TextViews of one inflated row, so rebinding a recycled row skips the view
         * lookups.
         */
        public class ViewHolder {
            TextView txtDate, txtBtc, txtTransaction, txtStatus;
        }
    }
}
