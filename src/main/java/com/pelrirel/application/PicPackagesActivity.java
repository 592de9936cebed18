/*
 * Two-option menu for picture packages. One panel opens the member's package list, the other opens
 * the buy-new-package screen, both with plain intents and no extras. The toolbar's navigation icon
 * closes this screen, and the activity holds no data of its own.
 */
package com.pelrirel.application;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PicPackagesActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private LinearLayout llbuynewpackage,llmynewpackage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_packages);

        llmynewpackage=(LinearLayout)findViewById(R.id.llmynewpackage);
        llbuynewpackage=(LinearLayout)findViewById(R.id.llbuynewpackage);

        // Called after the panels are found and before their listeners are set. It touches only
        // the toolbar, so this order does not affect the panels.
        setToolbar();

        // Starts the package list on top of this menu, so back returns here.
        llmynewpackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(PicPackagesActivity.this,MyPackageListActivity.class);
                startActivity(i);
            }
        });

        llbuynewpackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(PicPackagesActivity.this,BuyNewPackageActivity.class);
                startActivity(i);
            }
        });
    }
    @SuppressWarnings("ResourceType")
    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Without an R.id.toolbar in the layout, the whole toolbar setup is skipped. The default
        // title is blanked so that only the custom txtTitle text shows.
        if (toolbar != null) {
            toolbar.setTitle("");
            ((TextView) toolbar.findViewById(R.id.txtTitle)).setText("Pic Packages");
            setSupportActionBar(toolbar);
            toolbar.setNavigationIcon(R.drawable.ic_action_name);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The navigation icon behaves like back by finishing this activity.
                    finish();
                }
            });
        }
    }
}
