/*
 * Menu screen for income. It offers two tappable tiles: one opens the referral income list and the
 * other opens the assignment income list. Each tap starts a new activity and leaves this one on
 * the back stack, so pressing back returns here.
 */
package com.pelrirel.application;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class IncomeDetailsActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private LinearLayout llreferralincome, llassignmentincome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_details);

        llreferralincome = (LinearLayout) findViewById(R.id.llreferralincome);
        llassignmentincome = (LinearLayout) findViewById(R.id.llassignmentincome);

        // Runs after the tiles are found; it touches only the toolbar.
        setToolbar();

        llreferralincome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(IncomeDetailsActivity.this, RefralIncomeListActivity.class);
                startActivity(i);
            }
        });

        llassignmentincome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(IncomeDetailsActivity.this, AssigmentIncomeListActivity.class);
                startActivity(i);
            }
        });
    }
    /**
     * Puts "Income Details" in the custom title view and makes the navigation icon finish this
     * screen.
     */
    @SuppressWarnings("ResourceType")
    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("");
            ((TextView) toolbar.findViewById(R.id.txtTitle)).setText("Income Details");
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
