/*
 * Shows the signed-in member's direct referrals. onCreate shows a loading dialog and requests the
 * list through GetServiceCall using the member id stored by PrefUtils. The response is parsed into
 * DirectRefrallListModel, and its rows are kept in the rows field and handed to the inner
 * MyAdapter. MyAdapter fills one item_my_referral row per entry, using a ViewHolder kept in each
 * row's tag. When the first entry has no serial number, the list is empty, or the check throws,
 * only the llEmpty view is registered, so the empty state shows.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.pelrirel.application.custom.GetServiceCall;
import com.pelrirel.application.custom.PrefUtils;
import com.pelrirel.application.model.DirecrRefrallDetailsModel;
import com.pelrirel.application.model.DirectRefrallListModel;

import java.util.ArrayList;

public class DirectRefrallListActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private ListView listView;
    /**
     * Holds the parsed referral entries; MyAdapter receives this same list object and reads from
     * it directly.
     */
    private ArrayList<DirecrRefrallDetailsModel> rows;
    private MyAdapter myadapter;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_refrall_list);
        setToolbar();
        listView = (ListView) findViewById(R.id.lvviewincome);
        progressDialog =  new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        new GetServiceCall("http://www.demo-server.example/AndroidApp/WebServices/Associate_Panel_WebService.php?Service=My-Referrals&&key=YOUR_API_KEY&&member_id=" + PrefUtils.getUser(DirectRefrallListActivity.this).getLogindetailsarraylistmodel().get(0).getMemberid(), GetServiceCall.TYPE_JSONOBJECT) {
            @Override
            public void response(String response) {
                progressDialog.dismiss();
                Log.e("response",""+response);
                DirectRefrallListModel directrefralllistmodel = new GsonBuilder().create().fromJson(response,DirectRefrallListModel.class);
                rows = directrefralllistmodel.getDirectrefralldetailsarraymodel();
                // Logs how many entries were parsed, for example 0 when the server returns none.
                Log.e("size",""+directrefralllistmodel.getDirectrefralldetailsarraymodel().size());
              try
              {
                  // A null serial number on the first entry is treated as no referrals. With an
                  // empty list, get(0) throws, and the catch below falls back to the empty view.
                  if (rows.get(0).getSrno() != null) {
                      myadapter = new MyAdapter(rows, DirectRefrallListActivity.this);
                      // Registering llEmpty makes the ListView show it instead of rows whenever
                      // the adapter reports zero items.
                      listView.setEmptyView(findViewById(R.id.llEmpty));
                      listView.setAdapter(myadapter);
                  }
                  else
                  {
                      listView.setEmptyView(findViewById(R.id.llEmpty));
                  }

              }
              catch (Exception e)
              {
                  e.printStackTrace();
                  listView.setEmptyView(findViewById(R.id.llEmpty));
              }

            }

            @Override
            public void error(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(DirectRefrallListActivity.this, "No internet connection available...", Toast.LENGTH_SHORT).show();
            }
        }.call();
    }

    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("");
            ((TextView) toolbar.findViewById(R.id.txtTitle)).setText("Direct Referrals");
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

    /**
     * Adapter over the referral list. Item ids are just positions, so an entry's id changes if the
     * list order changes.
     */
    public class MyAdapter extends BaseAdapter {
        public ArrayList<DirecrRefrallDetailsModel> rows;
        public Context context;

        private MyAdapter(ArrayList<DirecrRefrallDetailsModel> rows, Context context) {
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
            // A null convertView means no row is available for reuse, so a new row is inflated and
            // its TextViews are cached in a ViewHolder tag. Recycled rows skip the findViewById
            // lookups.
            if (rowView == null) {
                rowView = getLayoutInflater().inflate(R.layout.item_my_referral, parent, false);


                viewHolder = new ViewHolder();
                viewHolder.txtCHEQUE = (TextView) rowView.findViewById(R.id.txtCHEQUE);
                viewHolder.txtDate = (TextView) rowView.findViewById(R.id.txtDate);

                viewHolder.txtAssociateDetails = (TextView) rowView.findViewById(R.id.txtAssociateDetails);
                viewHolder.txtMobile = (TextView) rowView.findViewById(R.id.txtMobile);

                viewHolder.txtCityState = (TextView) rowView.findViewById(R.id.txtCityState);

                rowView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }


            // Field-to-view mapping: the join date goes to txtDate with a prefix, the login id to
            // txtCHEQUE, the name to txtAssociateDetails, the city to txtMobile and the state to
            // txtCityState.
            viewHolder.txtDate.setText("JOIN DATE: " + rows.get(position).getJoindate());
            viewHolder.txtCHEQUE.setText(rows.get(position).getLoginid());
            viewHolder.txtAssociateDetails.setText(rows.get(position).getName());
            viewHolder.txtMobile.setText(rows.get(position).getCity());
            viewHolder.txtCityState.setText(rows.get(position).getState());

            return rowView;
        }

        public class ViewHolder {
            TextView txtCHEQUE, txtDate, txtMobile,txtStatus, txtADMIN,txtAssociateDetails,txtCityState,txtNET;

            LinearLayout llStatus;

        }


    }
}
