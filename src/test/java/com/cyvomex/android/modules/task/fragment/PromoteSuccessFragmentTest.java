/*
 * Signs a user in, registers two friends invited by that user and one unrelated account, then
 * opens the task centre and claims the invite task. A second tap on the same task opens
 * PromoteSuccessFragment, which must list the two invited friends.
 */
package com.cyvomex.android.modules.task.fragment;

import static com.cyvomex.android.modules.task.TaskScreens.rowText;
import static com.cyvomex.android.modules.task.TaskScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cyvomex.android.R;
import com.cyvomex.android.ServerRule;
import com.cyvomex.android.modules.task.TaskScreens;
import com.cyvomex.android.modules.task.activity.TaskActivity;
import com.cyvomex.server.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The invite list, opened from the task centre's invite task once its reward is claimed: the
 * friends who registered with the user's invite code.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoteSuccessFragmentTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void listsTheFriendsWhoJoinedWithTheInviteCode() {
        User user = TaskScreens.signIn(rule, "jane");
        TaskScreens.invitedBy(rule, user, "kyle");
        TaskScreens.invitedBy(rule, user, "lena");
        // mike has no inviter, so he must not be counted.
        rule.server.state().createUser("mike", "secret12");
        TaskActivity tasks = TaskScreens.openTasks();
        // With two invites the task is already claimable before the list can be opened.
        assertEquals("Claim", rowText(tasks, "Invite a friend", R.id.but_status));

        TaskScreens.tapTask(tasks, "Invite a friend");
        // The claim reply arrives asynchronously, so the test waits for the button label to change
        // to "Done".
        ServerRule.await(() -> "Done".equals(rowText(tasks, "Invite a friend", R.id.but_status)));
        assertTrue(rule.server.state().missions.claimed(user, "9"));
        TaskScreens.tapTask(tasks, "Invite a friend");

        assertTrue(tasks.getCurrentFragment() instanceof PromoteSuccessFragment);
        assertEquals("You invited 2 people", text(tasks, R.id.tv_sign));
        assertNotNull(TaskScreens.row(tasks, "kyle"));
        // Each listed friend shows the reward time that invite earned.
        assertEquals("+24 h", rowText(tasks, "kyle", R.id.text_view_time));
        assertNotNull(TaskScreens.row(tasks, "lena"));
    }
}
