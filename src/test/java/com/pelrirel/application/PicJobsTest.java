/*
 * Covers buying pic packages and working through the assigned pictures: the buy screen, the
 * package and work lists, viewing a picture and uploading one. A purchase debits the wallet, adds
 * a package row and adds pending pictures. An upload moves a picture from the pending list to the
 * unverified list, and the tests check both ends of each move. The static helpers open the buy
 * screen once its data has loaded, parse money, find a work row by its NEWID and wait for an image
 * to show.
 */
package com.pelrirel.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import com.pelrirel.application.model.ApprovedDataModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;

import javax.imageio.ImageIO;

/** Jobs 17-26: pic packages, buying one, my packages, the work lists, viewing and uploading a picture. */
public class PicJobsTest extends AppTestCase {

    /**
     * Opens the buy tile from pic packages, then waits until both the package spinner and the
     * balance are filled, since they arrive after the screen is created.
     */
    static BuyNewPackageActivity buyScreen(HomeActivity home) throws Exception {
        final BuyNewPackageActivity buy = click(click(home, R.id.llpicpackage), R.id.llbuynewpackage);
        waitFor(() -> ((Spinner) buy.findViewById(R.id.spgender)).getAdapter() != null && text(buy, R.id.txtBalance).length() > 0);
        return buy;
    }

    static double money(Activity activity, int id) {
        String text = text(activity, id);
        // Parses what follows the first '$', so "BALANCE\n$0.00" gives 0.0. With no '$', indexOf
        // returns -1, the whole text is parsed, and NumberFormatException is thrown.
        return Double.parseDouble(text.substring(text.indexOf('$') + 1));
    }

