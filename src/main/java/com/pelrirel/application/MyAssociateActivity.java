/*
 * Associate menu with two tiles. One opens the direct referral list and the other opens the total
 * team list, which is shown under the title "My Empire". The screen holds no data of its own, and
 * each tap starts a new activity on top of it.
 */
package com.pelrirel.application;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyAssociateActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private LinearLayout lldirectreferral, lltotalempire;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_associate);

        lldirectreferral = (LinearLayout) findViewById(R.id.lldirectreferral);
        lltotalempire = (LinearLayout) findViewById(R.id.lltotalempire);

        setToolbar();

        lldirectreferral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MyAssociateActivity.this, DirectRefrallListActivity.class);
                startActivity(i);
            }
        });

        // The lltotalempire tile opens TotalTeamListActivity, which lists members by generation.
        lltotalempire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MyAssociateActivity.this, TotalTeamListActivity.class);
                startActivity(i);
            }
        });
    }
    /**
     * Puts "My Empire" in the custom title view and makes the navigation icon finish this screen.
     */
    @SuppressWarnings("ResourceType")
    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("");
            ((TextView) toolbar.findViewById(R.id.txtTitle)).setText("My Empire");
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
}
