/*
 * Lists the member's pending photo-work items and lets each one be viewed or uploaded. onCreate
 * sets up the toolbar, shows a progress dialog and sends a GET for pending work keyed by the
 * stored member id. A successful response is parsed into ApprovedListModel and saved through
 * PrefUtils.setApprovedList. It is bound to the ListView only when its first entry has a serial
 * number. In each row, the View button opens ViewImageActivity with the item's NEWID, and the
 * Upload button opens UploadImageActivity with WORK_ID and NEWID, then finishes this activity.
 */
package com.pelrirel.application;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.pelrirel.application.custom.GetServiceCall;
import com.pelrirel.application.custom.PrefUtils;
import com.pelrirel.application.model.ApprovedDataModel;
import com.pelrirel.application.model.ApprovedListModel;

import java.util.ArrayList;

public class PendingListActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private ProgressDialog progressDialog;

    private ListView listView,lvrankstatus;
    /**
     * Filled from the response and shared with MyAdapter. The row button handlers read from this
     * list by position.
     */
    private ArrayList<ApprovedDataModel> rows;
    private MyAdapter myadapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_list);

        setToolbar();
        listView=(ListView)findViewById(R.id.lvviewincome);

        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        // type=Pending selects pending work for the member id taken from login-details entry 0.
        // call() starts the request, and one of the two callbacks below handles the outcome.
        new GetServiceCall("http://www.photo-tasks.example/AndroidApp/WebServices/work.php?Service=Work&type=Pending&key=YOUR_API_KEY&member_id="+PrefUtils.getUser(this).getLogindetailsarraylistmodel().get(0).getMemberid(),GetServiceCall.TYPE_JSONOBJECT) {
            @Override
            public void response(String response) {
                progressDialog.dismiss();
                Log.e("response",""+response);
                ApprovedListModel approvedlistmodel=new GsonBuilder().create().fromJson(response,ApprovedListModel.class);
                // The parsed model is saved before the rows are checked, so it is stored even when
                // no pending work comes back.
                PrefUtils.setApprovedList(approvedlistmodel,PendingListActivity.this);

                rows=approvedlistmodel.getApprovedDataModelArrayList();
                Log.e("size",""+approvedlistmodel.getApprovedDataModelArrayList().size());

                // A first entry without serial number means there is no pending work
                if(!rows.isEmpty() && rows.get(0).getSR_NO()!=null){
                // A response whose first entry has SR_NO "1" reaches this branch and gets an
                // adapter. One whose only entry has a null SR_NO takes the else branch.
                myadapter = new MyAdapter(rows, PendingListActivity.this);
                listView.setEmptyView(findViewById(R.id.llEmpty));
                listView.setAdapter(myadapter);
            }
            else {
            // No adapter is set in this branch. AdapterView treats a null adapter as empty, so
            // llEmpty is what becomes visible.
            listView.setEmptyView(findViewById(R.id.llEmpty));
            }

            }

            @Override
            public void error(VolleyError error) {
                // Only the dialog is closed. The list stays without an adapter, and no message is
                // shown.
                progressDialog.dismiss();
            }
        }.call();
    }

    @Override
    protected void onDestroy() {
        // Also dismissed here, so a dialog still open when the activity is destroyed does not stay
        // attached to its window.
        progressDialog.dismiss();
        super.onDestroy();
    }

    @SuppressWarnings("ResourceType")
    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("");
            ((TextView) toolbar.findViewById(R.id.txtTitle)).setText("Pending Work");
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
     * Binds each ApprovedDataModel to an item_approved row that has title, date, status and two
     * buttons. Rows are recycled through a ViewHolder kept in the tag.
     */
    public class MyAdapter extends BaseAdapter {

        public ArrayList<ApprovedDataModel> rows;
        public Context context;

        private MyAdapter(ArrayList<ApprovedDataModel> rows, Context context) {
            this.rows=rows;
            this.context=context;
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
            ViewHolder viewHolder=null;
            View rowView=convertView;
            // Only a freshly inflated row looks up its views. A recycled row reuses the holder
            // cached in its tag.
            if(rowView==null){

                LayoutInflater inflater=getLayoutInflater();
                rowView=inflater.inflate(R.layout.item_approved, parent, false);

                viewHolder=new ViewHolder();
                viewHolder.txtName=(TextView)rowView.findViewById(R.id.txtName);
                viewHolder.txtDate=(TextView)rowView.findViewById(R.id.txtDate);
                viewHolder.txtStatus=(TextView)rowView.findViewById(R.id.txtStatus);
                viewHolder.btnView=(Button) rowView.findViewById(R.id.btnView);
                viewHolder.btnUpload=(Button) rowView.findViewById(R.id.btnUpload);

                rowView.setTag(viewHolder);
            }else{
                viewHolder=(ViewHolder)convertView.getTag();
            }


            viewHolder.txtDate.setText("DATE: "+rows.get(position).getDATE());
            viewHolder.txtName.setText(rows.get(position).getTITLE());
            // The status is fixed text instead of a model field, matching the type=Pending request
            // that produced these rows.
            viewHolder.txtStatus.setText("Pending");
            // New listeners are attached on every getView call and replace those from the row's
            // previous item. The captured position makes a recycled row act on the item it
            // currently shows.
            viewHolder.btnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i=new Intent(PendingListActivity.this,ViewImageActivity.class);
                    // Concatenating with "" turns NEWID into a string. By Java string rules, a
                    // null NEWID becomes the text "null".
                    i.putExtra("image",""+rows.get(position).getNEWID());
                    startActivity(i);
                }
            });

            viewHolder.btnUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i=new Intent(PendingListActivity.this,UploadImageActivity.class);
                    i.putExtra("idvalue",""+rows.get(position).getWORK_ID());
                    i.putExtra("newid",""+rows.get(position).getNEWID());
                    startActivity(i);
                    // finish() removes this list from the back stack, so leaving the upload screen
                    // does not return to it. Opening the list again runs onCreate and requests the
                    // data anew.
                    finish();
                }
            });

            return rowView;
        }
        public class ViewHolder{
            TextView txtName,txtDate,txtStatus;
            Button btnView,btnUpload;


        }
    }

}
