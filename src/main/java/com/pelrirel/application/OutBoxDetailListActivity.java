/*
 * Shows the signed-in member's outbox messages in a list. onCreate sets up the toolbar, shows a
 * progress dialog, then starts one GET request whose query carries the member id from the first
 * stored login-details entry. On success, Gson parses the JSON body into OutBoxListModel, and its
 * list becomes both the activity's rows field and the adapter's backing list before the ListView
 * is bound. On error, only the dialog is closed and the list gets no adapter. The dialog is
 * dismissed on both callback paths and again in onDestroy.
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
import com.pelrirel.application.model.OutBoxListModel;
import com.pelrirel.application.model.OutBoxModel;

import java.util.ArrayList;

public class OutBoxDetailListActivity extends AppCompatActivity {

    private Toolbar toolbar;
    /**
     * Created in onCreate before the request is sent. It is dismissed by whichever callback runs,
     * and again in onDestroy if the activity closes while loading.
     */
    private ProgressDialog progressDialog;

    private ListView lvinbox;
    /**
     * Stays null until a successful response arrives. The same list instance is then handed to
     * MyAdapter, so both read the server's rows.
     */
    private ArrayList<OutBoxModel> rows;
    private MyAdapter myadapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_box_detail_list);

        setToolbar();
        lvinbox=(ListView)findViewById(R.id.lvinbox);

        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        // Shown before the request starts so the loading state stays visible until the response or
        // error callback dismisses it.
        progressDialog.show();
        Log.e("url","http://www.photo-tasks.example/AndroidApp/WebServices/Associate_Panel_WebService.php?Service=OutBox&&member_id="+PrefUtils.getUser(this).getLogindetailsarraylistmodel().get(0).getMemberid());

        // Needs a stored user with at least one login-details entry, since the member id is read
        // from entry 0. The anonymous subclass supplies the two callbacks, and call() starts the
        // request.
        new GetServiceCall("http://www.photo-tasks.example/AndroidApp/WebServices/Associate_Panel_WebService.php?Service=OutBox&&key=YOUR_API_KEY&&member_id="+PrefUtils.getUser(this).getLogindetailsarraylistmodel().get(0).getMemberid(),GetServiceCall.TYPE_JSONOBJECT) {
            @Override
            public void response(String response) {
                progressDialog.dismiss();
                Log.e("response",""+response);
                // Gson maps the raw JSON text onto OutBoxListModel by that model's declared
                // fields. The list used below comes only from this parse.
                OutBoxListModel outBoxListModel=new GsonBuilder().create().fromJson(response,OutBoxListModel.class);

                rows=outBoxListModel.getOutboxarraylistmodel();
                // The empty view is registered before the adapter, so an empty result shows
                // llEmpty instead of a blank list.
                lvinbox.setEmptyView(findViewById(R.id.llEmpty));
                myadapter = new MyAdapter(rows, OutBoxDetailListActivity.this);
                lvinbox.setAdapter(myadapter);
            }

            @Override
            public void error(VolleyError error) {
                // Only the dialog is closed. No message is shown, and the ListView keeps no
                // adapter.
                progressDialog.dismiss();
            }
        }.call();
    }

    @Override
    protected void onDestroy() {
        // Dismissed here as well, so a dialog still showing when the activity is destroyed is not
        // left attached to its window.
        progressDialog.dismiss();
        super.onDestroy();
    }

    @SuppressWarnings("ResourceType")
    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("");
            ((TextView) toolbar.findViewById(R.id.txtTitle)).setText("OutBox");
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
     * Binds each OutBoxModel to one inflated view_mail_outbox row. Recycled rows are reused
     * through a ViewHolder kept in the row's tag.
     */
    public class MyAdapter extends BaseAdapter {

        public ArrayList<OutBoxModel> rows;
        public Context context;

        private MyAdapter(ArrayList<OutBoxModel> rows, Context context) {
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
            // The position doubles as the item id, because no per-row id is taken from the model.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder=null;
            View rowView=convertView;
            // A null convertView means there is no recycled row to reuse. A new row is inflated,
            // and its four TextViews are looked up once and cached in the tag.
            if(rowView==null){

                LayoutInflater inflater=getLayoutInflater();
                rowView=inflater.inflate(R.layout.view_mail_outbox, parent, false);

                viewHolder=new ViewHolder();
                viewHolder.txtSubject=(TextView)rowView.findViewById(R.id.txtSubject);
                viewHolder.txtDate=(TextView)rowView.findViewById(R.id.txtDate);
                viewHolder.txtFrom=(TextView)rowView.findViewById(R.id.txtFrom);
                viewHolder.txtMessage=(TextView)rowView.findViewById(R.id.txtMessage);

                rowView.setTag(viewHolder);
            }else{
                // A recycled row already carries the ViewHolder set when it was first inflated, so
                // the findViewById lookups are skipped.
                viewHolder=(ViewHolder)convertView.getTag();
            }


            // Every field is set on every call because a recycled row still shows the previous
            // item's text. For example, a mailfrom of "admin" is displayed as "From: admin".
            viewHolder.txtFrom.setText("From: "+rows.get(position).getMailfrom());
            viewHolder.txtDate.setText(rows.get(position).getMaildate());
            viewHolder.txtSubject.setText("Subject: "+rows.get(position).getSubject());
            viewHolder.txtMessage.setText("Message: "+rows.get(position).getDetails());

            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            return rowView;
        }
        public class ViewHolder{
            TextView txtSubject,txtDate,txtFrom,txtMessage;


        }
    }

}
