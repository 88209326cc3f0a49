/*
 * Reaches SharePromoteActivity from the task centre's share task and checks three flows against
 * the test server. Sharing through a chosen app records the share and makes the task claimable.
 * Applying as an agent opens the agent web page once three invited friends exist. The QR image can
 * be saved to the gallery. installTelegram registers a launcher entry so the share dialog has an
 * app row to tap. Server state is set up before openShare because the screen reads it when it
 * loads.
 */
package com.cyvomex.android.modules.task.fragment;

import org.robolectric.shadows.ShadowToast;

import android.Manifest;

import static com.cyvomex.android.modules.task.TaskScreens.rowText;
import static com.cyvomex.android.modules.task.TaskScreens.tap;
import static com.cyvomex.android.modules.task.TaskScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.cyvomex.android.R;
import com.cyvomex.android.ServerRule;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.task.TaskScreens;
import com.cyvomex.android.modules.task.activity.SharePromoteActivity;
import com.cyvomex.android.modules.task.activity.TaskActivity;
import com.cyvomex.server.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Share and promote, opened from the task centre's share task: the invite link's QR code, sharing
 * it through the share sheet, and applying as an agent once enough friends joined.
 */
@RunWith(RobolectricTestRunner.class)
public class SharePromoteFragmentTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * open checks that tapping the task started SharePromoteActivity.
     */
    private static SharePromoteActivity openShare() {
        TaskActivity tasks = TaskScreens.openTasks();
        TaskScreens.tapTask(tasks, "Share your invite link");
        return (SharePromoteActivity) TaskScreens.open(tasks, SharePromoteActivity.class);
    }

    /** Makes Telegram an installed app with a launcher screen. */
    private static void installTelegram() {
        // Describes a launcher activity for the package; the package manager returns it for the
        // launcher intent built below.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "org.telegram.messenger";
        info.activityInfo.name = "org.telegram.ui.LaunchActivity";
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("org.telegram.messenger");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(launcher, info);
    }

    @Test
    public void sharingTheLinkCompletesTheShareTask() {
        User user = TaskScreens.signIn(rule, "erin");
        installTelegram();
        SharePromoteActivity share = openShare();
        // By the time the screen settles, the QR code has been rendered into a bitmap.
        assertTrue(((ImageView) TaskScreens.find(share, R.id.image_view_qr_code)).getDrawable() instanceof BitmapDrawable);
        // With no friends yet the counter shows 0 of the 3 needed, and apply stays disabled.
        assertEquals("Apply (0/3)", text(share, R.id.tv_apply));
        assertFalse(TaskScreens.find(share, R.id.linear_apply).isEnabled());

        tap(share, R.id.linear_promote);
        // The share sheet is its own dialog window, so the row is searched for under the dialog's
        // decor view and not the activity's.
        TaskScreens.row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Telegram").performClick();
        // settle runs what the click posted and waits until no loading overlay shows.
        TaskScreens.settle(share);
        // The share is reported to the server asynchronously, so the test waits until one is
        // recorded.
        ServerRule.await(() -> !rule.server.state().missions.sharesOf(user).isEmpty());

        // The server records the channel under the lower-case name "telegram".
        assertEquals(List.of("telegram"), rule.server.state().missions.sharesOf(user));
        Intent chooser = shadowOf(share).getNextStartedActivity();
        // The chooser wraps the real send intent in EXTRA_INTENT; that intent targets Telegram's
        // package and carries the user's invite link in its text.
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("org.telegram.messenger", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(rule.server.state().shareUrl(user)));

        // Going back to the task centre must show the share task as ready to claim.
        tap(share, R.id.tv_get_task);
        TaskActivity tasks = (TaskActivity) TaskScreens.open(share, TaskActivity.class);
        ServerRule.await(() -> TaskScreens.row(tasks, "Share your invite link") != null);
        assertEquals("Claim", rowText(tasks, "Share your invite link", R.id.but_status));
    }

    @Test
    public void applyingAsAgentOpensTheAgentPageOnceThreeFriendsJoined() {
        User user = TaskScreens.signIn(rule, "frank");
        // Three invited friends meet the three the apply button needs.
        for (String friend : new String[] {"gina", "hank", "ivan"}) {
            TaskScreens.invitedBy(rule, user, friend);
        }
        SharePromoteActivity share = openShare();
        assertEquals("Apply (3/3)", text(share, R.id.tv_apply));
        assertTrue(TaskScreens.find(share, R.id.linear_apply).isEnabled());

        tap(share, R.id.linear_apply);

        Intent page = shadowOf(share).getNextStartedActivity();
        assertNotNull(page);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The agent page is the server's base URL followed by agent?share_code= and the user's
        // share code.
        assertEquals(rule.server.baseUrl() + "agent?share_code=" + user.shareCode, page.getDataString());
        // Applying also marks the user as an agent on the server and stores the free-forever flag
        // in the app.
        assertEquals("1", user.agent);
        assertTrue(new BaseManager<>(RuntimeEnvironment.getApplication()).IsfreeForever());
    }

    @Test
    public void theQrCodeIsSavedToTheGallery() {
        TaskScreens.signIn(rule, "uma");
        // The permissions are granted in advance, so the save runs without a runtime permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        SharePromoteActivity share = openShare();

        tap(share, R.id.linear_download);
        // The save finishes asynchronously; its toast marks the end.
        ServerRule.await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Saved to gallery.", ShadowToast.getTextOfLatestToast());
    }
}
