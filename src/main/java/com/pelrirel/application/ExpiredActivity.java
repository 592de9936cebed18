/*
 * Lists the signed-in member's expired work items. onCreate shows a loading dialog and fetches
 * items of type Expired through GetServiceCall, using the member id stored by PrefUtils. The JSON
 * is parsed into ApprovedListModel, and its rows are shared with the inner MyAdapter, which fills
 * one item_expired row per entry through a tag-cached ViewHolder. An empty list, or one whose
 * first entry has no serial number, leaves only the llEmpty view registered. A Volley error
 * dismisses the dialog and shows a connectivity toast.
 */
package com.pelrirel.application;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.pelrirel.application.custom.GetServiceCall;
import com.pelrirel.application.custom.PrefUtils;
import com.pelrirel.application.model.ApprovedDataModel;
import com.pelrirel.application.model.ApprovedListModel;

import java.util.ArrayList;

public class ExpiredActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private ListView lvrankstatus, listView;
    /**
     * Parsed expired entries; MyAdapter holds a reference to this same list.
     */
    private ArrayList<ApprovedDataModel> rows;
    private MyAdapter myadapter;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expired);
        setToolbar();
        listView = (ListView) findViewById(R.id.lvviewincome);
        progressDialog =  new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        new GetServiceCall("http://www.demo-server.example/AndroidApp/WebServices/work.php?Service=Work&type=Expired&key=YOUR_API_KEY&member_id=" + PrefUtils.getUser(ExpiredActivity.this).getLogindetailsarraylistmodel().get(0).getMemberid(), GetServiceCall.TYPE_JSONOBJECT) {
            @Override
            public void response(String response) {
                progressDialog.dismiss();
                Log.e("response",""+response);
                ApprovedListModel approvedlistmodel = new GsonBuilder().create().fromJson(response, ApprovedListModel.class);
                rows = approvedlistmodel.getApprovedDataModelArrayList();
                Log.e("size",""+approvedlistmodel.getApprovedDataModelArrayList().size());
                // isEmpty is checked first, so get(0) is never reached for a list of size 0 and it
                // goes straight to the else branch. A null SR_NO on the first entry is treated as
                // a no-data marker.
                if (!rows.isEmpty() && rows.get(0).getSR_NO() != null) {
                    myadapter = new MyAdapter(rows, ExpiredActivity.this);
                    // Registering llEmpty before attaching the adapter makes the empty view appear
                    // whenever the adapter reports zero rows.
                    listView.setEmptyView(findViewById(R.id.llEmpty));
                    listView.setAdapter(myadapter);
                }
                else
                {
                    listView.setEmptyView(findViewById(R.id.llEmpty));
                }
            }

            @Override
            public void error(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(ExpiredActivity.this, "No internet connection available...", Toast.LENGTH_SHORT).show();
            }
        }.call();
    }

    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("");
            ((TextView) toolbar.findViewById(R.id.txtTitle)).setText("Expired Work");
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

    public class MyAdapter extends BaseAdapter {
        public ArrayList<ApprovedDataModel> rows;
        public Context context;

        /**
         * Stores the caller's list reference as given, so later changes to that list are seen on
         * the next getView.
         */
        private MyAdapter(ArrayList<ApprovedDataModel> rows, Context context) {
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            View rowView = convertView;
            ViewHolder viewHolder;
            // Inflates the row and caches its views only when there is no recycled row; otherwise
            // the ViewHolder is read back from the row's tag.
            if (rowView == null) {
                rowView = getLayoutInflater().inflate(R.layout.item_expired, parent, false);


                viewHolder = new ViewHolder();
                viewHolder.txtName = (TextView) rowView.findViewById(R.id.txtName);
                viewHolder.txtDate = (TextView) rowView.findViewById(R.id.txtDate);
                viewHolder.txtStatus = (TextView) rowView.findViewById(R.id.txtStatus);

                rowView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }


            viewHolder.txtDate.setText("DATE: " + rows.get(position).getDATE());
            viewHolder.txtName.setText(rows.get(position).getTITLE());
            // The status text is fixed to 'Expired' for every row; only the date and title come
            // from the entry.
            viewHolder.txtStatus.setText("Expired");


            return rowView;
        }

        public class ViewHolder {

            TextView txtName, txtDate, txtStatus;

        }
    }
}
