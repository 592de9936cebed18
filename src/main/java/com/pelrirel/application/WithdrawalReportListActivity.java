/*
 * Fetches the logged-in member's withdrawal history from a web service and shows it as a list.
 * onCreate sets up the toolbar, shows a progress dialog and starts a GetServiceCall. The response
 * callback parses the JSON with Gson into WithdrawalReportListModel and gives the row list to the
 * inner MyAdapter, which binds each record to a recycled row view through a ViewHolder. Both
 * callbacks dismiss the dialog, so it closes whichever way the request ends.
 */
package com.pelrirel.application;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelrirel.application.custom.GetServiceCall;
import com.pelrirel.application.custom.PrefUtils;
import com.pelrirel.application.model.WithdrawalReportDetrailsModel;
import com.pelrirel.application.model.WithdrawalReportListModel;

import java.util.ArrayList;

public class WithdrawalReportListActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private ListView lvrankstatus, listView;
    private MyAdapter myadapter;
    private ArrayList<WithdrawalReportDetrailsModel> rows;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_report_list);
        setToolbar();
        listView = (ListView) findViewById(R.id.lvviewincome);

        progressDialog = new ProgressDialog(this);

        progressDialog.setMessage("Loading...");
        progressDialog.show();
        // The member id comes from the first login-details entry of the stored user, so a user
        // must already be saved through PrefUtils before this screen opens.
        String url = "https://www.sample-host.example/AndroidApp/WebServices/Associate_Panel_WebService.php?Service=Withdraw-Report&&key=YOUR_API_KEY&&member_id=" + PrefUtils.getUser(this).getLogindetailsarraylistmodel().get(0).getMemberid();

        // The anonymous subclass supplies the two callbacks, and call() starts the request;
        // onCreate returns without waiting for the reply.
        new GetServiceCall(url, GetServiceCall.TYPE_JSONOBJECT) {

            @Override
            public void response(String response) {
                progressDialog.dismiss();
                Log.e("response", "" + response);
                Gson gson = new GsonBuilder().create();
                // Any exception in parsing or indexing lands in the catch and shows the empty
                // view. That includes a null row list failing at size() and an empty one failing
                // at rows.get(0).
                try {
                WithdrawalReportListModel withdrawalreportlistmodel = gson.fromJson(response, WithdrawalReportListModel.class);
                rows = withdrawalreportlistmodel.getMywithdrawalarraylistmodel();
                Log.e("size", "" + withdrawalreportlistmodel.getMywithdrawalarraylistmodel().size());

                    // A first record with a null serial number counts as a no-data reply, so no
                    // adapter is set and the list shows llEmpty.
                    if (rows.get(0).getSrno() != null) {
                        myadapter = new MyAdapter(rows, WithdrawalReportListActivity.this);
                        listView.setEmptyView(findViewById(R.id.llEmpty));
                        listView.setAdapter(myadapter);

                    } else {

                        listView.setEmptyView(findViewById(R.id.llEmpty));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    listView.setEmptyView(findViewById(R.id.llEmpty));
                }
            }

            @Override
            public void error(VolleyError error) {
                // On a network error only the dialog is closed; neither an adapter nor an empty
                // view is set.
                progressDialog.dismiss();
            }
        }.call();


    }

    /**
     * Replaces the toolbar's own title with the txtTitle text view and makes the navigation icon
     * finish the activity; nothing is done if the layout has no toolbar.
     */
    private void setToolbar() {

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("");
            ((TextView) toolbar.findViewById(R.id.txtTitle)).setText("Withdrawal Report");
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
     * This is an inner class so that getView can use the activity's getLayoutInflater(). Positions
     * index straight into rows, and item ids are the positions themselves.
     */
    public class MyAdapter extends BaseAdapter {
        public ArrayList<WithdrawalReportDetrailsModel> rows;
        public Context context;

        private MyAdapter(ArrayList<WithdrawalReportDetrailsModel> rows, Context context) {
            this.rows = rows;
            this.context = context;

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
        public View getView(int position, View rowView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (rowView == null) {
                LayoutInflater inflater = getLayoutInflater();
                rowView = inflater.inflate(R.layout.item_referal_income, parent, false);
                viewHolder = new ViewHolder();

                viewHolder.txtCHEQUE = (TextView) rowView.findViewById(R.id.txtCHEQUE);
                viewHolder.txtDate = (TextView) rowView.findViewById(R.id.txtDate);

                viewHolder.txtGross = (TextView) rowView.findViewById(R.id.txtGross);
                viewHolder.txtADMIN = (TextView) rowView.findViewById(R.id.txtADMIN);
                viewHolder.txtNET = (TextView) rowView.findViewById(R.id.txtNET);

                rowView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) rowView.getTag();
            }


            viewHolder.txtDate.setText("DATE: " + rows.get(position).getDate());


            // txtCHEQUE shows the record's status. The amounts get a "$" prefix by string
            // concatenation with no number formatting, so a null amount prints as "$null".
            viewHolder.txtCHEQUE.setText(rows.get(position).getStatus());
            viewHolder.txtGross.setText("$" + rows.get(position).getGrossamount());
            viewHolder.txtADMIN.setText("$" + rows.get(position).getServicecharge());
            viewHolder.txtNET.setText("$" + rows.get(position).getPayableamount());


            return rowView;
        }


        public class ViewHolder {

            TextView txtDate, txtCHEQUE;
            LinearLayout llStatus;
            TextView txtGross, txtTDS, txtNET, txtADMIN, txtREPERCHASE, txtStatus;

        }
    }


}
