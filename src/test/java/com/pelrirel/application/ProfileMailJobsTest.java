/*
 * Checks the profile, edit-profile, change-password and mailbox screens against seeded members.
 * Small helpers open a screen and, where its fields are filled from a reply, wait until they are.
 * compose() and changePassword() type the input and press the button but return at once, so
 * callers either read an immediate validation message or wait for the screen to finish.
 */
package com.pelrirel.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Jobs 5-7 and 13-16: my profile, edit profile, change password, the mailbox. Each member's state is changed by one test only. */
public class ProfileMailJobsTest extends AppTestCase {

    static MyProfileActivity profile(HomeActivity home) throws Exception {
        final MyProfileActivity profile = click(home, R.id.llmyprofile);
        // The name stays empty until the profile arrives, so a filled name marks the screen as
        // loaded.
        waitFor(() -> text(profile, R.id.txtname).length() > 0);
        return profile;
    }

    static List<String> outbox(HomeActivity home) throws Exception {
        // The outbox reuses the lvinbox list id.
        return rows(click(click(home, R.id.llmailbox), R.id.lloutbox), R.id.lvinbox);
    }

    static ComposeEmailActivity compose(HomeActivity home, String subject, String message) throws Exception {
        ComposeEmailActivity compose = click(click(home, R.id.llmailbox), R.id.llcompose);
        // edtcoupan holds the subject and btnaddcoupan sends the mail.
        type(compose, R.id.edtcoupan, subject);
        type(compose, R.id.etMessage, message);
        compose.findViewById(R.id.btnaddcoupan).performClick();
        return compose;
    }

    static ChangePasswordActivity changePassword(HomeActivity home, String current, String next, String confirm) throws Exception {
        // Drawer entry (1, 1) is change password; (1, 0) below is edit profile.
        ChangePasswordActivity change = drawer(home, 1, 1);
        type(change, R.id.edtcurrentpass, current);
        type(change, R.id.edtnewpass, next);
        type(change, R.id.edtcnewpass, confirm);
        change.findViewById(R.id.btnupdate).performClick();
        return change;
    }

    static EditProfileActivity editProfile(HomeActivity home) throws Exception {
        final EditProfileActivity edit = drawer(home, 1, 0);
        // The edit fields are prefilled after loading, so the wait ends when the name is filled.
        waitFor(() -> text(edit, R.id.edtname).length() > 0);
        return edit;
    }

    @Test
    public void myProfileShowsTheMembersDetails() throws Exception {
        MyProfileActivity profile = profile(home());
        // home() logs in as PA1001, whose details these are.
        assertEquals("PA1001", text(profile, R.id.txtloginid));
        assertEquals("Asha Verma", text(profile, R.id.txtname));
        assertEquals("asha@mail.example", text(profile, R.id.txtemail));
        assertEquals("0900100101", text(profile, R.id.txtmobile));
        assertEquals("12 Lake Road", text(profile, R.id.txtaddress));
        assertEquals("Pune", text(profile, R.id.txtcity));
        assertEquals("Maharashtra", text(profile, R.id.txtstate));
    }

    @Test
    public void editedProfileShowsInMyProfile() throws Exception {
        HomeActivity home = home("PA1003", "pass1003");
        final EditProfileActivity edit = editProfile(home);
        // PA1003's saved values prefill the form; only name, mobile and city are retyped.
        assertEquals("Meena Shah", text(edit, R.id.edtname));
        assertEquals("Gujarat", text(edit, R.id.edtstate));
        type(edit, R.id.edtname, "Meena R. Shah");
        type(edit, R.id.edtmobile, "0900999999");
        type(edit, R.id.edtcity, "Vadodara");
        edit.findViewById(R.id.btnupdate).performClick();
        waitFor(() -> edit.isFinishing());
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());

