/*
 * Lists the packages owned by the signed-in member. onCreate sends one GET to FETCH_MY_PACKAGE
 * with the member id appended, under a blocking progress dialog. The response callback parses the
 * reply and passes its package list to the inner adapter. The adapter formats each package as a
 * date, a name, a dollar amount and a picture count.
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
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.pelrirel.application.custom.GetServiceCall;
import com.pelrirel.application.custom.PrefUtils;
import com.pelrirel.application.model.AppConstants;
import com.pelrirel.application.model.MyPackagesDetailsModel;
import com.pelrirel.application.model.MyPackagesdListModel;

import java.util.ArrayList;

public class MyPackageListActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private ProgressDialog progressDialog;

    private ListView lvmypackage;
    /**
     * The parsed package list; the adapter keeps this same reference.
     */
    private ArrayList<MyPackagesDetailsModel> rows;
    private MyAdapter myadapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_package_list);

        setToolbar();
        lvmypackage=(ListView)findViewById(R.id.lvmypackage);

        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        // Like the other list screens, this assumes a saved login with at least one details entry.
        new GetServiceCall(AppConstants.FETCH_MY_PACKAGE+PrefUtils.getUser(this).getLogindetailsarraylistmodel().get(0).getMemberid(),GetServiceCall.TYPE_JSONOBJECT) {
            @Override
            public void response(String response) {
                progressDialog.dismiss();
                Log.e("response",""+response);
                MyPackagesdListModel mypackagesdlistmodel=new GsonBuilder().create().fromJson(response,MyPackagesdListModel.class);

                rows=mypackagesdlistmodel.getMypackagesarraylistmodel();
                // The empty view is set before the adapter, so when there are no packages, llEmpty
                // appears in place of the list.
                lvmypackage.setEmptyView(findViewById(R.id.llEmpty));
                myadapter = new MyAdapter(rows, MyPackageListActivity.this);
                lvmypackage.setAdapter(myadapter);
            }

            @Override
            public void error(VolleyError error) {
                // On failure the dialog is dismissed and no adapter is set, so nothing is listed.
                progressDialog.dismiss();
            }
        }.call();
    }

    @SuppressWarnings("ResourceType")
    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("");
            ((TextView) toolbar.findViewById(R.id.txtTitle)).setText("My Packages");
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
     * Binds MyPackagesDetailsModel rows to item_my_package views. The item id is simply the
     * position.
     */
    public class MyAdapter extends BaseAdapter {

        public ArrayList<MyPackagesDetailsModel> rows;
        public Context context;

        private MyAdapter(ArrayList<MyPackagesDetailsModel> rows, Context context) {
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
            // Inflates and caches the four TextViews only for a new row. A recycled row gets its
            // holder back from the tag.
            if(rowView==null){

                LayoutInflater inflater=getLayoutInflater();
                rowView=inflater.inflate(R.layout.item_my_package, parent, false);

                viewHolder=new ViewHolder();
                viewHolder.txtDate=(TextView)rowView.findViewById(R.id.txtDate);
                viewHolder.txtPackageName=(TextView)rowView.findViewById(R.id.txtPackageName);
                viewHolder.txtAmount=(TextView)rowView.findViewById(R.id.txtAmount);
                viewHolder.txtNoOfPics=(TextView)rowView.findViewById(R.id.txtNoOfPics);

                rowView.setTag(viewHolder);
            }else{
                viewHolder=(ViewHolder)convertView.getTag();
            }

            // Every field is rebound on each call, so recycled rows never keep old values.
            viewHolder.txtDate.setText("DATE: "+rows.get(position).getDate());
            viewHolder.txtPackageName.setText(rows.get(position).getPackagename());
            // The amount is shown as text with a "$" prefix and no number formatting; "25" appears
            // as "$25".
            viewHolder.txtAmount.setText("$"+rows.get(position).getAmount());
            // The count gets a " PICS" suffix; 10 appears as "10 PICS".
            viewHolder.txtNoOfPics.setText(rows.get(position).getNoofpics()+" PICS");

            return rowView;
        }
        public class ViewHolder{
            TextView txtDate,txtPackageName,txtAmount,txtNoOfPics;
        }
    }

}
