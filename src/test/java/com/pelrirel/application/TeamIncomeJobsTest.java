/*
 * Checks the associate and income lists of the seeded team and the referral link actions in the
 * drawer. The expected rows follow the introducer chain of the seeded members and are
 * cross-checked against the dashboard. The team count must equal the total-empire rows, and the
 * earning must equal the net of the assignment income that netTotal sums.
 */
package com.pelrirel.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/** Jobs 27-33: my associates, the total empire, income details, the referral link. */
public class TeamIncomeJobsTest extends AppTestCase {

    @Test
    public void myAssociatesMenuOpensBothLists() throws Exception {
        Activity menu = click(home(), R.id.llmyassociate);
        assertTrue(menu instanceof MyAssociateActivity);
        assertTrue(click(menu, R.id.lldirectreferral) instanceof DirectRefrallListActivity);
        assertTrue(click(menu, R.id.lltotalempire) instanceof TotalTeamListActivity);
    }

    @Test
    public void directReferralsAreTheMembersThisMemberIntroduced() throws Exception {
        Activity list = click(click(home(), R.id.llmyassociate), R.id.lldirectreferral);
        List<String> rows = rows(list, R.id.lvviewincome);
        assertEquals(2, rows.size());
        // Only the leading lines are checked; the rest of each row is left free.
        assertTrue(rows.get(0), rows.get(0).startsWith("PA1002\nRavi Kumar\nJOIN DATE: 2026-10-05\n"));
        assertTrue(rows.get(1), rows.get(1).startsWith("PA1003\nMeena Shah\n"));
    }

    @Test
    public void totalEmpireListsGenerationsOneToFive() throws Exception {
        final HomeActivity home = home();
        // Generations follow the introducer chain: PA1002 and PA1003 were introduced by PA1001,
        // PA1004 by PA1002 and PA1005 by PA1004, each one step further.
        List<String> rows = rows(drawer(home, 6, 1), R.id.lvviewincome);
        assertEquals(Arrays.asList(
                "Generation 1\nPA1002\nRavi Kumar\nMOBILE: 0900100102\nNagpur, Maharashtra\nINTRODUCER: PA1001\nJOIN DATE: 2026-10-05\n",
                "Generation 1\nPA1003\nMeena Shah\nMOBILE: 0900100103\nSurat, Gujarat\nINTRODUCER: PA1001\nJOIN DATE: 2026-10-09\n",
                "Generation 2\nPA1004\nKaran Mehta\nMOBILE: 0900100104\nIndore, Madhya Pradesh\nINTRODUCER: PA1002\nJOIN DATE: 2026-10-20\n",
                "Generation 3\nPA1005\nSunita Rao\nMOBILE: 0900100105\nMysore, Karnataka\nINTRODUCER: PA1004\nJOIN DATE: 2026-11-02\n"), rows);
        // The dashboard count is filled separately, so it is awaited before it is compared with
        // the 4 rows.
        waitFor(() -> text(home, R.id.txtTotalTeam).length() > 0);
        assertEquals(String.valueOf(rows.size()), text(home, R.id.txtTotalTeam));
    }

    @Test
    public void incomeDetailsMenuOpensBothIncomeLists() throws Exception {
        Activity menu = click(home(), R.id.llincomedetails);
        assertTrue(menu instanceof IncomeDetailsActivity);
        assertTrue(click(menu, R.id.llreferralincome) instanceof RefralIncomeListActivity);
        assertTrue(click(menu, R.id.llassignmentincome) instanceof AssigmentIncomeListActivity);
    }

    @Test
    public void referralIncomeIsTenPercentOfADirectReferralsPackage() throws Exception {
        Activity menu = click(dashboard(home()), R.id.llincomedetails);
        // $10.00 is ten percent of the $100.00 Gold package PA1002 bought; the next two figures
        // are $0.50 taken off and $9.50 left.
        assertEquals(Arrays.asList("DATE: 2026-10-07\nReferral income from PA1002 (Gold)\n$10.00\n$0.50\n$9.50\n"),
                plainHttpRefused(() -> rows(click(menu, R.id.llreferralincome), R.id.lvviewincome)));
    }

    @Test
    public void assignmentIncomeAddsUpToTheDashboardEarning() throws Exception {
        final HomeActivity home = home();
        List<String> rows = rows(drawer(home, 7, 1), R.id.lvviewincome);
        // The one row has an empty description line, and its net $19.00 is its last line.
        assertEquals(Arrays.asList("DATE: 2026-10-03\n\n$20.00\n$1.00\n$19.00\n"), rows);
        waitFor(() -> text(home, R.id.txtTotalEarning).length() > 0);
        assertEquals("$19.00", text(home, R.id.txtTotalEarning));
        // netTotal of this single row is 19.00, so with "$" prefixed it must equal the dashboard's
        // earning.
        assertEquals(text(home, R.id.txtTotalEarning), "$" + netTotal(rows));
    }

    @Test
    public void referralLinkOpensSharesAndCopiesTheSignUpLink() throws Exception {
        HomeActivity home = home();
        ExpandableListView list = home.findViewById(R.id.lvExp);

        // Children 0, 1 and 2 of drawer group 8 open, share and copy the referral address, which
        // ends with the member's id as the ref value.
        list.getExpandableListAdapter().getChildView(8, 0, false, null, list).performClick();
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString(), view.getDataString().endsWith("signup.php?ref=PA1001"));

        list.getExpandableListAdapter().getChildView(8, 1, false, null, list).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Sharing and copying must carry the very string that was opened.
        assertEquals(view.getDataString(), send.getStringExtra(Intent.EXTRA_TEXT));

        list.getExpandableListAdapter().getChildView(8, 2, false, null, list).performClick();
        assertEquals("Referral Link Copied Successfully", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(view.getDataString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** PA1006 introduced nobody and has no approved work: every list shows the empty view, the earning is $0.00. */
    @Test
    public void memberWithoutTeamOrIncomeSeesEmptyLists() throws Exception {
        final HomeActivity home = home("PA1006", "pass1006");
        for (int[] entry : new int[][]{{6, 0}, {6, 1}, {7, 0}, {7, 1}}) {
            // All four lists use lvviewincome and llEmpty, so one loop checks them; (6, 1) is the
            // total empire and (7, 1) the assignment income.
            Activity list = drawer(home, entry[0], entry[1]);
            assertEquals(0, rows(list, R.id.lvviewincome).size());
            assertEquals(View.VISIBLE, list.findViewById(R.id.llEmpty).getVisibility());
        }
        waitFor(() -> text(home, R.id.txtTotalEarning).length() > 0);
        assertEquals("$0.00", text(home, R.id.txtTotalEarning));
    }

    /**
     * Sums the last line of each row after dropping its '$'. split discards trailing empty
     * strings, so for "...\n$1.00\n$19.00\n" the last element is "$19.00", which gives 19.00.
     * BigDecimal keeps the two decimals for the string compare.
     */
    private static BigDecimal netTotal(List<String> rows) {
        BigDecimal total = BigDecimal.ZERO;
        for (String row : rows) {
            String[] lines = row.split("\n");
            total = total.add(new BigDecimal(lines[lines.length - 1].substring(1)));
        }
        return total;
    }
}
