/*
 * Fetches the logged-in member's assignment income entries and lists them with a date and gross,
 * service-charge and net amounts, each prefixed with "$". onCreate sets the toolbar, shows a
 * progress dialog, logs the request address and sends one GET request. The response callback
 * parses the JSON with Gson into AssigmentIncomeListModel. It attaches MyAdapter only when the
 * first entry carries a serial number. MyAdapter reads the rows list that the callback assigned.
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

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.pelrirel.application.custom.GetServiceCall;
import com.pelrirel.application.custom.PrefUtils;
import com.pelrirel.application.model.AssigmentIncomeDetailsModel;
import com.pelrirel.application.model.AssigmentIncomeListModel;

import java.util.ArrayList;

public class AssigmentIncomeListActivity extends AppCompatActivity {

    private MyAdapter myadapter;
    private ProgressDialog progressDialog;
    private ArrayList<AssigmentIncomeDetailsModel> rows;
    private ListView listView;
    private ListView lvrankstatus;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assigment_income_list);
        setToolbar();
        listView =(ListView)findViewById(R.id.lvviewincome);

        progressDialog = new ProgressDialog(AssigmentIncomeListActivity.this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        // The logged address and the requested address are built separately from the same parts,
        // so a change to one must be repeated in the other. Both read the member id from the first
        // login-details entry of the stored user.
        Log.e("assignment url","http://service-host.example/AndroidApp/WebServices/Associate_Panel_WebService.php?Service=Assignment-Income&key=YOUR_API_KEY&member_id="+ PrefUtils.getUser(AssigmentIncomeListActivity.this).getLogindetailsarraylistmodel().get(0).getMemberid());
        new GetServiceCall("http://service-host.example/AndroidApp/WebServices/Associate_Panel_WebService.php?Service=Assignment-Income&key=YOUR_API_KEY&member_id="+ PrefUtils.getUser(AssigmentIncomeListActivity.this).getLogindetailsarraylistmodel().get(0).getMemberid(),GetServiceCall.TYPE_JSONOBJECT) {

            @Override
            public void response(String response) {
                progressDialog.dismiss();

                Log.e("response",""+response);
                AssigmentIncomeListModel assigmentlistmodel = new GsonBuilder().create().fromJson(response, AssigmentIncomeListModel.class);
                rows = assigmentlistmodel.getAssigmentincomedetaillist();
                // The try block covers an empty list, where get(0) throws, and a missing list.
                // Either case falls through to the catch, which still sets the empty view.
                try {
                    // Only the first entry's serial number is checked. If it is null the whole
                    // list is treated as empty; otherwise every row is shown.
                    if(rows.get(0).getSrno()!=null)
                    {
                        myadapter = new MyAdapter(rows,AssigmentIncomeListActivity.this);
                        // While no adapter is set, ListView shows llEmpty. After the adapter is
                        // set, llEmpty shows only while the adapter has no rows.
                        listView.setEmptyView(findViewById(R.id.llEmpty));
                        listView.setAdapter(myadapter);
                    }
                    else {
                        listView.setEmptyView(findViewById(R.id.llEmpty));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listView.setEmptyView(findViewById(R.id.llEmpty));
                }



            }

            @Override
            public void error(VolleyError error) {
                // On failure only the dialog is dismissed. No adapter is set and llEmpty is not
                // attached as the empty view.
                progressDialog.dismiss();
            }
        }.call();

    }
    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // Setting toolbar as the ActionBar with setSupportActionBar() call
        if (toolbar != null) {
            toolbar.setTitle("");
            ((TextView) toolbar.findViewById(R.id.txtTitle)).setText("Assignment Income");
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
     * Adapts AssigmentIncomeDetailsModel rows to item_assignment_income views, using positions as
     * item ids.
     */
    public class MyAdapter extends BaseAdapter {

        public ArrayList<AssigmentIncomeDetailsModel> rows;
        public Context context;

        private MyAdapter(ArrayList<AssigmentIncomeDetailsModel> rows, Context context) {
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
            // A row is inflated and its child views cached in a ViewHolder tag only when no view
            // is offered for reuse. Recycled rows get their holder back from the tag.
            if(rowView==null){
                rowView = getLayoutInflater().inflate(R.layout.item_assignment_income, parent, false);
                viewHolder=new ViewHolder();
                viewHolder.txtCHEQUE = (TextView)rowView.findViewById(R.id.txtCHEQUE);
                viewHolder.txtDate = (TextView)rowView.findViewById(R.id.txtDate);
                viewHolder.txtGross = (TextView)rowView.findViewById(R.id.txtGross);
                viewHolder.txtADMIN = (TextView)rowView.findViewById(R.id.txtADMIN);
                viewHolder.txtNET = (TextView)rowView.findViewById(R.id.txtNET);
                rowView.setTag(viewHolder);
            }else{
                viewHolder=(ViewHolder)convertView.getTag();
            }

            // Every displayed field is reset on each bind, so recycled rows never keep another
            // entry's values. For example, gross 100, service charge 10 and net 90 show as "$100",
            // "$10" and "$90".
            viewHolder.txtDate.setText("DATE: "+rows.get(position).getDate());
            viewHolder.txtGross.setText("$"+rows.get(position).getGross());

            viewHolder.txtADMIN.setText("$"+rows.get(position).getServicecharge());
            viewHolder.txtNET.setText("$"+rows.get(position).getNetamount());


            return rowView;
        }

        public class ViewHolder{



            TextView txtGross,txtADMIN,txtTDS,txtNET,txtDate,txtCHEQUE,txtREPERCHASE,txtStatus;
            LinearLayout llStatus;
        }


    }
}
