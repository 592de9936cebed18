/*
 * Home dashboard for the signed-in member. onCreate binds the summary text views and shortcut
 * tiles, sets up the toolbar, the navigation drawer and its expandable menu, then starts five
 * separate GET requests whose callbacks fill in elite status, team size, order totals, earnings
 * and work counts. Each request is keyed by the member or login id of the first login-details
 * entry stored through PrefUtils, and each response is parsed with Gson into a model before it is
 * written to its views. Only the elite-member request drives the loading dialog. A one-shot timer
 * clears the stored user and returns to the login screen fifteen minutes after the screen is
 * created.
 */
package com.pelrirel.application;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelrirel.application.adapter.ExpandableListAdapter;
import com.pelrirel.application.custom.GetServiceCall;
import com.pelrirel.application.custom.PrefUtils;
import com.pelrirel.application.model.EliteMemberList;
import com.pelrirel.application.model.LoginListModel;
import com.pelrirel.application.model.TotalTeamGenerationList;
import com.pelrirel.application.model.TotalTeamListModel;
import com.pelrirel.application.model.WalletBalanceDetailsModel;
import com.pelrirel.application.model.WalletBalanceListModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private TextView txtTotalOrder, txtTotalOrderAmount, txtWorkWApproved, txtTotalWork, txtTotalEarning, txtTotalTeam;
    private LinearLayout llmyprofile, llmailbox, llpicpackage, llpicassigment, llmyassociate, llincomedetails, llewallet;
    private ProgressDialog progressDialog;
    private Timer timer;
    ExpandableListAdapter listAdapter;
    /**
     * Static, so it holds the drawer of whichever HomeActivity instance last ran initDrawerLogic,
     * and it outlives that instance.
     */
    public static DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    ExpandableListView expListView;
    /**
     * Group titles in display order, and each title's child rows, keyed by title text;
     * prepareListData fills both before the adapter is built.
     */
    List<String> listDataHeader;
    HashMap<String, List<String>> listDataChild;
    private TextView txtHeader;
    private Toolbar toolbat;
    LoginListModel user;
    /**
     * The wallet, order and work callbacks all share this field. Each one overwrites it and reads
     * index 0 right away, so after all three finish it holds the list from whichever response
     * arrived last.
     */
    private ArrayList<WalletBalanceDetailsModel> rows;
    /**
     * Holds the last total-team response; only entry 0 is ever read.
     */
    private ArrayList<TotalTeamGenerationList> teamGenerations;
    private ListView lvrankstatus;


    /**
     * Schedules one LogOutTimerTask to run 15 * 60 * 1000 = 900000 ms after this call. Nothing in
     * this class reschedules it when the user is active, so the session ends fifteen minutes after
     * onCreate whether or not the screen is in use.
     */
    private void setLogoutTimer() {
        // 15*60*1000 means 15 minutes.
        timer = new Timer();
        Log.i("Main", "Invoking logout timer");
        LogOutTimerTask logoutTimeTask = new LogOutTimerTask();
        timer.schedule(logoutTimeTask, 15 * 60 * 1000);
    }

    /**
     * Runs on the Timer's own background thread, not the UI thread. It clears the stored user
     * first, so LoginActivity starts with no cached member. FLAG_ACTIVITY_CLEAR_TOP then removes
     * any activities above an existing LoginActivity in the task, and finish() closes this screen.
     */
    private class LogOutTimerTask extends TimerTask {

        @Override
        public void run() {

            // redirect user to login screen
            PrefUtils.clearCurrentUser(HomeActivity.this);
            Intent i = new Intent(HomeActivity.this, LoginActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        user = PrefUtils.getUser(HomeActivity.this);
        txtTotalOrder = (TextView) findViewById(R.id.txtTotalOrder);
        txtTotalOrderAmount = (TextView) findViewById(R.id.txtTotalOrderAmount);
        txtWorkWApproved = (TextView) findViewById(R.id.txtWorkWApproved);
        txtTotalWork = (TextView) findViewById(R.id.txtTotalWork);
        txtTotalEarning = (TextView) findViewById(R.id.txtTotalEarning);
        txtTotalTeam = (TextView) findViewById(R.id.txtTotalTeam);

        llmyprofile = (LinearLayout) findViewById(R.id.llmyprofile);
        llmailbox = (LinearLayout) findViewById(R.id.llmailbox);
        llpicpackage = (LinearLayout) findViewById(R.id.llpicpackage);
        llpicassigment = (LinearLayout) findViewById(R.id.llpicassigment);
        llmyassociate = (LinearLayout) findViewById(R.id.llmyassociate);
        llincomedetails = (LinearLayout) findViewById(R.id.llincomedetails);
        llewallet = (LinearLayout) findViewById(R.id.llewallet);

        // setToolbar must run before initDrawerLogic, because the drawer toggle is built from the
        // toolbar field and would get null otherwise. fetchEliteMemberData also creates
        // progressDialog here, which onDestroy later dismisses.
        setToolbar();
        // The five requests run in parallel and their callbacks can arrive in any order. Each
        // writes only its own views; the only state they share is the rows field used by three of
        // them.
        fetchEliteMemberData();
        getTotalTeam();
        getOrders();
        getWalletBalance();
        getWorks();

        // Each tile opens its screen on top of this one without finishing it, so pressing back
        // returns to the dashboard.
        llmyprofile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(HomeActivity.this, MyProfileActivity.class);
                startActivity(i);
            }
        });
        llmailbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(HomeActivity.this, MailBoxActivity.class);
                startActivity(i);
            }
        });
        llpicpackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(HomeActivity.this, PicPackagesActivity.class);
                startActivity(i);
            }
        });
        llpicassigment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(HomeActivity.this, PicAssighmentActivity.class);
                startActivity(i);
            }
        });

        llincomedetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(HomeActivity.this, IncomeDetailsActivity.class);
                startActivity(i);
            }
        });

        llewallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(HomeActivity.this, EwalletActivity.class);
                startActivity(i);
            }
        });
        llmyassociate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(HomeActivity.this, MyAssociateActivity.class);
                startActivity(i);
            }
        });
        // initExpandableListData assigns txtHeader, which the elite-member callback started above
        // writes to. That callback therefore relies on being delivered after onCreate has
        // returned.
        initDrawerLogic();
        initExpandableListData();
        setLogoutTimer();
    }

    /**
     * Fetches the member's earnings and shows the first row's total credit with a dollar sign in
     * front; a total credit of 12.50 displays as $12.50. A network failure only shows a toast and
     * leaves the text as laid out.
     */
    public void getWalletBalance() {

        Log.e("assignment request", "http://imagetasks.example/AndroidApp/WebServices/assignment_income.php?Service=Earning&key=YOUR_API_KEY&member_id=" + PrefUtils.getUser(HomeActivity.this).getLogindetailsarraylistmodel().get(0).getMemberid());
        // The member id is read fresh from PrefUtils on each call rather than from the user field,
        // and get(0) assumes at least one login-details entry exists.
        GetServiceCall getServiceCall = new GetServiceCall("http://imagetasks.example/AndroidApp/WebServices/assignment_income.php?Service=Earning&key=YOUR_API_KEY&member_id=" + PrefUtils.getUser(HomeActivity.this).getLogindetailsarraylistmodel().get(0).getMemberid(), GetServiceCall.TYPE_JSONOBJECT) {
            @Override
            public void response(String response) {
                Log.e("response aignment", "" + response);
                Gson gson = new GsonBuilder().create();
                WalletBalanceListModel walletbalancelistmodel = gson.fromJson(response, WalletBalanceListModel.class);
                rows = walletbalancelistmodel.getWalletbalancedetailsmodel();
                txtTotalEarning.setText("$" + rows.get(0).getTotalcredit());
            }

            @Override
            public void error(VolleyError error) {
                Toast.makeText(HomeActivity.this, "No internet connection available...", Toast.LENGTH_SHORT).show();
            }
        };
        getServiceCall.call();

    }

    /**
     * Fetches the team tree for the login id and shows its total head count summed across
     * generations. A failure only shows a toast.
     */
    public void getTotalTeam() {

        Log.e("team", "http://www.imagetasks.example/AndroidApp/WebServices/Associate_Panel_WebService.php?Service=Total%20Team&&key=YOUR_API_KEY&login_id=" + PrefUtils.getUser(HomeActivity.this).getLogindetailsarraylistmodel().get(0).getLoginid());
        GetServiceCall getServiceCall = new GetServiceCall("http://www.imagetasks.example/AndroidApp/WebServices/Associate_Panel_WebService.php?Service=Total%20Team&&key=YOUR_API_KEY&login_id=" + PrefUtils.getUser(HomeActivity.this).getLogindetailsarraylistmodel().get(0).getLoginid(), GetServiceCall.TYPE_JSONOBJECT) {
            @Override
            public void response(String response) {
                Log.e("response total team", "" + response);
                Gson gson = new GsonBuilder().create();
                TotalTeamListModel totalteamlistmodel = gson.fromJson(response, TotalTeamListModel.class);
                teamGenerations = totalteamlistmodel.getTotalteamdetailsarraylistmodel();
                // Total team is the sum of all generations present in the response
                if (teamGenerations.get(0).getGeneration1List() != null && teamGenerations.get(0).getGeneration2List() != null && teamGenerations.get(0).getGeneration3List() != null && teamGenerations.get(0).getGeneration4List() != null && teamGenerations.get(0).getGeneration5List() != null) {
                    try {
                        // The int sizes are added left to right before the trailing empty string
                        // turns the sum into text, so 3 + 5 + "" gives "8", not "35".
                        txtTotalTeam.setText(
                                teamGenerations.get(0).getGeneration1List().size() + teamGenerations.get(0).getGeneration2List().size() + teamGenerations.get(0).getGeneration3List().size() + teamGenerations.get(0).getGeneration4List().size() + teamGenerations.get(0).getGeneration5List().size() + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (teamGenerations.get(0).getGeneration1List() != null && teamGenerations.get(0).getGeneration2List() != null && teamGenerations.get(0).getGeneration3List() != null && teamGenerations.get(0).getGeneration4List() != null) {
                        try {
                            txtTotalTeam.setText(
                                    teamGenerations.get(0).getGeneration1List().size() + teamGenerations.get(0).getGeneration2List().size() + teamGenerations.get(0).getGeneration3List().size() + teamGenerations.get(0).getGeneration4List().size() + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (teamGenerations.get(0).getGeneration1List() != null && teamGenerations.get(0).getGeneration2List() != null && teamGenerations.get(0).getGeneration3List() != null) {
                            try {
                                txtTotalTeam.setText(
                                        teamGenerations.get(0).getGeneration1List().size() + teamGenerations.get(0).getGeneration2List().size() + teamGenerations.get(0).getGeneration3List().size() + "");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            if (teamGenerations.get(0).getGeneration1List() != null && teamGenerations.get(0).getGeneration2List() != null) {
                                try {
                                    txtTotalTeam.setText(
                                            teamGenerations.get(0).getGeneration1List().size() + teamGenerations.get(0).getGeneration2List().size() + "");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                if (teamGenerations.get(0).getGeneration1List() != null) {
                                    try {
                                        txtTotalTeam.setText(
                                                teamGenerations.get(0).getGeneration1List().size() + "");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void error(VolleyError error) {
                Toast.makeText(HomeActivity.this, "No internet connection available...", Toast.LENGTH_SHORT).show();
            }
        };
        getServiceCall.call();

    }

    /**
     * Reuses WalletBalanceListModel to parse the order-details response, then shows the first
     * row's order count and its purchased-package amount in dollars.
     */
    public void getOrders() {

        GetServiceCall getServiceCall = new GetServiceCall("http://www.imagetasks.example/AndroidApp/WebServices/home.php?Service=Order-Details&&key=YOUR_API_KEY&&member_id=" + PrefUtils.getUser(HomeActivity.this).getLogindetailsarraylistmodel().get(0).getMemberid(), GetServiceCall.TYPE_JSONOBJECT) {
            @Override
            public void response(String response) {
                Log.e("response", "" + response);
                Gson gson = new GsonBuilder().create();
                WalletBalanceListModel walletbalancelistmodel = gson.fromJson(response, WalletBalanceListModel.class);
                rows = walletbalancelistmodel.getWalletbalancedetailsmodel();
                Log.e("size", "" + walletbalancelistmodel.getWalletbalancedetailsmodel().size());
                txtTotalOrder.setText(rows.get(0).getTotalOrder());
                txtTotalOrderAmount.setText("Purchased package: $" + rows.get(0).getTotalAmount());
            }

            @Override
            public void error(VolleyError error) {
                Toast.makeText(HomeActivity.this, "No internet connection available...", Toast.LENGTH_SHORT).show();
            }
        };
        getServiceCall.call();

    }

    /**
     * Fetches work details for the member and shows the total. Approved 4 and pending 2 display as
     * Approved(4) Pending(2).
     */
    public void getWorks() {

        Log.e("work api", "http://www.imagetasks.example/AndroidApp/WebServices/home.php?Service=Work-Details&&key=YOUR_API_KEY&&member_id=" + PrefUtils.getUser(HomeActivity.this).getLogindetailsarraylistmodel().get(0).getMemberid());
        GetServiceCall getServiceCall = new GetServiceCall("http://www.imagetasks.example/AndroidApp/WebServices/home.php?Service=Work-Details&&key=YOUR_API_KEY&&member_id=" + PrefUtils.getUser(HomeActivity.this).getLogindetailsarraylistmodel().get(0).getMemberid(), GetServiceCall.TYPE_JSONOBJECT) {
            @Override
            public void response(String response) {
                Log.e("response", "" + response);
                Gson gson = new GsonBuilder().create();
                WalletBalanceListModel walletbalancelistmodel = gson.fromJson(response, WalletBalanceListModel.class);
                rows = walletbalancelistmodel.getWalletbalancedetailsmodel();
                Log.e("size", "" + walletbalancelistmodel.getWalletbalancedetailsmodel().size());
                txtTotalWork.setText(rows.get(0).getTotalWork());
                txtWorkWApproved.setText("Approved(" + rows.get(0).getApproved() + ") Pending(" + rows.get(0).getPending() + ")");
            }

            @Override
            public void error(VolleyError error) {
                Toast.makeText(HomeActivity.this, "No internet connection available...", Toast.LENGTH_SHORT).show();
            }
        };
        getServiceCall.call();

    }

    /**
     * Clears the built-in title so that only the custom txtTitle inside the toolbar layout shows,
     * then installs the toolbar as the action bar. If the layout has no toolbar, nothing is
     * installed and the toolbar field stays null.
     */
    private void setToolbar() {

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("");
            TextView txtTitle = (TextView) toolbar.findViewById(R.id.txtTitle);
            txtTitle.setText("Pics App");
            setSupportActionBar(toolbar);

        }

    }

    /**
     * prepareListData must run before the adapter is built, because the adapter takes the header
     * list and the child map that it creates. The header view is added before setAdapter, and its
     * txtHeader is kept for the elite-member callback to fill.
     */
    private void initExpandableListData() {
        expListView = (ExpandableListView) findViewById(R.id.lvExp);
        // preparing list data
        prepareListData();

        listAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild);

        View headerView = getLayoutInflater().inflate(R.layout.header_view, null);
        txtHeader = (TextView) headerView.findViewById(R.id.txtHeader);
        expListView.addHeaderView(headerView);
        expListView.setAdapter(listAdapter);
        // keep only one group expanded at a time
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // The last expanded group position; -1 means no group has been expanded yet.
            int previousItem = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                // Expanding group 2 while group 5 is open collapses group 5. Expanding the same
                // group again skips the collapse.
                if (groupPosition != previousItem)
                    expListView.collapseGroup(previousItem);
                previousItem = groupPosition;
            }
        });

    }


    /**
     * Wires the hamburger toggle to the drawer and the toolbar; the overridden open and close
     * callbacks only defer to the superclass. Registering the toggle as the drawer listener lets
     * it move the indicator as the drawer slides.
     */
    private void initDrawerLogic() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);

        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open,
                R.string.drawer_close) {
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        drawerLayout.setDrawerListener(drawerToggle);

    }

    /**
     * Syncs the toggle's indicator with the drawer's open or closed state after the activity's
     * restored state has been applied, so a drawer restored open shows the matching icon.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }

    /**
     * Passes the new configuration on so the toggle can refresh its indicator after changes such
     * as rotation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * The toggle gets first chance at the item, so a tap on the home indicator opens or closes the
     * drawer and never reaches the share branch. Any other item falls through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        } else if (item.getItemId() == R.id.ic_share) {
            shareApp();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a plain-text store listing for this app's package name and lets the user pick the
     * target app from a system chooser.
     */
    private void shareApp() {
        String shareBody = "Download Pics App \n https://play.google.com/store/apps/details?id=" + getPackageName();
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share This App"));
    }

    /*
 * Preparing the list data
 */
    private void prepareListData() {
        // Header order sets each group's position in the drawer. The child map is keyed by header
        // text, so two headers with the same text would share one child list.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();

        // Adding header data
        listDataHeader.add("Dashboard");
        listDataHeader.add("Profile");
        listDataHeader.add("Ewallet");
        listDataHeader.add("MailBox");
        listDataHeader.add("Pic Packages");
        listDataHeader.add("Pic Assignments");
        listDataHeader.add("My Empire");
        listDataHeader.add("Income Details");
        listDataHeader.add("Referral Link");
        listDataHeader.add("Wallet Request");
        listDataHeader.add("Logout");

        // Adding child data
        List<String> profile = new ArrayList<String>();
        profile.add("Edit Profile");
        profile.add("Change Password");

        List<String> MailBox = new ArrayList<String>();
        MailBox.add("Inbox");
        MailBox.add("Outbox");
        MailBox.add("Compose");

        List<String> packages = new ArrayList<String>();
        packages.add("Buy New Package");
        packages.add("My Packages");

        List<String> assignments = new ArrayList<String>();
        assignments.add("Pending Work");
        assignments.add("Unverified Work");
        assignments.add("Approved Work");
        assignments.add("Expired Work");

        List<String> associates = new ArrayList<String>();
        associates.add("Direct Referral");
        associates.add("Total Empire");

        List<String> income = new ArrayList<String>();
        income.add("Referral Income");
        income.add("Assignment Income");

        List<String> wallet = new ArrayList<String>();
        wallet.add("Wallet Details");
        wallet.add("Transfer Wallet");
        wallet.add("Withdraw Income");
        wallet.add("My Withdrawals");

        List<String> walletRequest = new ArrayList<String>();
        walletRequest.add("Add Request");
        walletRequest.add("List Request");

        List<String> referral = new ArrayList<String>();
        referral.add("Sign up with Referral Link");
        referral.add("Share Referral Link");
        referral.add("Copy Referral Link");

        List<String> dashboard = new ArrayList<String>();

        // Dashboard and Logout both map to the same empty list, so neither group has rows to
        // expand. Ewallet at index 2 gets the wallet entries.
        listDataChild.put(listDataHeader.get(0), dashboard); // Header, Child data
        listDataChild.put(listDataHeader.get(1), profile);
        listDataChild.put(listDataHeader.get(2), wallet);
        listDataChild.put(listDataHeader.get(3), MailBox);
        listDataChild.put(listDataHeader.get(4), packages);
        listDataChild.put(listDataHeader.get(5), assignments);
        listDataChild.put(listDataHeader.get(6), associates);
        listDataChild.put(listDataHeader.get(7), income);
        listDataChild.put(listDataHeader.get(8), referral);
        listDataChild.put(listDataHeader.get(9), walletRequest);
        listDataChild.put(listDataHeader.get(10), dashboard);
    }

    /**
     * Dismisses the loading dialog before the window goes away. progressDialog is always created
     * during onCreate by fetchEliteMemberData, so it is set by the time this runs.
     */
    @Override
    protected void onDestroy() {
        progressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Creates and shows the loading dialog, then requests the member's elite status. Both
     * callbacks dismiss the dialog, so it tracks only this request and not the other four.
     */
    private void fetchEliteMemberData() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        String url = "http://www.imagetasks.example/AndroidApp/WebServices/Associate_Panel_WebService.php?Service=Elite-Associate&type=Pending&key=YOUR_API_KEY&member_id=" + PrefUtils.getUser(HomeActivity.this).getLogindetailsarraylistmodel().get(0).getMemberid();
        GetServiceCall getServiceCall = new GetServiceCall(url, GetServiceCall.TYPE_JSONOBJECT) {
            @Override
            public void response(String response) {
                progressDialog.dismiss();
                Log.e("response", "" + response);
                Gson gson = new GsonBuilder().create();
                EliteMemberList eliteMemberList = gson.fromJson(response, EliteMemberList.class);
                // Shows the name, then the achiever in brackets on a second line, only when the
                // first detail has a non-empty achiever; a name with achiever Gold shows the name
                // followed by (Gold). Otherwise the name is shown alone. An empty detail list
                // makes get(0) throw in the else branch, which the catch logs, and the header is
                // left unchanged.
                if (!eliteMemberList.getEliteMemberDetailArrayList().isEmpty() && eliteMemberList.getEliteMemberDetailArrayList().get(0).getAchiver() != null && eliteMemberList.getEliteMemberDetailArrayList().get(0).getAchiver().length() > 0) {
                    try {
                        txtHeader.setText(eliteMemberList.getEliteMemberDetailArrayList().get(0).getMemberName() + "\n(" + eliteMemberList.getEliteMemberDetailArrayList().get(0).getAchiver() + ")");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        txtHeader.setText(eliteMemberList.getEliteMemberDetailArrayList().get(0).getMemberName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // A failure here dismisses the dialog and logs the error without a toast, unlike the
            // other four requests.
            @Override
            public void error(VolleyError error) {
                progressDialog.dismiss();
                Log.e("Error", "" + error);
            }
        };
        getServiceCall.call();
    }
}
