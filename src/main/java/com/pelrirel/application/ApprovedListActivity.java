/*
 * Fetches the logged-in member's approved work items from the web service and lists them. Each row
 * shows a title, a date and a fixed "Verified" label. onCreate sets up the toolbar, shows a
 * progress dialog and starts one GET request. The response callback parses the JSON with Gson,
 * hands the model to PrefUtils, and only then attaches MyAdapter to the list. MyAdapter reads the
 * same rows list the callback assigned, and each row's View button opens ViewImageActivity for
 * that item.
 */
package com.pelrirel.application;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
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

public class ApprovedListActivity extends AppCompatActivity {

    private MyAdapter myadapter;
    private ProgressDialog progressDialog;
    private ArrayList<ApprovedDataModel> rows;
    private ListView listView;
    private ListView lvrankstatus;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approved_list);
        setToolbar();
        listView =(ListView)findViewById(R.id.lvviewincome);
        progressDialog = new ProgressDialog(ApprovedListActivity.this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        // The member id comes from the first login-details entry of the stored user, so a user
        // with at least one such entry must already be saved before this screen opens. Both
        // callbacks dismiss the dialog, so it closes on success and on failure alike.
        new GetServiceCall("http://www.service-host.example/AndroidApp/WebServices/work.php?Service=Work&type=Approved&key=YOUR_API_KEY&member_id="+PrefUtils.getUser(ApprovedListActivity.this).getLogindetailsarraylistmodel().get(0).getMemberid(),GetServiceCall.TYPE_JSONOBJECT) {

            @Override
            public void response(String response) {
                progressDialog.dismiss();

                Log.e("response",""+response);
                // Gson maps the whole response onto ApprovedListModel, and the rows come from that
                // model. Logging the size below needs that list to be non-null.
                ApprovedListModel approvedlistmodel = new GsonBuilder().create().fromJson(response, ApprovedListModel.class);
                PrefUtils.setApprovedList(approvedlistmodel,ApprovedListActivity.this);
                rows = approvedlistmodel.getApprovedDataModelArrayList();
                Log.e("size",""+approvedlistmodel.getApprovedDataModelArrayList().size());
                // A list whose first row has a null SR_NO is treated as empty, the same as a list
                // with no rows. For example, a response carrying one row with no SR_NO gets no
                // adapter.
                if(!rows.isEmpty() && rows.get(0).getSR_NO()!=null)
                {
                    myadapter = new MyAdapter(rows,ApprovedListActivity.this);
                    // ListView shows the empty view whenever it has no adapter or its adapter is
                    // empty, so setting llEmpty in both branches is enough to show it when nothing
                    // is listed.
                    listView.setEmptyView(findViewById(R.id.llEmpty));
                    listView.setAdapter(myadapter);
                }
                else {
                    listView.setEmptyView(findViewById(R.id.llEmpty));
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

        // Setting toolbar as the ActionBar with setSupportActionBar() call
        if (toolbar != null) {
            toolbar.setTitle("");
            ((TextView) toolbar.findViewById(R.id.txtTitle)).setText("Approved Work");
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
     * Binds ApprovedDataModel rows to item_approved_new views. Item ids are just positions, so
     * they change if the list is reordered.
     */
    public class MyAdapter extends BaseAdapter {

        public ArrayList<ApprovedDataModel> rows;
        public Context context;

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
            View rowView=convertView;
            ViewHolder viewHolder=null;
            // A fresh row is inflated only when there is no view to recycle. Its child views are
            // kept in a ViewHolder set as the row's tag, so later binds skip findViewById.
            if(rowView==null){
                rowView = getLayoutInflater().inflate(R.layout.item_approved_new, parent, false);
                viewHolder=new ViewHolder();
                viewHolder.txtName = (TextView)rowView.findViewById(R.id.txtName);
                viewHolder.txtDate = (TextView)rowView.findViewById(R.id.txtDate);
                viewHolder.txtStatus = (TextView)rowView.findViewById(R.id.txtStatus);
                viewHolder.btnView = (Button)rowView.findViewById(R.id.btnView);
                viewHolder.btnUpload = (Button)rowView.findViewById(R.id.btnUpload);
                rowView.setTag(viewHolder);
            }else{
                viewHolder=(ViewHolder)convertView.getTag();
            }

            viewHolder.txtDate.setText("DATE: "+rows.get(position).getDATE());
            viewHolder.txtName.setText(rows.get(position).getTITLE());
            viewHolder.txtStatus.setText("Verified");

            // The listener is replaced on every bind because recycled rows are reused for other
            // positions. Without this, a reused row would open the image of the item it first
            // showed.
            viewHolder.btnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(ApprovedListActivity.this,ViewImageActivity.class);
                    // NEWID is passed as a string extra under "image" through string
                    // concatenation, so a null id becomes the text "null".
                    i.putExtra("image",""+rows.get(position).getNEWID());
                    startActivity(i);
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
