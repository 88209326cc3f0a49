package com.cyvomex.android.modules.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvomex.android.R;
import com.cyvomex.android.ServerRule;
import com.cyvomex.android.modules.main.activity.MainActivity;
import com.cyvomex.android.modules.main.fragment.MainFragment;
import com.cyvomex.android.modules.main.fragment.NationalChildVPNFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** What a person does on the main screen, for the tests: start it, read and tap rows and dialogs. */
public final class VpnScreens {
    private VpnScreens() {
    }

    /** Opens the main screen as the splash does and waits for the country list. */
    public static MainActivity startMain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ServerRule.await(() -> activity.getCurrentFragment() instanceof MainFragment);
        return activity;
    }

    /**
     * Taps a view and lets the main looper run: a ButterKnife click handler ignores every later
     * click until a message it posts there has run.
     */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows of the fragment's list, laid out on a phone-sized screen. */
    public static List<View> rows(Fragment fragment) {
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view_vpn_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.text_view_vpn_name) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static List<String> names(Fragment fragment) {
        List<String> names = new ArrayList<>();
        for (View row : rows(fragment)) {
            names.add(text(row, R.id.text_view_vpn_name));
        }
        return names;
    }

    /** Taps the row with that name. */
    public static void tapRow(Fragment fragment, String name) {
        for (View row : rows(fragment)) {
            if (text(row, R.id.text_view_vpn_name).equals(name)) {
                tap(row.findViewById(R.id.linear_layout));
                return;
            }
        }
        throw new AssertionError("no row " + name + " in " + names(fragment));
    }

    /** Taps a country in the main list and waits for its node list. */
    public static NationalChildVPNFragment openCountry(MainActivity activity, String name) {
        tapRow(activity.getCurrentFragment(), name);
        ServerRule.await(() -> activity.getCurrentFragment() instanceof NationalChildVPNFragment
                && !rows(activity.getCurrentFragment()).isEmpty());
        return (NationalChildVPNFragment) activity.getCurrentFragment();
    }

    /** The status bar's text ("VPN is on ..." / "VPN is off"). */
    public static String status(MainActivity activity) {
        return text(activity.findViewById(R.id.linear_layout_vpn_connection), R.id.text_view_vpn_status);
    }

    /** The message of the dialog on top, or "" when none is showing. */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing() || dialog.findViewById(R.id.text_view_message) == null) {
            return "";
        }
        return text(dialog.getWindow().getDecorView(), R.id.text_view_message);
    }

    /** Taps the dialog's button with that text. */
    public static void tapDialogButton(String label) {
        View decor = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (int id : new int[]{R.id.text_view_button_one, R.id.text_view_button_two}) {
            TextView button = decor.findViewById(id);
            if (button != null && button.getVisibility() == View.VISIBLE && button.getText().toString().equals(label)) {
                tap(button);
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }
}
