/*
 * Tests the task centre against the replacement server. Each test signs in a new user, opens the
 * centre from the menu, and acts on the check-in button or a task row. Three things must then
 * agree: the server's mission and user state, the free time the app stored, and what the screen
 * shows. Two tests cover refusals, a repeated same-day check-in and claiming an unfinished task,
 * and check that the granted time stays unchanged.
 */
package com.cyvomex.android.modules.task.fragment;

import static com.cyvomex.android.modules.task.TaskScreens.rowText;
import static com.cyvomex.android.modules.task.TaskScreens.tap;
import static com.cyvomex.android.modules.task.TaskScreens.tapTask;
import static com.cyvomex.android.modules.task.TaskScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvomex.android.R;
import com.cyvomex.android.ServerRule;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.task.TaskScreens;
import com.cyvomex.android.modules.task.activity.TaskActivity;
import com.cyvomex.android.modules.task.signdate.SignDate;
import com.cyvomex.server.ServerState;
import com.cyvomex.server.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.List;

/**
 * The task centre, opened from the menu: the daily check-in and claiming a finished task grant
 * free time once.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskFragmentTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Built on the same application as the screens, so it reads back what sign-in and the task
     * replies stored.
     */
    private final BaseManager<?> app = new BaseManager<>(RuntimeEnvironment.getApplication());

    /**
     * The tests call getComplete on this fragment directly, sending a claim the way a screen
     * showing a stale status would.
     */
    private static TaskFragment taskFragment(TaskActivity tasks) {
        return (TaskFragment) tasks.getCurrentFragment();
    }

    /** Whether the calendar draws today as a checked-in day (white on a filled circle). */
    private static boolean todayMarked(TaskActivity tasks) {
        SignDate calendar = (SignDate) TaskScreens.find(tasks, R.id.signDate);
        String today = String.valueOf(LocalDate.now().getDayOfMonth());
        // The loop skips the calendar's first two children; each later child is treated as a week
        // row of day TextViews.
        for (int r = 2; r < calendar.getChildCount(); r++) {
            ViewGroup week = (ViewGroup) calendar.getChildAt(r);
            for (int c = 0; c < week.getChildCount(); c++) {
                TextView day = (TextView) week.getChildAt(c);
                if (today.equals(day.getText().toString())) {
                    return day.getCurrentTextColor() == Color.WHITE;
                }
            }
        }
        // Returns false when no cell shows today, so await keeps polling until it times out.
        return false;
    }

    @Test
    public void checkInMarksTodayAndGrantsFreeTime() {
        User user = TaskScreens.signIn(rule, "alice");
        TaskActivity tasks = TaskScreens.openTasks();
        // A new user has not checked in yet, so the check-in row offers the claim.
        assertEquals("Claim", rowText(tasks, "Daily check-in", R.id.but_status));

        tap(tasks, R.id.tv_sign);
        // The check-in reply arrives on a background call, so the test polls the drawn calendar
        // rather than the server alone.
        ServerRule.await(() -> todayMarked(tasks));

        assertEquals(List.of(LocalDate.now()), rule.server.state().missions.signInDays(user));
        assertEquals(user.freeValidateTime, app.getFreeValidate());
        // The user started with "0" free time, so the remaining time shown is just the check-in
        // grant. It is read moments after the grant, hence just under two hours.
        assertEquals("1 h 59 min", text(tasks, R.id.text_view_expire_date).replaceAll("\\s+", " ").trim());
        assertEquals("Checked in 1 days", text(tasks, R.id.tv_sign_day));
        assertEquals("Done", rowText(tasks, "Daily check-in", R.id.but_status));
    }

    @Test
    public void aFinishedTaskIsClaimedOnce() {
        User user = TaskScreens.signIn(rule, "bob");
        synchronized (rule.server.state()) {
            // The share is recorded on the server, under the state's lock, before the screen
            // opens, so the list loads with the task already finished.
            rule.server.state().missions.share(user, "telegram");
        }
        TaskActivity tasks = TaskScreens.openTasks();
        assertEquals("Claim", rowText(tasks, "Share your invite link", R.id.but_status));

        tapTask(tasks, "Share your invite link");
        ServerRule.await(() -> "Done".equals(rowText(tasks, "Share your invite link", R.id.but_status)));

        assertTrue(rule.server.state().missions.claimed(user, "10"));
        long left = Long.parseLong(user.freeValidateTime) - System.currentTimeMillis() / 1000;
        // The claim grants six hours counted from the claim, and left is computed slightly later.
        // For example, 2 s after the claim, left is 21598, which falls inside the one-minute
        // window below 21600.
        assertTrue(left > 6 * 3600 - 60 && left <= 6 * 3600);
        assertEquals(user.freeValidateTime, app.getFreeValidate());
    }

    @Test
    public void aSecondCheckInTheSameDayIsRefused() {
        User user = TaskScreens.signIn(rule, "carol");
        TaskActivity tasks = TaskScreens.openTasks();
        tap(tasks, R.id.tv_sign);
        ServerRule.await(() -> todayMarked(tasks));
        // Kept so the assertions below can show the second attempt changed nothing.
        String granted = user.freeValidateTime;

        // The button now only says so; a screen still showing the old status would ask again.
        tap(tasks, R.id.tv_sign);
        assertEquals("Checked in.", TaskScreens.dialogMessage());
        // "1" is the check-in's task id; the server must refuse it a second time the same day.
        taskFragment(tasks).getComplete("1");
        TaskScreens.settle(tasks);

        // Still one recorded day, and the granted time is the same on both the server and the app.
        assertEquals(1, rule.server.state().missions.signInDays(user).size());
        assertEquals(granted, user.freeValidateTime);
        assertEquals(granted, app.getFreeValidate());
    }

    @Test
    public void claimingAnUnfinishedTaskIsRefused() {
        User user = TaskScreens.signIn(rule, "dave");
        TaskActivity tasks = TaskScreens.openTasks();
        // "Go" means the share task is not finished, so the claim below must be refused.
        assertEquals("Go", rowText(tasks, "Share your invite link", R.id.but_status));

        taskFragment(tasks).getComplete("10");
        TaskScreens.settle(tasks);

        ServerState state = rule.server.state();
        assertFalse(state.missions.claimed(user, "10"));
        // "0" is the no-time value signIn stores for a user with no free seconds.
        assertEquals("0", user.freeValidateTime);
        assertEquals("Go", rowText(tasks, "Share your invite link", R.id.but_status));
    }
}
