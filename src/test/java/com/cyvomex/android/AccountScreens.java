package com.cyvomex.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.auth.activity.AuthActivity;
import com.cyvomex.android.modules.main.activity.SettingActivity;
import com.cyvomex.android.util.CodeUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * What a user does on the account screens, for the tests: open the sign-in page as the splash
 * screen does, type, tap, read the dialog.
 */
public final class AccountScreens {
    private AccountScreens() {
    }

    /**
     * ButterKnife lets one click through and shuts a static gate that a task posted to the main
     * loop opens again; a test that ended right after a click (its loop's tasks dropped) leaves the
     * gate shut for the tests after it. Reopens it, as the main loop of a device always would.
     */
    public static void openClickGate() {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** AuthActivity with the extras the splash screen gives it (the sign-in page). */
    public static AuthActivity openSignIn() {
        openClickGate();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthActivity.class)
                .putExtra("ARG_GO_LOGIN_PAGE", true);
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /** Signs in through the sign-in page and waits until the session is stored. */
    public static void signInAs(String username, String password) {
        AuthActivity activity = openSignIn();
        signIn(activity, username, password);
        ServerRule.await(() -> new BaseManager<>(activity).isUserLogin());
    }

    /** SettingActivity (the menu) as the main screen's settings icon opens it. */
    public static SettingActivity openMenu() {
        openClickGate();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)
                .putExtra("ARG_IS_TO_PAYMENT_LIST", false);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /** Types the name, the password and the captcha as read from its image, and taps sign in. */
    public static void signIn(Activity activity, String username, String password) {
        type(activity, R.id.edit_text_view_sign_username, username);
        type(activity, R.id.edit_text_view_sign_password, password);
        type(activity, R.id.edit_text_view_code, CodeUtils.getInstance().getCode());
        tap(activity, R.id.button_sign_in);
    }

    /** Opens the country code picker, searches for the country and taps the first match. */
    public static void pickCountry(Activity activity, String country) {
        tap(activity, R.id.rlClickConsumer);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((EditText) picker.findViewById(R.id.editText_search)).setText(country);
        settle();
        ((android.view.ViewGroup) picker.findViewById(R.id.recycler_countryDialog)).getChildAt(0).performClick();
        settle();
    }

    /** The visible view of that id (a hidden fragment below may hold one too). */
    public static View find(Activity activity, int id) {
        return find(activity.getWindow().getDecorView(), id);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) find(activity, id)).setText(text);
    }

    /** Taps the view and lets the screen settle (fragment changes run their animations). */
    public static void tap(Activity activity, int id) {
        find(activity, id).performClick();
        settle();
    }

    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The message of the dialog on top, or null when none shows. */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        return ((TextView) dialog.findViewById(R.id.text_view_message)).getText().toString();
    }

    /** Taps the dialog's button of that id (text_view_button_one: OK / cancel, _two: confirm). */
    public static void tapDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        settle();
    }

    /** The activity the screen started last, or null. */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The list row (the text's parent) showing that text, or null. */
    public static View row(Activity activity, String text) {
        View found = findText(activity.getWindow().getDecorView(), text);
        return found == null ? null : (View) found.getParent();
    }

    private static View findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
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
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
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
