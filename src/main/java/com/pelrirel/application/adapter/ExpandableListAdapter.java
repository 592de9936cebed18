/*
 * Builds the home screen's navigation drawer as an expandable list of section headers and child
 * entries, and turns taps into navigation. Header texts come from a list, and each header's
 * children come from a map keyed by that text. getGroupView and getChildView pick icons and click
 * actions by numeric position, so the order of the header list given by the caller decides which
 * screen each row opens. Every action first closes the drawer through HomeActivity's static
 * drawerLayout, which must already be set. Childless headers act on their own label, while headers
 * with children are left to the list to expand.
 */
package com.pelrirel.application.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelrirel.application.ApprovedListActivity;
import com.pelrirel.application.AssigmentIncomeListActivity;
import com.pelrirel.application.BuyNewPackageActivity;
import com.pelrirel.application.ChangePasswordActivity;
import com.pelrirel.application.ComposeEmailActivity;
import com.pelrirel.application.DirectRefrallListActivity;
import com.pelrirel.application.EditProfileActivity;
import com.pelrirel.application.ExpiredActivity;
import com.pelrirel.application.HomeActivity;
import com.pelrirel.application.InboxDetailsListActivity;
import com.pelrirel.application.LoginActivity;
import com.pelrirel.application.MyPackageListActivity;
import com.pelrirel.application.OutBoxDetailListActivity;
import com.pelrirel.application.PendingListActivity;
import com.pelrirel.application.R;
import com.pelrirel.application.RefralIncomeListActivity;
import com.pelrirel.application.TotalTeamListActivity;
import com.pelrirel.application.TransferWalletActivity;
import com.pelrirel.application.UnverifiedListActivity;
import com.pelrirel.application.WalletAddRequestActivity;
import com.pelrirel.application.WalletBalanceListActivity;
import com.pelrirel.application.WalletListRequestActivity;
import com.pelrirel.application.WithdrawNowActivity;
import com.pelrirel.application.WithdrawalReportListActivity;
import com.pelrirel.application.custom.PrefUtils;

