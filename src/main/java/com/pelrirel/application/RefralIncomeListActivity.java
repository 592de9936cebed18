/*
 * Shows the member's referral-income entries, each with date, details, gross, service charge and
 * net amount. onCreate sets up the toolbar, shows a progress dialog and sends a GET keyed by the
 * stored member id. The response is parsed into RefrallincomeListmodel inside a try block. Rows
 * are bound only when the first entry has a serial number, and every failure path leaves just the
 * empty view registered. A request error closes the dialog and shows a toast.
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
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.pelrirel.application.custom.GetServiceCall;
import com.pelrirel.application.custom.PrefUtils;
import com.pelrirel.application.model.RefrallincomeListmodel;
import com.pelrirel.application.model.ReftallIncomeDetailModel;

import java.util.ArrayList;

public class RefralIncomeListActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private ProgressDialog progressDialog;

    private ListView listView,lvrankstatus;
    /**
     * Stays null until a response is parsed, then is shared with MyAdapter as its backing list.
     */
    private ArrayList<ReftallIncomeDetailModel> rows;
    private MyAdapter myadapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refral_income_list);

        setToolbar();
        listView=(ListView)findViewById(R.id.lvviewincome);

        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        // Service=Referral-income selects this report for the member id taken from login-details
        // entry 0. call() starts the request.
        new GetServiceCall("https://www.photo-tasks.example/AndroidApp/WebServices/Associate_Panel_WebService.php?Service=Referral-income&&key=YOUR_API_KEY&&member_id="+PrefUtils.getUser(this).getLogindetailsarraylistmodel().get(0).getMemberid(),GetServiceCall.TYPE_JSONOBJECT) {
            @Override
            public void response(String response) {
                progressDialog.dismiss();
                Log.e("response",""+response);
                // The try covers parsing, the size log and the get(0) check. Malformed JSON, a
                // null list or an empty list therefore all end in the catch block instead of
                // leaving the callback with an exception.
                try{
                RefrallincomeListmodel refrallincomelistmodel=new GsonBuilder().create().fromJson(response,RefrallincomeListmodel.class);

                rows=refrallincomelistmodel.getRefrallincomedetailsarraylist();
                Log.e("size",""+refrallincomelistmodel.getRefrallincomedetailsarraylist().size());

                // A null serial number on the first entry is taken to mean there is no income
                // data, so no adapter is set.
                if(rows.get(0).getSrno()!=null){
                myadapter = new MyAdapter(rows, RefralIncomeListActivity.this);
                listView.setEmptyView(findViewById(R.id.llEmpty));
                listView.setAdapter(myadapter);
            }
            else {
            listView.setEmptyView(findViewById(R.id.llEmpty));
            }

                }
catch(Exception e){
e.printStackTrace();
                // The dialog was already dismissed at the top of the callback, so after a failure
                // only the empty view is registered. A null adapter counts as empty, so llEmpty
                // shows.
                listView.setEmptyView(findViewById(R.id.llEmpty));
            }

            }

            @Override
            public void error(VolleyError error) {
                progressDialog.dismiss();
                // Every Volley error, whatever its cause, shows this same toast after the dialog
                // is closed.
                Toast.makeText(RefralIncomeListActivity.this, "No internet connection available...", Toast.LENGTH_SHORT).show();
            }
        }.call();
    }
    @SuppressWarnings("ResourceType")
    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("");
            ((TextView) toolbar.findViewById(R.id.txtTitle)).setText("Referral Income");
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
     * Binds each ReftallIncomeDetailModel to an item_referal_income row. Recycled rows reuse the
     * ViewHolder kept in their tag.
     */
    public class MyAdapter extends BaseAdapter {

        public ArrayList<ReftallIncomeDetailModel> rows;
        public Context context;

        private MyAdapter(ArrayList<ReftallIncomeDetailModel> rows, Context context) {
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
            // Only a newly inflated row runs the five view lookups. A recycled row takes its
            // cached holder from the tag instead.
            if(rowView==null){

                LayoutInflater inflater=getLayoutInflater();
                rowView=inflater.inflate(R.layout.item_referal_income, parent, false);

                viewHolder=new ViewHolder();
                viewHolder.txtCHEQUE=(TextView)rowView.findViewById(R.id.txtCHEQUE);
                viewHolder.txtDate=(TextView)rowView.findViewById(R.id.txtDate);
                viewHolder.txtGross=(TextView)rowView.findViewById(R.id.txtGross);
                viewHolder.txtADMIN=(TextView)rowView.findViewById(R.id.txtADMIN);
                viewHolder.txtNET=(TextView)rowView.findViewById(R.id.txtNET);

                rowView.setTag(viewHolder);
            }else{
                viewHolder=(ViewHolder)convertView.getTag();
            }


            viewHolder.txtDate.setText("DATE: "+rows.get(position).getDate());
            viewHolder.txtCHEQUE.setText(rows.get(position).getDetails());
            // Amounts are shown as returned, with a "$" prefix and no number formatting. For
            // example, a gross of "25.50" appears as "$25.50".
            viewHolder.txtGross.setText("$"+rows.get(position).getGross());
            viewHolder.txtADMIN.setText("$"+rows.get(position).getServicecharge());
            viewHolder.txtNET.setText("$"+rows.get(position).getNetamount());

            return rowView;
        }
        /**
         * Holds the row's child views so that binding a recycled row skips findViewById.
         */
        public class ViewHolder{
            LinearLayout llStatus;
            TextView txtCHEQUE,txtDate,txtREPERCHASE,txtStatus,txtNET,txtTDS,txtGross,txtADMIN;


        }
    }

}
