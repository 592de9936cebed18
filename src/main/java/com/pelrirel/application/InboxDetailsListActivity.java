/*
 * Shows the signed-in member's inbox as a scrolling list. onCreate sends one GET to
 * FETCH_MAIL_INBOX with the member id appended. The response callback parses the reply and hands
 * its message list to the inner adapter. The adapter turns each message into a row with From,
 * Subject and Message labels. The list reference is shared, not copied.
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
import com.pelrirel.application.model.InboxDetailsModel;
import com.pelrirel.application.model.InboxListModel;

import java.util.ArrayList;

public class InboxDetailsListActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private ProgressDialog progressDialog;

    private ListView lvinbox;
    /**
     * The parsed message list; the adapter holds this same reference.
     */
    private ArrayList<InboxDetailsModel> rows;
    private MyAdapter myadapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox_details_list);

        setToolbar();
        lvinbox = (ListView) findViewById(R.id.lvinbox);

        // The dialog blocks the screen until either callback dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        new GetServiceCall(AppConstants.FETCH_MAIL_INBOX + PrefUtils.getUser(this).getLogindetailsarraylistmodel().get(0).getMemberid(), GetServiceCall.TYPE_JSONOBJECT) {
            @Override
            public void response(String response) {
                progressDialog.dismiss();
                Log.e("response", "" + response);
                InboxListModel inboxListModel = new GsonBuilder().create().fromJson(response, InboxListModel.class);

                rows = inboxListModel.getInboxarraylistmodel();
                // The empty view is set before the adapter, so a reply with no messages shows
                // llEmpty instead of a blank list.
                lvinbox.setEmptyView(findViewById(R.id.llEmpty));
                myadapter = new MyAdapter(rows, InboxDetailsListActivity.this);
                lvinbox.setAdapter(myadapter);
            }

            @Override
            public void error(VolleyError error) {
                // On failure only the dialog is dismissed: no adapter is set, and the list stays
                // blank.
                progressDialog.dismiss();
            }
        }.call();
    }

    @SuppressWarnings("ResourceType")
    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("");
            ((TextView) toolbar.findViewById(R.id.txtTitle)).setText("Inbox");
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
     * Binds InboxDetailsModel rows to list items. Row index, item id and list position are all the
     * same number.
     */
    public class MyAdapter extends BaseAdapter {

        public ArrayList<InboxDetailsModel> rows;
        public Context context;

        private MyAdapter(ArrayList<InboxDetailsModel> rows, Context context) {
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
            // The position doubles as the id, because the rows carry no stable key that is used
            // here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            View rowView = convertView;
            // A row view is inflated only when the ListView has none to recycle. The holder caches
            // the four TextViews in the view's tag, so later binds skip findViewById.
            if (rowView == null) {

                LayoutInflater inflater = getLayoutInflater();
                // Inbox rows reuse the view_mail_outbox layout. That layout must contain all four
                // ids looked up below.
                rowView = inflater.inflate(R.layout.view_mail_outbox, parent, false);

                viewHolder = new ViewHolder();
                viewHolder.txtSubject = (TextView) rowView.findViewById(R.id.txtSubject);
                viewHolder.txtDate = (TextView) rowView.findViewById(R.id.txtDate);
                viewHolder.txtFrom = (TextView) rowView.findViewById(R.id.txtFrom);
                viewHolder.txtMessage = (TextView) rowView.findViewById(R.id.txtMessage);

                rowView.setTag(viewHolder);
            } else {
                // A recycled view always carries a holder, because every view is tagged when it is
                // first inflated.
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // All four fields are rebound on every call, so a recycled row never shows the
            // previous message's text.
            viewHolder.txtFrom.setText("From: " + rows.get(position).getMailfrom());
            viewHolder.txtDate.setText(rows.get(position).getMaildate());
            viewHolder.txtSubject.setText("Subject: " + rows.get(position).getSubject());
            viewHolder.txtMessage.setText("Message: " + rows.get(position).getDetails());

            return rowView;
        }

        public class ViewHolder {
            TextView txtSubject, txtDate, txtFrom, txtMessage;
        }
    }
}
