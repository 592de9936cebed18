/*
 * Menu screen for pic assignment. Three panels each start a separate list activity (pending,
 * unverified or approved) with a plain intent and no extras. The toolbar's navigation icon closes
 * the screen. Nothing is held beyond the view references, and no data is loaded here.
 */
package com.pelrirel.application;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PicAssighmentActivity extends AppCompatActivity {

    private LinearLayout llPending;
    private LinearLayout llApproved;
    private LinearLayout llUnverified;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_assighment);
        llUnverified=(LinearLayout)findViewById(R.id.llUnverified);
        llApproved=(LinearLayout)findViewById(R.id.llApproved);
        llPending=(LinearLayout)findViewById(R.id.llPending);
        // Each tap starts the target activity on top of this one, so backing out of that list
        // returns to this menu.
        llPending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(PicAssighmentActivity.this,PendingListActivity.class);
                startActivity(i);
            }
        });
        llUnverified.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(PicAssighmentActivity.this,UnverifiedListActivity.class);
                startActivity(i);
            }
        });
        llApproved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(PicAssighmentActivity.this,ApprovedListActivity.class);
                startActivity(i);
            }
        });
        // setToolbar only touches the toolbar views, so running it after the panel listeners are
        // wired has no effect on them.
        setToolbar();
    }
    @SuppressWarnings("ResourceType")
    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // If the layout has no R.id.toolbar, all toolbar setup is skipped. Otherwise the default
        // title is blanked so that only the custom txtTitle text shows.
        if (toolbar != null) {
            toolbar.setTitle("");
            ((TextView) toolbar.findViewById(R.id.txtTitle)).setText("Pic Assignment");
            setSupportActionBar(toolbar);
            toolbar.setNavigationIcon(R.drawable.ic_action_name);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The navigation icon acts as back by finishing this activity.
                    finish();
                }
            });
        }
    }
}
