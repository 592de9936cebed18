/*
 * Shows the member's whole downline as one flat list, with each row labelled by its generation.
 * One GET, keyed by the stored login id rather than the member id, returns up to five generation
 * lists. addGeneration flattens them in order into rows and writes a parallel label list. The
 * adapter reads both lists at the same index, so they must always grow together.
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

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.pelrirel.application.custom.GetServiceCall;
import com.pelrirel.application.custom.PrefUtils;
import com.pelrirel.application.model.AppConstants;
import com.pelrirel.application.model.TotalTeamDetailsModel;
import com.pelrirel.application.model.TotalTeamGenerationList;
import com.pelrirel.application.model.TotalTeamListModel;

import java.util.ArrayList;

public class TotalTeamListActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private ListView listView;
    /**
     * Filled only through addGeneration, in generation order; index i matches generations.get(i).
     */
    private ArrayList<TotalTeamDetailsModel> rows = new ArrayList<>();
    /**
     * Labels such as "Generation 2", one per entry in rows.
     */
    private ArrayList<String> generations = new ArrayList<>();
    private MyAdapter myadapter;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_team_list);
        setToolbar();
        listView = (ListView) findViewById(R.id.lvviewincome);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        // Here the URL carries the login id, unlike the other screens, which use the member id.
        new GetServiceCall(AppConstants.FETCH_TOTAL_TEAM + PrefUtils.getUser(this).getLogindetailsarraylistmodel().get(0).getLoginid(), GetServiceCall.TYPE_JSONOBJECT) {
            @Override
            public void response(String response) {
                progressDialog.dismiss();
                Log.e("response", "" + response);
                TotalTeamListModel totalteamlistmodel = new GsonBuilder().create().fromJson(response, TotalTeamListModel.class);
                // Any exception in the parsing chain lands in the catch. For example, an empty
                // outer list makes get(0) throw, and the screen then shows the empty view.
                try {
                    TotalTeamGenerationList team = totalteamlistmodel.getTotalteamdetailsarraylistmodel().get(0);
                    // Generations are added 1 to 5, so the list is grouped by generation. If
                    // generation 1 has two members, generation 2 is null and generation 3 has one,
                    // rows holds 3 entries labelled "Generation 1", "Generation 1" and "Generation
                    // 3".
                    addGeneration(1, team.getGeneration1List());
                    addGeneration(2, team.getGeneration2List());
                    addGeneration(3, team.getGeneration3List());
                    addGeneration(4, team.getGeneration4List());
                    addGeneration(5, team.getGeneration5List());
                    // An adapter is built only when at least one member was collected.
                    if (rows.size() > 0) {
                        myadapter = new MyAdapter(rows, TotalTeamListActivity.this);
                        listView.setEmptyView(findViewById(R.id.llEmpty));
                        listView.setAdapter(myadapter);
                    } else {
                        // With no adapter, the ListView counts as empty, so setting the empty view
                        // alone makes llEmpty show.
                        listView.setEmptyView(findViewById(R.id.llEmpty));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listView.setEmptyView(findViewById(R.id.llEmpty));
                }
            }

            @Override
            public void error(VolleyError error) {
                progressDialog.dismiss();
            }
        }.call();
    }

    /**
     * Appends each member and its label in the same loop step, which keeps rows and generations
     * the same length. A null list adds nothing.
     */
    private void addGeneration(int generation, ArrayList<TotalTeamDetailsModel> list) {
        if (list != null) {
            for (TotalTeamDetailsModel member : list) {
                rows.add(member);
                generations.add("Generation " + generation);
            }
        }
    }

    /**
     * Sets "Total Empire" in the custom title view and makes the navigation icon close the screen.
     */
    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("");
            ((TextView) toolbar.findViewById(R.id.txtTitle)).setText("Total Empire");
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
     * Binds team members to item_total_team rows. Each row's label comes from the outer
     * generations list at the same position.
     */
    public class MyAdapter extends BaseAdapter {
        public ArrayList<TotalTeamDetailsModel> rows;
        public Context context;

        private MyAdapter(ArrayList<TotalTeamDetailsModel> rows, Context context) {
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
            // Inflates and caches the seven TextViews only for a new row; a recycled view returns
            // its holder from the tag.
            if (rowView == null) {
                rowView = getLayoutInflater().inflate(R.layout.item_total_team, parent, false);

                viewHolder = new ViewHolder();
                viewHolder.txtGeneration = (TextView) rowView.findViewById(R.id.txtGeneration);
                viewHolder.txtLoginId = (TextView) rowView.findViewById(R.id.txtLoginId);
                viewHolder.txtName = (TextView) rowView.findViewById(R.id.txtName);
                viewHolder.txtMobile = (TextView) rowView.findViewById(R.id.txtMobile);
                viewHolder.txtCityState = (TextView) rowView.findViewById(R.id.txtCityState);
                viewHolder.txtIntroducer = (TextView) rowView.findViewById(R.id.txtIntroducer);
                viewHolder.txtDate = (TextView) rowView.findViewById(R.id.txtDate);

                rowView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Reads the outer label list at the same index as rows, which relies on addGeneration
            // keeping the two lists aligned.
            viewHolder.txtGeneration.setText(generations.get(position));
            // The login-id label shows the member's getId value.
            viewHolder.txtLoginId.setText(rows.get(position).getId());
            viewHolder.txtName.setText(rows.get(position).getName());
            viewHolder.txtMobile.setText("MOBILE: " + rows.get(position).getMobileno());
            // City and state are joined as "City, State" in one label.
            viewHolder.txtCityState.setText(rows.get(position).getCity() + ", " + rows.get(position).getState());
            viewHolder.txtIntroducer.setText("INTRODUCER: " + rows.get(position).getIntroducer());
            viewHolder.txtDate.setText("JOIN DATE: " + rows.get(position).getJoindate());

            return rowView;
        }

        public class ViewHolder {
            TextView txtGeneration, txtLoginId, txtName, txtMobile, txtCityState, txtIntroducer, txtDate;
        }
    }
}
