/*
 * Lets the logged-in member buy a package. It shows wallet balance, credit and debit, fills a
 * spinner with packages from the web service, and sends a purchase request for the chosen one.
 * onCreate starts the wallet and package requests before finding the views, and the callbacks then
 * write to those views, so they rely on the responses arriving after onCreate has returned. The
 * package list is shared by the spinner adapter and the buy button, with a "Select Package" entry
 * at index 0, so spinner positions map straight to list indexes. A status code of "200" in the
 * purchase reply closes the screen.
 */
package com.pelrirel.application;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.pelrirel.application.custom.GetServiceCall;
import com.pelrirel.application.custom.PrefUtils;
import com.pelrirel.application.model.LoginListModel;
import com.pelrirel.application.model.PackageDetailModel;
import com.pelrirel.application.model.PackageListModel;
import com.pelrirel.application.model.WalletBalanceDetailsModel;
import com.pelrirel.application.model.WalletBalanceListModel;

import java.util.ArrayList;

public class BuyNewPackageActivity extends AppCompatActivity {
	
	private Spinner spgender;
	private ProgressDialog progressDialog;
	private TextView txtBalance;
	private Button btnupdate;
	private ArrayList<WalletBalanceDetailsModel> rows;
	private Toolbar toolbar;
    private TextView txtCredit,txtDebit;

    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // Setting toolbar as the ActionBar with setSupportActionBar() call
        if (toolbar != null) {
            toolbar.setTitle("");
            ((TextView) toolbar.findViewById(R.id.txtTitle)).setText("Buy New Package");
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
     * Holds the server's packages with the placeholder inserted at index 0. It stays null until
     * the package response arrives.
     */
    ArrayList<PackageDetailModel> packageList;
    public void getPackages()
    {
        if (isNetworkConnected()) {
            progressDialog = new ProgressDialog(BuyNewPackageActivity.this);
            progressDialog.setMessage("Loading...");
            progressDialog.show();

            new GetServiceCall("http://www.service-host.example/AndroidApp/WebServices/packages.php?Service=Packages&key=YOUR_API_KEY", GetServiceCall.TYPE_JSONOBJECT) {

                @Override
                public void response(String response) {
                    Log.e("response", response);
                    progressDialog.dismiss();

                    PackageListModel packageListModel = new GsonBuilder().create().fromJson(response, PackageListModel.class);
                    // The placeholder is added to the same list the adapter receives, shifting
                    // every server entry up by one. The server's first package therefore sits at
                    // spinner position 1.
                    packageList = packageListModel.getPackageDetailModelArrayList();
                    // placeholder entry shown at position 0
                    PackageDetailModel packageDetailModel = new PackageDetailModel();
                    packageDetailModel.setNAME("Select Package");
                    packageList.add(0, packageDetailModel);
                    CustomSpinnerAdapter packageAdapter = new CustomSpinnerAdapter(BuyNewPackageActivity.this, packageList);
                    // The adapter is attached only after this response, so until then the spinner
                    // has no items.
                    spgender.setAdapter(packageAdapter);

                }

                @Override
                public void error(VolleyError error) {
                    Log.e("response", error.toString());
                    progressDialog.dismiss();
                }
            }.call();
        } else {
            Toast.makeText(BuyNewPackageActivity.this, "No internet connection available...", Toast.LENGTH_SHORT).show();
        }
    }
    public void getWalletBalance()
    {
        // No progress dialog is shown for this request and the error callback does nothing, so on
        // failure the three labels keep whatever text the layout gives them. Only the first row of
        // the reply is read for the totals.
        new GetServiceCall("http://www.service-host.example/AndroidApp/WebServices/Associate_Panel_WebService.php?Service=Wallet-Balance&&key=YOUR_API_KEY&&member_id=" + PrefUtils.getUser(BuyNewPackageActivity.this).getLogindetailsarraylistmodel().get(0).getMemberid(),GetServiceCall.TYPE_JSONOBJECT) {

            @Override
            public void response(String response) {
                Log.e("response",""+response);
                WalletBalanceListModel walletbalancelistmodel = new GsonBuilder().create().fromJson(response, WalletBalanceListModel.class);
                rows = walletbalancelistmodel.getWalletbalancedetailsmodel();
                txtBalance.setText("BALANCE\n$"+rows.get(0).getTotalbalance());
                txtCredit.setText("CREDIT\n$"+rows.get(0).getTotalcredit());
                txtDebit.setText("DEBIT\n$"+rows.get(0).getTotaldebit());
            }

            @Override
            public void error(VolleyError error) {

            }
        }.call();
    }
    /**
     * Checks only that getActiveNetworkInfo returns a value. The connection state of that network
     * is not read.
     */
    private boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		return (cm.getActiveNetworkInfo() != null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buy_new_package);
		setToolbar();
        getWalletBalance();
		getPackages();
		spgender = (Spinner)findViewById(R.id.spgender);
		txtBalance = (TextView) findViewById(R.id.txtBalance);
		btnupdate = (Button)findViewById(R.id.btnupdate);
        txtCredit = (TextView) findViewById(R.id.txtCredit);
        txtDebit = (TextView) findViewById(R.id.txtDebit);

		btnupdate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Position 0 is the placeholder. Before the package list loads, the spinner has no
				// adapter, so the position is AdapterView.INVALID_POSITION (-1). Both cases stop
				// here, which also keeps packageList from being read while it is still null.
				if(spgender.getSelectedItemPosition()<=0)
				{
					Toast.makeText(BuyNewPackageActivity.this, "Please select package", Toast.LENGTH_SHORT).show();
				}
				else
				{
					if (isNetworkConnected()) {
						progressDialog = new ProgressDialog(BuyNewPackageActivity.this);
						progressDialog.setMessage("Loading...");
						progressDialog.show();
						
						// The chosen position indexes packageList directly because the spinner and
						// the list share the placeholder at index 0. For example, position 2 sends
						// the id of the server's second package. The reply is parsed as
						// LoginListModel, whose status code decides the outcome.
						new GetServiceCall("http://www.service-host.example/AndroidApp/WebServices/Associate_Panel_WebService.php?Service=Buy%20Packages&&key=YOUR_API_KEY&&package_id="+ packageList.get(spgender.getSelectedItemPosition()).getPACKAGE_ID()+"&&member_id="+PrefUtils.getUser(BuyNewPackageActivity.this).getLogindetailsarraylistmodel().get(0).getMemberid(),GetServiceCall.TYPE_JSONOBJECT) {

                            @Override
                            public void response(String response) {
                                Log.e("response", response);
                                progressDialog.dismiss();

                                LoginListModel loginListModel = new GsonBuilder().create().fromJson(response, LoginListModel.class);
                                // The status code is compared as text, ignoring case. Any other
                                // code leaves the screen open and shows an error toast.
                                if(loginListModel.getLoginmodel().getStatuscode().equalsIgnoreCase("200"))
                                {
                                    Toast.makeText(BuyNewPackageActivity.this, "Package Added in your account successfully", Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                                else
                                {
                                    Toast.makeText(BuyNewPackageActivity.this, "Error while login... Try again later.", Toast.LENGTH_SHORT).show();
                                }

                            }

                            @Override
                            public void error(VolleyError error) {
                                Log.e("response", error.toString());
                                progressDialog.dismiss();
                            }
                        }.call();
						
						
					}
					 else {
							Toast.makeText(BuyNewPackageActivity.this, "No internet connection available...", Toast.LENGTH_SHORT).show();
						}
					
				}
				
			}

		});
	}
	
	
	/**
	 * The list it holds is the same object as packageList, so the placeholder and the shifted
	 * indexes apply here too.
	 */
	public class CustomSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

		private final Context activity;
		private ArrayList<PackageDetailModel> packages;

		public CustomSpinnerAdapter(Context context, ArrayList<PackageDetailModel> packages) {

			this.packages = packages;
			activity = context;
		}

		@Override
		public int getCount() {


			return packages.size();
		}

		@Override
		public Object getItem(int i) {
			return packages.get(i);
		}

		@Override
		public long getItemId(int i) {

			return i;
		}

		/**
		 * Builds a new TextView on every call, ignoring convertView, with 16-pixel padding and
		 * 18sp text. The placeholder at position 0 shows its name only. Other rows add price and
		 * picture count, for example "Gold ($10) (5 PICS)".
		 */
		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent) {

			TextView txt = new TextView(BuyNewPackageActivity.this);
			txt.setPadding(16, 16, 16, 16);
			txt.setTextSize(18);
			txt.setGravity(Gravity.CENTER_VERTICAL);
			if(position>0) {
                txt.setText(packages.get(position).getNAME()+ " ($"+packages.get(position).getPRICE()+") ("+packages.get(position).getNO_OF_PICS()+" PICS)");
            }else{
                txt.setText(packages.get(position).getNAME());
            }
			txt.setTextColor(Color.parseColor("#000000"));
			return txt;
		}

		/**
		 * The closed spinner also gets a new TextView on each call. It shows the selection centred
		 * with a down-arrow drawable at its end and 16sp text, using the same position-0 rule as
		 * the dropdown.
		 */
		@Override
		public View getView(int i, View view, ViewGroup viewgroup) {

			TextView txt = new TextView(BuyNewPackageActivity.this);
			txt.setGravity(Gravity.CENTER);
			txt.setPadding(16, 16, 16, 16);
			txt.setTextSize(16);
			txt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down, 0);
			if(i>0) {
				txt.setText(packages.get(i).getNAME() + " ($" + packages.get(i).getPRICE() + ") ("+packages.get(i).getNO_OF_PICS()+" PICS)");
			}else{
				txt.setText(packages.get(i).getNAME());
			}
			txt.setTextColor(Color.parseColor("#000000"));
			return txt;
		}

	}

}