        MyProfileActivity profile = profile(home);
        assertEquals("Meena R. Shah", text(profile, R.id.txtname));
        assertEquals("0900999999", text(profile, R.id.txtmobile));
        assertEquals("Vadodara", text(profile, R.id.txtcity));
        // The email was not retyped and keeps its old value.
        assertEquals("meena@mail.example", text(profile, R.id.txtemail));
    }

    @Test
    public void changedPasswordIsTheOnlyOneThatLogsIn() throws Exception {
        HomeActivity home = dashboard(home("PA1002", "pass1002"));
        plainHttpRefused(() -> {
            // The change counts only once the screen finishes; its toast is read after the block
            // returns.
            ChangePasswordActivity change = changePassword(home, "pass1002", "fresh2002", "fresh2002");
            waitFor(change::isFinishing);
            return change;
        });
        assertEquals("Password Update Successfully", ShadowToast.getTextOfLatestToast());

        // The old pair is then refused once the reply arrives, and logging in with the new pair
        // must reach home.
        LoginActivity old = login("PA1002", "pass1002");
        waitFor(() -> "Invalid username or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(old.isFinishing());
        home("PA1002", "fresh2002");
    }

    @Test
    public void mailBoxTilesOpenInboxOutboxAndCompose() throws Exception {
        MailBoxActivity mailbox = click(home(), R.id.llmailbox);
        assertTrue(click(mailbox, R.id.llinbox) instanceof InboxDetailsListActivity);
        assertTrue(click(mailbox, R.id.lloutbox) instanceof OutBoxDetailListActivity);
        assertTrue(click(mailbox, R.id.llcompose) instanceof ComposeEmailActivity);
    }

    @Test
    public void inboxListsTheSeededMailsOrNone() throws Exception {
        assertEquals(Arrays.asList("2026-10-02\nFrom: Admin\nSubject: Welcome\nMessage: Welcome to the Pics App.\n",
                "2026-11-01\nFrom: Admin\nSubject: Withdrawal paid\nMessage: Your withdrawal has been paid.\n"), rows(drawer(home(), 3, 0), R.id.lvinbox));

        // PA1006 has no mail, so the list is empty and llEmpty is shown.
        InboxDetailsListActivity empty = click(click(home("PA1006", "pass1006"), R.id.llmailbox), R.id.llinbox);
        assertEquals(0, rows(empty, R.id.lvinbox).size());
        assertTrue(empty.findViewById(R.id.llEmpty).isShown());
    }

    @Test
    public void outboxListsOnlyTheMembersOwnMails() throws Exception {
        HomeActivity home = home("PA1004", "pass1004");
        leaveAtOnce(click(home, R.id.llmailbox), R.id.lloutbox);
        final ComposeEmailActivity compose = compose(home, "Payout", "When is the payout?");
        waitFor(() -> compose.isFinishing());
        // The only mail PA1004 sent: the row begins with the day it was sent, taken from
        // LocalDate.now(), and names the sender by login id.
        assertEquals(Collections.singletonList(LocalDate.now() + "\nFrom: PA1004\nSubject: Payout\nMessage: When is the payout?\n"), outbox(home));

        OutBoxDetailListActivity empty = click(click(home("PA1005", "pass1005"), R.id.llmailbox), R.id.lloutbox);
        assertEquals(0, rows(empty, R.id.lvinbox).size());
        assertTrue(empty.findViewById(R.id.llEmpty).isShown());
    }

    @Test
    public void composedMailsAppearInTheOutbox() throws Exception {
        HomeActivity home = home();
        // Counting first keeps the check independent of mails already in this outbox.
        int before = outbox(home).size();
        for (String subject : new String[]{"Question", "Thanks"}) {
            final ComposeEmailActivity compose = compose(home, subject, subject + " text");
            waitFor(() -> compose.isFinishing());
            assertEquals("Message Sent Successfully", ShadowToast.getTextOfLatestToast());
        }
        List<String> after = outbox(home);
        assertEquals(before + 2, after.size());
        // New mails are appended after the earlier ones, in sending order.
        assertTrue(after.get(before).endsWith("Subject: Question\nMessage: Question text\n"));
        assertTrue(after.get(before + 1).endsWith("Subject: Thanks\nMessage: Thanks text\n"));
    }

    @Test
    public void editProfileRefusesAnEmptyField() throws Exception {
        EditProfileActivity edit = editProfile(home());
        // A single space counts as empty, so the value is trimmed before the check; only the state
        // field gets an error.
        type(edit, R.id.edtstate, " ");
        edit.findViewById(R.id.btnupdate).performClick();
        assertEquals("Please Enter State", ((EditText) edit.findViewById(R.id.edtstate)).getError().toString());
        assertNull(((EditText) edit.findViewById(R.id.edtname)).getError());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void changePasswordRefusesEmptyMismatchedAndWrongInput() throws Exception {
        HomeActivity home = home();
        ChangePasswordActivity empty = changePassword(home, "", "x1", "x1");
        // An empty current password is a field error, not a toast.
        assertEquals("Please Enter Current Password", ((EditText) empty.findViewById(R.id.edtcurrentpass)).getError().toString());

        // A mismatch is refused during the click, before any request, so its toast is read at
        // once; a wrong current password is only known from the reply.
        changePassword(home, PASSWORD, "x1", "x2");
        assertEquals("Password Dose Not Match", ShadowToast.getTextOfLatestToast());

        ChangePasswordActivity wrong = changePassword(home, "wrong", "x1", "x1");
        waitFor(() -> "Current password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(wrong.isFinishing());
        home();
    }

    @Test
    public void composeRefusesAnEmptySubjectOrMessage() throws Exception {
        HomeActivity home = home();
        // A blank subject and an empty message are each refused with a toast, and neither screen
        // finishes.
        ComposeEmailActivity noSubject = compose(home, " ", "text");
        assertEquals("Please Enter Subject...", ShadowToast.getTextOfLatestToast());
        ComposeEmailActivity noMessage = compose(home, "Subject", "");
        assertEquals("Please Enter Message...", ShadowToast.getTextOfLatestToast());
        assertFalse(noSubject.isFinishing() || noMessage.isFinishing());
    }
}
