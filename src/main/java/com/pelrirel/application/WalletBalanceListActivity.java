package com.pelrirel.application;

import android.support.v7.app.AppCompatActivity;

// TODO placeholder
public class WalletBalanceListActivity extends AppCompatActivity {
}