import java.util.HashMap;
import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

	/**
	 * Used to inflate rows and to start activities. The Logout action casts it to HomeActivity, so
	 * the adapter must be created with that activity.
	 */
	private Context _context;
	private List<String> _listDataHeader; // header titles
	// child data in format of header title, child title
	private HashMap<String, List<String>> _listDataChild;

	public ExpandableListAdapter(Context context, List<String> listDataHeader,
                                 HashMap<String, List<String>> listChildData) {
		this._context = context;
		this._listDataHeader = listDataHeader;
		this._listDataChild = listChildData;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Two-step lookup: the group position gives the header text, and the header text gives the
		// child list. Two headers with the same text would therefore share one child list.
		return this._listDataChild.get(this._listDataHeader.get(groupPosition))
				.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are the child positions within their own group, so they are unique only inside one
		// group.
		return childPosition;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

		// The child text is only displayed; the screen a tap opens depends on the positions below,
		// not on this text.
		final String childText = (String) getChild(groupPosition, childPosition);

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.list_item, null);
		}

		TextView txtListChild = (TextView) convertView
				.findViewById(R.id.lblListItem);

		txtListChild.setText(childText);

		// Each branch replaces the click listener on the possibly recycled row. The mapping is
		// fixed by position: for example group 2, child 3 opens WithdrawalReportListActivity, and
		// group 7, child 0 opens RefralIncomeListActivity. This method attaches no listener for
		// group 0, group 10 or any child index not named in a branch.
		if (groupPosition == 1) {
			if (childPosition == 0) {

				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						// The drawer is closed before the next screen starts, so it is already
						// shut when the user comes back to HomeActivity.
						HomeActivity.drawerLayout.closeDrawers();
						Intent i = new Intent(_context, EditProfileActivity.class);
						// Starting an activity without FLAG_ACTIVITY_NEW_TASK works here because
						// _context is an Activity.
						_context.startActivity(i);
					}
				});
			} else if (childPosition == 1) {
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						HomeActivity.drawerLayout.closeDrawers();

						Intent i = new Intent(_context, ChangePasswordActivity.class);
						_context.startActivity(i);
					}
				});
			}
		} else if (groupPosition == 2) {
			if (childPosition == 0) {
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						HomeActivity.drawerLayout.closeDrawers();
						Intent i = new Intent(_context, WalletBalanceListActivity.class);
						_context.startActivity(i);
					}
				});
			} else if (childPosition == 1) {
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						HomeActivity.drawerLayout.closeDrawers();
						Intent i = new Intent(_context, TransferWalletActivity.class);
						_context.startActivity(i);
					}
				});
			} else if (childPosition == 2) {
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						HomeActivity.drawerLayout.closeDrawers();
						Intent i = new Intent(_context, WithdrawNowActivity.class);
						_context.startActivity(i);
					}
				});
			} else if (childPosition == 3) {
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						HomeActivity.drawerLayout.closeDrawers();
						Intent i = new Intent(_context, WithdrawalReportListActivity.class);
						_context.startActivity(i);
					}
				});
			}
		} else if (groupPosition == 3) {
			if (childPosition == 0) {
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						HomeActivity.drawerLayout.closeDrawers();
						Intent i = new Intent(_context, InboxDetailsListActivity.class);
						_context.startActivity(i);
					}
				});
			} else if (childPosition == 1) {
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						HomeActivity.drawerLayout.closeDrawers();
						Intent i = new Intent(_context, OutBoxDetailListActivity.class);
						_context.startActivity(i);
					}
				});
			} else if (childPosition == 2) {
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						HomeActivity.drawerLayout.closeDrawers();
						Intent i = new Intent(_context, ComposeEmailActivity.class);
						_context.startActivity(i);
					}
				});
			}
		} else if (groupPosition == 4) {
			if (childPosition == 0) {
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						HomeActivity.drawerLayout.closeDrawers();
						Intent i = new Intent(_context, BuyNewPackageActivity.class);
						_context.startActivity(i);
					}
				});
			} else if (childPosition == 1) {
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						HomeActivity.drawerLayout.closeDrawers();
						Intent i = new Intent(_context, MyPackageListActivity.class);
						_context.startActivity(i);
					}
				});
			}
		} else if (groupPosition == 5) {
			if (childPosition == 0) {
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						HomeActivity.drawerLayout.closeDrawers();
						Intent i = new Intent(_context, PendingListActivity.class);
						_context.startActivity(i);
					}
				});
			} else if (childPosition == 1) {
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						HomeActivity.drawerLayout.closeDrawers();
						Intent i = new Intent(_context, UnverifiedListActivity.class);
						_context.startActivity(i);
					}
				});
			} else if (childPosition == 2) {
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						HomeActivity.drawerLayout.closeDrawers();
						Intent i = new Intent(_context, ApprovedListActivity.class);
						_context.startActivity(i);
					}
				});
			} else if (childPosition == 3) {
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						HomeActivity.drawerLayout.closeDrawers();
						Intent i = new Intent(_context, ExpiredActivity.class);
						_context.startActivity(i);
					}
				});
			}
		} else if (groupPosition == 6) {
			if (childPosition == 0) {
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						HomeActivity.drawerLayout.closeDrawers();
						Intent i = new Intent(_context, DirectRefrallListActivity.class);
						_context.startActivity(i);
					}
				});
			} else if (childPosition == 1) {
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						HomeActivity.drawerLayout.closeDrawers();
						Intent i = new Intent(_context, TotalTeamListActivity.class);
						_context.startActivity(i);
					}
				});
			}
		} else if (groupPosition == 7) {
			if (childPosition == 0) {
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						HomeActivity.drawerLayout.closeDrawers();
						Intent i = new Intent(_context, RefralIncomeListActivity.class);
						_context.startActivity(i);
					}
				});
			} else if (childPosition == 1) {
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						HomeActivity.drawerLayout.closeDrawers();
						Intent i = new Intent(_context, AssigmentIncomeListActivity.class);
						_context.startActivity(i);
					}
				});
			}
		} else if (groupPosition == 8) {
			// Group 8 offers three ways to hand out the same referral link: open it in a browser,
			// share it as plain text, or copy it. The link is rebuilt on every tap from the first
			// stored login entry's login id, so it always follows the user saved at that moment.
			if (childPosition == 0) {
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String shareBody = "http://www.sample-host.example/signup.php?ref="+ PrefUtils.getUser(_context).getLogindetailsarraylistmodel().get(0).getLoginid();
						HomeActivity.drawerLayout.closeDrawers();
						// ACTION_VIEW with an http Uri lets the system pick an app that can open
						// web links. startActivity throws ActivityNotFoundException if no
						// installed app can handle it.
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(shareBody));
						_context.startActivity(browserIntent);
					}
				});
			} else if (childPosition == 1) {
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						HomeActivity.drawerLayout.closeDrawers();

						String shareBody = "http://www.sample-host.example/signup.php?ref="+PrefUtils.getUser(_context).getLogindetailsarraylistmodel().get(0).getLoginid();


						Intent sharingIntent = new Intent(Intent.ACTION_SEND);
						sharingIntent.setType("text/plain");
						sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

						// createChooser makes the system show the app picker on every tap instead
						// of reusing a default share target.
						_context.startActivity(Intent.createChooser(sharingIntent,
								"Share using"));


					}
				});
			} else if (childPosition == 2) {
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						HomeActivity.drawerLayout.closeDrawers();
						String shareBody = "http://www.sample-host.example/signup.php?ref="+ PrefUtils.getUser(_context).getLogindetailsarraylistmodel().get(0).getLoginid();


						// This replaces whatever the primary clip was. The "simple text" label
						// only describes the clip; the link is the copied content.
						ClipboardManager clipboard = (ClipboardManager) _context.getSystemService(Context.CLIPBOARD_SERVICE);
						ClipData clip = ClipData.newPlainText("simple text", shareBody);
						clipboard.setPrimaryClip(clip);
						Toast.makeText(_context, "Referral Link Copied Successfully", Toast.LENGTH_SHORT).show();

					}
				});

			}
		} else if (groupPosition == 9) {
			if (childPosition == 0) {


				// Group 9 holds the wallet request screens: child 0 adds a request and child 1
				// lists them.
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						HomeActivity.drawerLayout.closeDrawers();
						Intent i = new Intent(_context, WalletAddRequestActivity.class);
						_context.startActivity(i);

					}
				});
			} else if (childPosition == 1) {


				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						HomeActivity.drawerLayout.closeDrawers();
						Intent i = new Intent(_context, WalletListRequestActivity.class);
						_context.startActivity(i);

					}
				});
			}

		}

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// An empty child list gives 0, which getGroupView uses to treat the header as a direct
		// action instead of an expandable section.
		return this._listDataChild.get(this._listDataHeader.get(groupPosition))
				.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this._listDataHeader.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return this._listDataHeader.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
							 ViewGroup parent) {
		// Header rows are reused by the list, so the icon, arrow visibility and click handling are
		// set again on every call.
		String headerTitle = (String) getGroup(groupPosition);
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.list_group, null);
		}

		ImageView ivdownup = (ImageView) convertView.findViewById(R.id.ivdownup);
		ImageView imgIcon = (ImageView) convertView.findViewById(R.id.imgIcon);
		final TextView lblListHeader = (TextView) convertView.findViewById(R.id.lblListHeader);
		final LinearLayout llGroup = (LinearLayout) convertView.findViewById(R.id.llGroup);
		lblListHeader.setText(headerTitle);

		// Icons are chosen by position, 0 to 10; groups 0 and 9 both use the dashboard drawable.
		if (groupPosition == 0) {
			imgIcon.setImageResource(R.drawable.dashboard);
		} else if (groupPosition == 1) {
			imgIcon.setImageResource(R.drawable.profile);

		} else if (groupPosition == 2) {
			imgIcon.setImageResource(R.drawable.wallet);
		} else if (groupPosition == 3) {
			imgIcon.setImageResource(R.drawable.mailbox);
		} else if (groupPosition == 4) {
			imgIcon.setImageResource(R.drawable.packages);
		} else if (groupPosition == 5) {
			imgIcon.setImageResource(R.drawable.assignment);
		} else if (groupPosition == 6) {
			imgIcon.setImageResource(R.drawable.associates);
		} else if (groupPosition == 7) {
			imgIcon.setImageResource(R.drawable.income);
		} else if (groupPosition == 8) {
			imgIcon.setImageResource(R.drawable.refferal);
		} else if (groupPosition == 9) {
			imgIcon.setImageResource(R.drawable.dashboard);
		}  else if (groupPosition == 10) {
			imgIcon.setImageResource(R.drawable.logout);
		}

		// Childless headers get no arrow and react to their own label, compared ignoring case.
		// "Dashboard" only closes the drawer, and "Logout" signs the user out; any other childless
		// label does nothing when tapped.
		if (getChildrenCount(groupPosition) == 0) {
			ivdownup.setVisibility(View.GONE);
			llGroup.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (lblListHeader.getText().toString().equalsIgnoreCase("Dashboard")) {

						HomeActivity.drawerLayout.closeDrawers();


					}else if (lblListHeader.getText().toString().equalsIgnoreCase("Logout")) {

						HomeActivity.drawerLayout.closeDrawers();
						// The stored user is cleared before LoginActivity starts. HomeActivity is
						// then finished, so Back from the login screen does not return to the
						// signed-in screen.
						PrefUtils.clearCurrentUser(_context);
						Intent i = new Intent(_context, LoginActivity.class);
						_context.startActivity(i);
						((HomeActivity)_context).finish();


					}

				}
			});
		} else {
			ivdownup.setVisibility(View.VISIBLE);
			// Turning off clicks on llGroup lets the touch reach the ExpandableListView, which
			// then expands or collapses the group. It also keeps a listener left on a recycled
			// childless header from firing.
			llGroup.setClickable(false);
		}

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// Group and child ids are plain positions, which change whenever the lists change, so they
		// are reported as unstable.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning true keeps every child row enabled; the navigation itself runs in the listener
		// that getChildView attaches.
		return true;
	}
}
