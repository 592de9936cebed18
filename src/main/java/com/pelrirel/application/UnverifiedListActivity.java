/*
 * Loads the member's unverified work items once, when the screen opens, and lists them with an
 * inner adapter. Each row shows the title, the date and a fixed "Unverified" label. Each row's
 * button opens ViewImageActivity and passes that row's NEWID under the "image" extra. The response
 * callback and the adapter share the same list instance. Network errors only dismiss the spinner,
 * and there is no retry or refresh.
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
import com.pelrirel.application.model.AppConstants;
import com.pelrirel.application.model.ApprovedDataModel;
import com.pelrirel.application.model.ApprovedListModel;

import java.util.ArrayList;

public class UnverifiedListActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private ProgressDialog progressDialog;

    private ListView listView;
    /**
     * Set from the parsed response and handed by reference to the adapter, so both see the same
     * rows.
     */
    private ArrayList<ApprovedDataModel> rows;
    private MyAdapter myadapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unverified_list);

        setToolbar();
        listView=(ListView)findViewById(R.id.lvviewincome);

        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        // The stored user's first login entry supplies the member id that is appended to the
        // endpoint constant.
        new GetServiceCall(AppConstants.UNVERIFIED+PrefUtils.getUser(this).getLogindetailsarraylistmodel().get(0).getMemberid(),GetServiceCall.TYPE_JSONOBJECT) {
            @Override
            public void response(String response) {
                progressDialog.dismiss();
                Log.e("response",""+response);
                ApprovedListModel approvedlistmodel=new GsonBuilder().create().fromJson(response,ApprovedListModel.class);

                rows=approvedlistmodel.getApprovedDataModelArrayList();
                // The empty view is bound only once a response arrives. If the adapter is never
                // set, the ListView shows llEmpty instead of a blank list.
                listView.setEmptyView(findViewById(R.id.llEmpty));
                // A list whose first row has a null SR_NO is treated as having no data, which
                // covers a placeholder row in the reply. In that case no adapter is set and the
                // empty view appears.
                if(!rows.isEmpty() && rows.get(0).getSR_NO()!=null){
                    myadapter = new MyAdapter(rows, UnverifiedListActivity.this);
                    listView.setAdapter(myadapter);
                }
            }

            @Override
            public void error(VolleyError error) {
                progressDialog.dismiss();
            }
        }.call();
    }

    @SuppressWarnings("ResourceType")
    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("");
            ((TextView) toolbar.findViewById(R.id.txtTitle)).setText("Unverified Work");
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
     * List positions map directly to indices in rows, and getItemId returns the position itself.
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            // This is the view-holder pattern. The child lookups run only when a row is first
            // inflated. Recycled rows get their holder back from the tag.
            ViewHolder viewHolder=null;
            View rowView=convertView;
            if(rowView==null){

                LayoutInflater inflater=getLayoutInflater();
                rowView=inflater.inflate(R.layout.item_unverified, parent, false);

                viewHolder=new ViewHolder();
                viewHolder.txtName=(TextView)rowView.findViewById(R.id.txtName);
                viewHolder.txtDate=(TextView)rowView.findViewById(R.id.txtDate);
                viewHolder.txtStatus=(TextView)rowView.findViewById(R.id.txtStatus);
                viewHolder.btnView=(Button) rowView.findViewById(R.id.btnView);

                rowView.setTag(viewHolder);
            }else{
                viewHolder=(ViewHolder)convertView.getTag();
            }

            viewHolder.txtDate.setText("DATE: "+rows.get(position).getDATE());
            viewHolder.txtName.setText(rows.get(position).getTITLE());
            viewHolder.txtStatus.setText("Unverified");
            // The listener is set again on every bind. This way a recycled row opens the image for
            // its current position, not for the row it was first inflated for.
            viewHolder.btnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i=new Intent(UnverifiedListActivity.this,ViewImageActivity.class);
                    // The empty-string concatenation turns NEWID into text whatever its type. A
                    // null value would be sent as "null".
                    i.putExtra("image",""+rows.get(position).getNEWID());
                    startActivity(i);
                }
            });

            return rowView;
        }
        /**
         * Caches one row's child views so that rebinding skips findViewById.
         */
        public class ViewHolder{
            TextView txtName,txtDate,txtStatus;
            Button btnView;
        }
    }

}
