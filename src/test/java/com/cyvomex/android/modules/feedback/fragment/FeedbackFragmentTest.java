/*
 * Drives the feedback form from the settings menu against the ServerRule's in-process server and
 * checks what that server stores. Each test signs in a user through SignedIn, opens the menu with
 * AccountScreens helpers, taps into the form and fills it by view id. One test sends a full letter
 * and inspects the server's feedback list; the other leaves the text blank and checks that the
 * form stays open with its error shown and nothing sent.
 */
package com.cyvomex.android.modules.feedback.fragment;

import static com.cyvomex.android.AccountScreens.dialogMessage;
import static com.cyvomex.android.AccountScreens.find;
import static com.cyvomex.android.AccountScreens.openMenu;
import static com.cyvomex.android.AccountScreens.tap;
import static com.cyvomex.android.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cyvomex.android.R;
import com.cyvomex.android.ServerRule;
import com.cyvomex.android.SignedIn;
import com.cyvomex.android.modules.main.activity.SettingActivity;
import com.cyvomex.android.modules.main.fragment.MenuFragment;
import com.cyvomex.server.ContentState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Feedback from the menu: what the user writes reaches the server with the account's name; an
 * empty text is refused on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackFragmentTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void feedbackReachesTheServer() {
        SignedIn.user(rule, "alice", 0, 0, 0);
        SettingActivity menu = openMenu();
        tap(menu, R.id.relative_layout_feedback);
        type(menu, R.id.edit_text_view_email, "alice@example.com");
        type(menu, R.id.edit_text_feedback, "The Tokyo node is slow in the evening.");
        tap(menu, R.id.button_feedback);
        // Returning to MenuFragment marks the send as finished; the dialog and server checks below
        // would race the request without this wait.
        ServerRule.await(() -> menu.getCurrentFragment() instanceof MenuFragment);

        assertEquals(menu.getString(R.string.__t_feedback_success), dialogMessage());
        // Exactly one letter: a lost send or a repeated one would change the count.
        assertEquals(1, rule.server.state().content.feedback().size());
        ContentState.Letter letter = rule.server.state().content.feedback().get(0);
        assertEquals("alice", letter.username);
        assertEquals("alice", letter.fields.get("username"));
        assertEquals("alice@example.com", letter.fields.get("email"));
        assertEquals("The Tokyo node is slow in the evening.", letter.fields.get("content"));
        // Only the prefix is checked, so the rest of the system field may vary.
        assertTrue(letter.fields.get("system").startsWith("Android:"));
    }

    @Test
    public void emptyFeedbackIsRefusedOnTheScreen() {
        SignedIn.user(rule, "alice", 0, 0, 0);
        SettingActivity menu = openMenu();
        tap(menu, R.id.relative_layout_feedback);
        type(menu, R.id.edit_text_view_email, "alice@example.com");
        // Only the email is typed and the feedback text stays blank, which is the input that must
        // be refused.
        tap(menu, R.id.button_feedback);

        assertEquals(View.VISIBLE, find(menu, R.id.text_view_error_feedback).getVisibility());
        assertTrue(menu.getCurrentFragment() instanceof FeedbackFragment);
        // No success dialog: the AccountScreens helper is expected to give null when nothing is
        // showing.
        assertNull(dialogMessage());
        assertTrue(rule.server.state().content.feedback().isEmpty());
    }
}
