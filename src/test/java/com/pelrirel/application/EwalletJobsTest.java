/*
 * Drives the Ewallet features end to end against the seeded stub: opening the menu's screens,
 * wallet details, transfers, withdrawals, the withdrawal list, and adding and listing wallet
 * requests. Helpers open a screen from the dashboard drawer, fill it and submit it; submit returns
 * the toast the answer produced. transfer and withdraw also check that the screen closes exactly
 * when the toast reports success. All tests in the class share one stub, so balances are read
 * before and after each operation and only the change is asserted.
 */
package com.pelrirel.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Jobs 8-12, 34, 35: the Ewallet menu, wallet details, transfer, withdraw, withdrawals, wallet requests. */
public class EwalletJobsTest extends AppTestCase {

    /** Clicks the button and returns the toast the answer shows. */
    static String submit(Activity screen, int button) throws Exception {
        // The count taken before the click lets the wait ignore toasts from earlier steps.
        int shown = ShadowToast.shownToastCount();
        screen.findViewById(button).performClick();
        // Waits for any new toast, so a screen that answers without one times out after ten
        // seconds.
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The balance Wallet Details shows. */
    static double balance(HomeActivity home) throws Exception {
        WalletBalanceListActivity wallet = drawer(home, 2, 0);
        waitFor(() -> text(wallet, R.id.txtBalance).length() > 0);
        // The label "Balance: $" is stripped before parsing; e.g. "Balance: $205.00" gives 205.0.
        return Double.parseDouble(text(wallet, R.id.txtBalance).replace("Balance: $", ""));
    }

    static String transfer(HomeActivity home, String loginId, String amount) throws Exception {
        TransferWalletActivity transfer = drawer(home, 2, 1);
        type(transfer, R.id.edtloginid, loginId);
        type(transfer, R.id.edtamount, amount);
        String toast = submit(transfer, R.id.btnsubmit);
        // Compares two booleans: the screen must be finishing if and only if the toast is the
        // success message.
        assertEquals(toast.equals("Amount transferred"), transfer.isFinishing());
        return toast;
    }

    static String withdraw(HomeActivity home, String amount) throws Exception {
        WithdrawNowActivity withdraw = drawer(home, 2, 2);
        type(withdraw, R.id.edtamount, amount);
        String toast = submit(withdraw, R.id.btnsubmit);
        // A withdrawal's success is recognised by the prefix alone, because the message goes on to
        // give the payable amount.
        assertEquals(toast.startsWith("Withdrawal booked"), withdraw.isFinishing());
        return toast;
    }

    static WalletAddRequestActivity request(HomeActivity home, String btc, String txn) throws Exception {
        // Drawer group 9 holds the wallet request entries: child 0 adds a request and child 1
        // lists them.
        WalletAddRequestActivity add = drawer(home, 9, 0);
        type(add, R.id.edtbtc, btc);
        type(add, R.id.edttransactionid, txn);
        // Nothing is submitted here, so a caller can submit or first check field errors.
        return add;
    }

    @Test
    public void ewalletMenuOpensItsFourScreens() throws Exception {
        EwalletActivity ewallet = click(home(), R.id.llewallet);
        // Each click is made from the same menu screen, and next consumes each started intent, so
        // no check sees another's screen.
        assertTrue(click(ewallet, R.id.llwalletdetail) instanceof WalletBalanceListActivity);
        assertTrue(click(ewallet, R.id.lltransferwallet) instanceof TransferWalletActivity);
        assertTrue(click(ewallet, R.id.llwithdrownw) instanceof WithdrawNowActivity);
        assertTrue(click(ewallet, R.id.llmywithdrawls) instanceof WithdrawalReportListActivity);
    }

    @Test
    public void walletDetailsListsTheEntriesWithTheBalance() throws Exception {
        WalletBalanceListActivity wallet = click(click(home(), R.id.llewallet), R.id.llwalletdetail);
        List<String> rows = rows(wallet, R.id.lvwallet);
        // Rows 0 and 3 are fixed by the seed; row 3 shows the admin charge listed apart from the
        // amount.
        assertEquals("DATE: 2026-10-02\nFund added\nCredit\nGross: $300.00\nAdmin Charge: $0.00\nAmount: $300.00\nBalance: $300.00\n", rows.get(0));
        assertEquals("DATE: 2026-11-01\nWithdrawal\nDebit\nGross: $20.00\nAdmin Charge: $2.00\nAmount: $20.00\nBalance: $205.00\n", rows.get(3));
        String last = rows.get(rows.size() - 1);
        // The header balance must equal the last row's running balance, taken as the trimmed text
        // from its final "Balance: " on.
        assertEquals(last.substring(last.lastIndexOf("Balance: ")).trim(), text(wallet, R.id.txtBalance));
    }

    @Test
    public void transfersToAnotherMember() throws Exception {
        HomeActivity home = home();
        double before = balance(home);
        assertEquals("Amount transferred", transfer(home, "PA1002", "7.25"));
        // The 0.001 tolerance absorbs floating-point error when subtracting decimal amounts such
        // as 7.25.
        assertEquals(before - 7.25, balance(home), 0.001);

        // Logs in as the receiving member on the same stub; its wallet must list the credit with
        // the sender's login id.
        List<String> rows = rows(drawer(home("PA1002", "pass1002"), 2, 0), R.id.lvwallet);
        assertTrue(rows.toString(), rows.stream().anyMatch(r -> r.contains("Transfer from PA1001\nCredit\nGross: $7.25")));
    }

    @Test
    public void withdrawsIncome() throws Exception {
        HomeActivity home = home();
        double before = balance(home);
        // Withdrawing 30 gives 27 payable, a charge of 3 (10%), while the balance below drops by
        // the full 30.
        assertEquals("Withdrawal booked: payable $27.00", withdraw(home, "30"));
        assertEquals(before - 30, balance(home), 0.001);
    }

    @Test
    public void myWithdrawalsListsTheNewOneWithItsCharge() throws Exception {
        HomeActivity home = home();
        withdraw(home, "12.50");
        List<String> rows = rows(click(click(home, R.id.llewallet), R.id.llmywithdrawls), R.id.lvviewincome);
        // The seeded withdrawal comes first; its columns are status, gross, charge and net, e.g.
        // 20 less 2 gives 18.
        assertEquals("DATE: 2026-11-01\nPaid\n$20.00\n$2.00\n$18.00\n", rows.get(0));
        // The new 12.50 withdrawal is pending, with a charge of 1.25 (10%) and 11.25 net. anyMatch
        // keeps the check free of its position.
        assertTrue(rows.toString(), rows.stream().anyMatch(r -> r.endsWith("Pending\n$12.50\n$1.25\n$11.25\n")));
    }

    @Test
    public void addsAWalletRequest() throws Exception {
        WalletAddRequestActivity add = request(home(), "0.015", "TXN-ADD-1");
        // The add screen loads its receiving addresses on its own. Waiting for them means
        // onCreate's request has been answered before the submit.
        waitFor(() -> text(add, R.id.txtaddress).length() > 0);
        // Several addresses are joined with newlines in a single TextView.
        assertEquals("bc1q-pics-company-wallet-0001\nbc1q-pics-company-wallet-0002", text(add, R.id.txtaddress));
        assertEquals("Request sent", submit(add, R.id.btnsubmit));
        assertTrue(add.isFinishing());
    }

    @Test
    public void listsTheWalletRequests() throws Exception {
        HomeActivity home = home();
        // Each submit waits for its toast, so both requests exist on the stub before the list is
        // opened.
        submit(request(home, "0.5", "TXN-LIST-1"), R.id.btnsubmit);
        submit(request(home, "1.25", "TXN-LIST-2"), R.id.btnsubmit);
        String rows = rows(drawer(home, 9, 1), R.id.lvrequest).toString();
        // contains is used because the date prefix and the other rows are not fixed.
        assertTrue(rows, rows.contains("BTC: 0.5\nTransaction Id: TXN-LIST-1\nStatus: Pending\n"));
        assertTrue(rows, rows.contains("BTC: 1.25\nTransaction Id: TXN-LIST-2\nStatus: Pending\n"));
    }

    @Test
    public void refusesTooMuchAndUnknownMembersLeavingTheBalance() throws Exception {
        HomeActivity home = home();
        double before = balance(home);
        // The service refuses an amount larger than the balance, and a login id with no member
        // behind it, with a toast; the helpers assert that the screen stays open.
        assertEquals("Insufficient wallet balance", transfer(home, "PA1002", "100000"));
        assertEquals("Insufficient wallet balance", withdraw(home, "100000"));
        assertEquals("Enter another member's login id", transfer(home, "PA9999", "1"));
        // None of the refused operations may change the balance.
        assertEquals(before, balance(home), 0.001);
    }

    @Test
    public void refusesEmptyFieldsOnTheScreen() throws Exception {
        HomeActivity home = home();
        TransferWalletActivity transfer = drawer(home, 2, 1);
        // These checks rely only on the error set on the field, and no toast is awaited.
        type(transfer, R.id.edtamount, "5");
        transfer.findViewById(R.id.btnsubmit).performClick();
        assertEquals("Please Enter Login Id", ((EditText) transfer.findViewById(R.id.edtloginid)).getError().toString());
        type(transfer, R.id.edtloginid, "PA1002");
        type(transfer, R.id.edtamount, "");
        transfer.findViewById(R.id.btnsubmit).performClick();
        assertEquals("Please Enter Amount", ((EditText) transfer.findViewById(R.id.edtamount)).getError().toString());

        WithdrawNowActivity withdraw = drawer(home, 2, 2);
        withdraw.findViewById(R.id.btnsubmit).performClick();
        assertEquals("Please Enter Amount", ((EditText) withdraw.findViewById(R.id.edtamount)).getError().toString());

        WalletAddRequestActivity add = request(home, "", "TXN-EMPTY");
        add.findViewById(R.id.btnsubmit).performClick();
        assertEquals("Please Enter BTC Amount", ((EditText) add.findViewById(R.id.edtbtc)).getError().toString());
        // The test expects a transaction id of a single space to be treated as empty.
        add = request(home, "0.1", " ");
        add.findViewById(R.id.btnsubmit).performClick();
        assertEquals("Please Enter Transaction Id", ((EditText) add.findViewById(R.id.edttransactionid)).getError().toString());
    }
}