    /** The row view of the list whose work has this NEWID. */
    static View row(Activity activity, String newId) throws Exception {
        // The row texts are read and dropped first; the search then matches on each
        // ApprovedDataModel's NEWID rather than on text.
        rows(activity, R.id.lvviewincome);
        ListView list = activity.findViewById(R.id.lvviewincome);
        // A null adapter or an id no row holds gives null; a match's view is built fresh by
        // getView.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (newId.equals(((ApprovedDataModel) list.getAdapter().getItem(i)).getNEWID())) return list.getAdapter().getView(i, null, list);
        }
        return null;
    }

    static Bitmap shown(final Activity activity, int id) throws Exception {
        final ImageView image = activity.findViewById(id);
        // The drawable is polled until set; any drawable other than BitmapDrawable would fail the
        // cast.
        waitFor(() -> image.getDrawable() != null);
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    @Test
    public void picPackagesTilesOpenBuyAndMyPackages() throws Exception {
        PicPackagesActivity packages = click(home(), R.id.llpicpackage);
        assertTrue(click(packages, R.id.llbuynewpackage) instanceof BuyNewPackageActivity);
        assertTrue(click(packages, R.id.llmynewpackage) instanceof MyPackageListActivity);
    }

    @Test
    public void buyingAPackageDebitsTheWalletAndAddsItsPictures() throws Exception {
        HomeActivity home = home();
        // Counting first keeps the checks below true whatever earlier tests left behind. (4, 1) is
        // the my-packages list and (5, 0) the pending work.
        int packages = rows(drawer(home, 4, 1), R.id.lvmypackage).size();
        int pending = rows(drawer(home, 5, 0), R.id.lvviewincome).size();
        BuyNewPackageActivity buy = buyScreen(home);
        Spinner spinner = buy.findViewById(R.id.spgender);
        String offered = "";
        // Each entry's texts are appended; entry 0 is the "Select Package" placeholder, so
        // selecting 1 below buys Starter.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) offered += texts(spinner.getAdapter().getView(i, null, spinner));
        assertEquals("Select Package\nStarter ($25.00) (2 PICS)\nSilver ($50.00) (3 PICS)\nGold ($100.00) (5 PICS)\n", offered);
        assertEquals("CREDIT\n$300.00", text(buy, R.id.txtCredit));
        double balance = money(buy, R.id.txtBalance), debit = money(buy, R.id.txtDebit);
        // Credit is fixed at $300.00 and the balance is what the debits leave, e.g. a $75.00 debit
        // leaves $225.00.
        assertEquals(300 - debit, balance, 0.001);

        spinner.setSelection(1);
        buy.findViewById(R.id.btnupdate).performClick();
        waitFor(() -> buy.isFinishing());
        assertEquals("Package Added in your account successfully", ShadowToast.getTextOfLatestToast());
        BuyNewPackageActivity after = buyScreen(home);
        // Starter costs $25.00, so a balance of 225 and a debit of 75 must become 200 and 100.
        assertEquals(balance - 25, money(after, R.id.txtBalance), 0.001);
        assertEquals(debit + 25, money(after, R.id.txtDebit), 0.001);
        List<String> mine = rows(drawer(home, 4, 1), R.id.lvmypackage);
        assertEquals(packages + 1, mine.size());
        // The new package is appended last; its date line varies, so it is stripped before
        // comparing.
        assertEquals("Starter\n$25.00\n2 PICS\n", mine.get(packages).replaceFirst("DATE: .*\n", ""));
        // Starter carries 2 PICS, so two pending pictures are added.
        assertEquals(pending + 2, rows(drawer(home, 5, 0), R.id.lvviewincome).size());
    }

    @Test
    public void myPackagesListsTheOrders() throws Exception {
        List<String> rows = rows(drawer(home(), 4, 1), R.id.lvmypackage);
        assertEquals("DATE: 2026-10-03\nSilver\n$50.00\n3 PICS\n", rows.get(0));
        assertEquals("DATE: 2026-10-04\nStarter\n$25.00\n2 PICS\n", rows.get(1));
    }

    @Test
    public void picAssignmentTilesOpenTheWorkLists() throws Exception {
        PicAssighmentActivity assignments = click(home(), R.id.llpicassigment);
        assertTrue(click(assignments, R.id.llPending) instanceof PendingListActivity);
        assertTrue(click(assignments, R.id.llUnverified) instanceof UnverifiedListActivity);
        assertTrue(click(assignments, R.id.llApproved) instanceof ApprovedListActivity);
    }

    @Test
    public void pendingWorkListsThePendingPictures() throws Exception {
        HomeActivity home = home();
        leaveAtOnce(click(home, R.id.llpicassigment), R.id.llPending);
        PendingListActivity pending = click(click(home, R.id.llpicassigment), R.id.llPending);
        // PIC0001.png is not pending, so row() returns null for it.
        assertTrue(rows(pending, R.id.lvviewincome).contains("Starter picture 1\nDATE: 2026-10-04\nPending\nView\nUpload\n"));
        assertNull(row(pending, "PIC0001.png"));
    }

    @Test
    public void viewShowsThePictureFromTheServer() throws Exception {
        PendingListActivity pending = drawer(home(), 5, 0);
        row(pending, "PIC0004.png").findViewById(R.id.btnView).performClick();
        ViewImageActivity view = next(pending);
        // The View button of a pending row opens ViewImageActivity; the shown bitmap must be 160
        // by 120.
        Bitmap picture = shown(view, R.id.imgView);
        assertEquals(160, picture.getWidth());
        assertEquals(120, picture.getHeight());
    }

    @Test
    public void uploadedWorkMovesFromPendingToUnverified() throws Exception {
        HomeActivity home = home();
        PendingListActivity pending = drawer(home, 5, 0);
        row(pending, "PIC0005.png").findViewById(R.id.btnUpload).performClick();
        final UploadImageActivity upload = next(pending);
        upload.findViewById(R.id.btnChoose).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 40 by 30 PNG is encoded with ImageIO and served under a content URI by the shadow
        // resolver, then returned as the picker's result; a preview width of 40 proves the bytes
        // were decoded.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        Uri uri = Uri.parse("content://media/external/images/7");
        shadowOf(upload.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(upload).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(40, shown(upload, R.id.imgWork).getWidth());

        upload.findViewById(R.id.btnUpload).performClick();
        waitFor(() -> upload.isFinishing());
        assertEquals("Work Uploaded Successfully", ShadowToast.getTextOfLatestToast());
        // The row leaves pending (5, 0) and appears in (5, 1) as Unverified, with only the View
        // button.
        assertNull(row(drawer(home, 5, 0), "PIC0005.png"));
        assertEquals("Starter picture 2\nDATE: 2026-10-04\nUnverified\nView\n", texts(row(drawer(home, 5, 1), "PIC0005.png")));
    }

    @Test
    public void unverifiedWorkListsTheSeededRow() throws Exception {
        UnverifiedListActivity unverified = click(click(home(), R.id.llpicassigment), R.id.llUnverified);
        assertEquals("Silver picture 3\nDATE: 2026-10-03\nUnverified\nView\n", texts(row(unverified, "PIC0003.png")));
    }

    @Test
    public void approvedWorkListsTheApprovedRow() throws Exception {
        List<String> rows = rows(drawer(home(), 5, 2), R.id.lvviewincome);
        // Approved rows read Verified and keep both buttons; expired rows below show none.
        assertEquals("[Silver picture 1\nDATE: 2026-10-03\nVerified\nView\nUpload\n]", rows.toString());
    }

    @Test
    public void expiredWorkListsTheExpiredRow() throws Exception {
        List<String> rows = rows(drawer(home(), 5, 3), R.id.lvviewincome);
        assertEquals("[Silver picture 2\nDATE: 2026-10-03\nExpired\n]", rows.toString());
    }

    @Test
    public void refusesBuyingWithoutSelectionOrBalanceAndShowsEmptyWork() throws Exception {
        HomeActivity home = dashboard(home());
        BuyNewPackageActivity unloaded = plainHttpRefused(() -> {
            BuyNewPackageActivity buy = click(click(home, R.id.llpicpackage), R.id.llbuynewpackage);
            // The block waits only for the latest dialog to close; update on that screen must
            // still give the select-package toast.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            return buy;
        });
        unloaded.findViewById(R.id.btnupdate).performClick();
        assertEquals("Please select package", ShadowToast.getTextOfLatestToast());

        BuyNewPackageActivity none = buyScreen(home);
        // Leaving the placeholder selected on a loaded screen is refused too, and the screen stays
        // open.
        none.findViewById(R.id.btnupdate).performClick();
        assertEquals("Please select package", ShadowToast.getTextOfLatestToast());
        assertFalse(none.isFinishing());

        // PA1003 has a $0.00 balance, so buying Starter fails once the reply arrives, and nothing
        // is added to its packages or pending work.
        HomeActivity poor = home("PA1003", "pass1003");
        final BuyNewPackageActivity buy = buyScreen(poor);
        assertEquals("BALANCE\n$0.00", text(buy, R.id.txtBalance));
        ((Spinner) buy.findViewById(R.id.spgender)).setSelection(1);
        buy.findViewById(R.id.btnupdate).performClick();
        waitFor(() -> "Error while login... Try again later.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(buy.isFinishing());
        assertTrue(rows(drawer(poor, 4, 1), R.id.lvmypackage).isEmpty());
        PendingListActivity pending = drawer(poor, 5, 0);
        assertTrue(rows(pending, R.id.lvviewincome).isEmpty());
        assertTrue(pending.findViewById(R.id.llEmpty).isShown());
    }

    @Test
    public void uploadIsRefusedWithoutImageOrForWorkNotPending() throws Exception {
        home();
        Intent approvedWork = new Intent().putExtra("idvalue", "1").putExtra("newid", "PIC0001.png");
        // home() runs only for its side effects; the upload screen is then built directly with an
        // idvalue and a newid in its intent.
        final UploadImageActivity upload = Robolectric.buildActivity(UploadImageActivity.class, approvedWork).setup().get();
        upload.findViewById(R.id.btnUpload).performClick();
        assertEquals("Please select image", ShadowToast.getTextOfLatestToast());

        Uri uri = Uri.parse("content://media/external/images/8");
        // Three bytes that form no picture still pass the local check, so the refusal below comes
        // from the reply and the screen stays open.
        shadowOf(upload.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        upload.findViewById(R.id.btnChoose).performClick();
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(uri));
        upload.findViewById(R.id.btnUpload).performClick();
        waitFor(() -> "No pending work 1".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(upload.isFinishing());
    }
}
