/*
 * Mail menu with three tiles: inbox, outbox and compose. Each tile starts its own activity on top
 * of this one. The screen itself sends no requests and keeps no state beyond its view references.
 * Pressing back from any of the three activities returns here, and the toolbar's navigation icon
 * closes the menu.
 */
package com.pelrirel.application;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MailBoxActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private LinearLayout llinbox, lloutbox, llcompose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_box);

        llinbox = (LinearLayout) findViewById(R.id.llinbox);
        lloutbox = (LinearLayout) findViewById(R.id.lloutbox);
        llcompose = (LinearLayout) findViewById(R.id.llcompose);

        // The toolbar is set up after the tiles are found. Neither step depends on the other.
        setToolbar();

        llinbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MailBoxActivity.this, InboxDetailsListActivity.class);
                startActivity(i);
            }
        });

        // Opens the sent-mail list, OutBoxDetailListActivity.
        lloutbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MailBoxActivity.this, OutBoxDetailListActivity.class);
                startActivity(i);
            }
        });

        // Opens the compose screen. Nothing is passed in the intent.
        llcompose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MailBoxActivity.this, ComposeEmailActivity.class);
                startActivity(i);
            }
        });
    }

    /**
     * Puts "MailBox" in the custom title view and makes the navigation icon finish this screen.
     */
    @SuppressWarnings("ResourceType")
    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("");
            ((TextView) toolbar.findViewById(R.id.txtTitle)).setText("MailBox");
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
