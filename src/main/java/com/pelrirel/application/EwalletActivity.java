/*
 * Acts as a menu for the wallet section, with four layout rows that each open a different activity
 * through an explicit Intent: wallet balance list, wallet transfer, withdrawal request and
 * withdrawal report. No data is loaded here; the screen only routes taps, and the toolbar's back
 * icon closes it.
 */
package com.pelrirel.application;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EwalletActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private LinearLayout llwalletdetail, lltransferwallet, llwithdrownw, llmywithdrawls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ewallet);
        llwalletdetail = (LinearLayout) findViewById(R.id.llwalletdetail);
        lltransferwallet = (LinearLayout) findViewById(R.id.lltransferwallet);
        llwithdrownw = (LinearLayout) findViewById(R.id.llwithdrownw);
        llmywithdrawls = (LinearLayout) findViewById(R.id.llmywithdrawls);
        setToolbar();
        // Each listener starts the next activity without finishing this one, so pressing back
        // returns to this menu.
        llwalletdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(EwalletActivity.this, WalletBalanceListActivity.class);
                startActivity(i);
            }
        });
        lltransferwallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(EwalletActivity.this, TransferWalletActivity.class);
                startActivity(i);
            }
        });
        llwithdrownw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(EwalletActivity.this, WithdrawNowActivity.class);
                startActivity(i);
            }
        });
        llmywithdrawls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(EwalletActivity.this, WithdrawalReportListActivity.class);
                startActivity(i);
            }
        });
    }

    /**
     * Hides the default title so the custom txtTitle shows the heading, installs the toolbar as
     * the action bar and makes its navigation icon close the menu. Nothing is done when the layout
     * lacks a toolbar.
     */
    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("");
            ((TextView) toolbar.findViewById(R.id.txtTitle)).setText("Ewallet");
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
}
