package com.cyvomex.android.modules.task;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvomex.android.R;
import com.cyvomex.android.ServerRule;
import com.cyvomex.android.SignedIn;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.main.activity.SettingActivity;
import com.cyvomex.android.modules.task.activity.TaskActivity;
import com.cyvomex.server.ServerState;
import com.cyvomex.server.Session;
import com.cyvomex.server.User;
import com.wang.avi.AVLoadingIndicatorView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * What a user does on the task and agent screens, for the tests: sign in, open the task centre
 * from the menu, find, tap and read what the screen shows.
 */
public final class TaskScreens {
    private TaskScreens() {
    }

    /** A new user signed in on the app as the sign-in reply stores it (invite link included). */
    public static User signIn(ServerRule rule, String name) {
        Session session = SignedIn.user(rule, name, 0, 0, 0);
        BaseManager<?> app = new BaseManager<>(RuntimeEnvironment.getApplication());
        app.setLanguageCode("en");
        app.setUserInviteUrl(rule.server.state().shareUrl(session.user));
        return session.user;
    }

    /** An account registered with the inviter's invite code. */
    public static User invitedBy(ServerRule rule, User inviter, String name) {
        ServerState state = rule.server.state();
        synchronized (state) {
            User friend = state.createUser(name, "secret12");
            friend.invitedBy = inviter.id;
            return friend;
        }
    }

    /** The menu as the main screen's settings icon opens it. */
    public static SettingActivity openMenu() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)
                .putExtra("ARG_IS_TO_PAYMENT_LIST", false);
        SettingActivity menu = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        settle(menu);
        return menu;
    }

    /** The task centre, opened from the menu's task row, with its tasks loaded. */
    public static TaskActivity openTasks() {
        SettingActivity menu = openMenu();
        tap(menu, R.id.linear_layout_task);
        TaskActivity tasks = (TaskActivity) open(menu, TaskActivity.class);
        ServerRule.await(() -> row(tasks, "Daily check-in") != null && !loading(tasks));
        return tasks;
    }

    /** Starts the activity the screen asked for last, checking it is of that class. */
    public static Activity open(Activity from, Class<? extends Activity> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !cls.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " to start, got " + next);
        }
        Activity activity = Robolectric.buildActivity(cls, next).setup().get();
        settle(activity);
        return activity;
    }

    /**
     * Runs what the screen posted (a tap's debounce is lifted so) and waits until it has its
     * replies (no loading overlay shows).
     */
    public static void settle(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        ServerRule.await(() -> !loading(activity));
    }

    /** True while a loading overlay shows on the screen. */
    public static boolean loading(Activity activity) {
        return loading(activity.getWindow().getDecorView());
    }

    private static boolean loading(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // The overlay's indicator has no id; a layout's own indicator has one.
        if (view instanceof AVLoadingIndicatorView && view.getId() == View.NO_ID) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (loading(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The visible view of that id (a hidden fragment below may hold one too), or null. */
    public static View find(Activity activity, int id) {
        return find(activity.getWindow().getDecorView(), id);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) find(activity, id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) find(activity, id)).setText(text);
    }

    /** Taps the view and waits for the replies it asked for. */
    public static void tap(Activity activity, int id) {
        View view = find(activity, id);
        if (view == null) {
            throw new AssertionError("no visible view " + activity.getResources().getResourceEntryName(id));
        }
        view.performClick();
        settle(activity);
    }

    /** The list row showing that text (its item view), or null. */
    public static View row(Activity activity, String text) {
        return row(activity.getWindow().getDecorView(), text);
    }

    /** The list row under the root (a screen's or a dialog's window) showing that text, or null. */
    public static View row(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        View found = findText(root, text);
        while (found != null && !(found.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            found = found.getParent() instanceof View ? (View) found.getParent() : null;
        }
        return found;
    }

    /** The text of the view of that id in the row showing the title. */
    public static String rowText(Activity activity, String title, int id) {
        return ((TextView) row(activity, title).findViewById(id)).getText().toString();
    }

    /** Taps the status button of the task row with that title. */
    public static void tapTask(Activity activity, String title) {
        row(activity, title).findViewById(R.id.but_status).performClick();
        settle(activity);
    }

    /** The message of the dialog on top, or null when none shows. */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        return ((TextView) dialog.findViewById(R.id.text_view_message)).getText().toString();
    }

    private static View findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View find(View root, int id) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
