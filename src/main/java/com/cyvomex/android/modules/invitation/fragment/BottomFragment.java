/*
 * Builds a bottom-sheet dialog that lists share targets and handles taps on them. The constructor
 * stores the context, share text, type and callback, then calls create. create inflates
 * view_share, fills a ShareAdapter from getShareModel and shows it as a horizontal list. A tap is
 * identified by comparing the item's label with localized strings. The copy-link and other entries
 * only notify the callback and close the sheet. An app entry notifies the callback, picks a fixed
 * package name and sends the share text to that app through a chooser; if the app has no launch
 * intent, the callback gets a not-found message instead.
 */
package com.cyvomex.android.modules.invitation.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvomex.android.R;
import com.cyvomex.android.modules.invitation.adapter.ShareAdapter;
import com.cyvomex.android.modules.invitation.model.ShareModel;
import com.cyvomex.android.modules.invitation.view.BottomViewClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lib.utils.ValidUtil;

import java.util.ArrayList;
import java.util.List;

public class BottomFragment extends BottomSheetDialog implements ShareAdapter.OnClickListener {

    private Context context;
    private ShareAdapter shareAdapter;
    private String shareUrl;
    private String type;
    private BottomViewClickListener bottomViewClickListener;
    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * Method for get instance for {@link BottomFragment}.
     *
     * @return this instance or {@link BottomFragment}.
     */
    public static BottomFragment getInstance(Context context, String shareUrl, String type, BottomViewClickListener bottomViewClickListener) {
        return new BottomFragment(context, shareUrl, type, bottomViewClickListener);
    }

    /**
     * Constructor for {@link BottomFragment}.
     *
     * @param context {@link Context}.
     */
    public BottomFragment(Context context, String shareUrl, String type, BottomViewClickListener bottomViewClickListener) {
        super(context);
        // These fields must be set before create runs below, because getShareModel reads context
        // and type.
        this.context = context;
        this.shareUrl = shareUrl;
        this.type = type;
        this.bottomViewClickListener = bottomViewClickListener;
        // Calling create from the constructor means the sheet's content is ready as soon as
        // getInstance returns; showing it is still left to the caller.
        create();
    }

    @Override
    public void create() {
        // Inflated without a parent; setContentView then places the view in the sheet's container.
        @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.view_share, null);
        setContentView(view);

        shareAdapter = new ShareAdapter(getContext(), this);
        shareAdapter.setList(getShareModel());

        RecyclerView rvShare = view.findViewById(R.id.recycler_view);
        rvShare.setAdapter(shareAdapter);
        // With HORIZONTAL and no reverse layout, entries run left to right in the order
        // getShareModel adds them.
        rvShare.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
    }

    @Override
    public void onClickItem(ShareModel shareModel, int postion) {
        // Entries are identified by label, not position. The labels are built in getShareModel
        // from the same string resources, so both sides stay in step. If two entries shared a
        // label, both would take the first matching branch.
        if (shareModel.getText().equalsIgnoreCase(context.getString(R.string.__t_invitation_link))) {

            if (bottomViewClickListener != null) {
                bottomViewClickListener.onBottomClickCopy();
            }
            // Closes the sheet through the dialog's back handling, after the callback has run.
            onBackPressed();

        } else if (shareModel.getText().equalsIgnoreCase(context.getString(R.string.__t_invitation_other))) {

            if (bottomViewClickListener != null) {
                bottomViewClickListener.onBottomClickOther();
            }
            onBackPressed();

        } else {
            if (bottomViewClickListener != null) {
                // The callback hears about an app entry before the installed check, so it fires
                // even when the app turns out to be missing.
                bottomViewClickListener.onBottomClickitem(shareModel.getText());
            }

            String targetPackage = "";
            // Each app entry maps to exactly one fixed package name, and the share intent below is
            // limited to it.
            if (shareModel.getText().equalsIgnoreCase(context.getString(R.string.__t_invitation_wechat))) {

                targetPackage = "com.tencent.mm";
            } else if (shareModel.getText().equalsIgnoreCase(context.getString(R.string.__t_invitation_qq))) {

                targetPackage = "com.tencent.mobileqq";

            } else if (shareModel.getText().equalsIgnoreCase(context.getString(R.string.__t_invitation_messenger))) {

                targetPackage = "com.facebook.orca";

            } else if (shareModel.getText().equalsIgnoreCase(context.getString(R.string.__t_invitation_facebook))) {

                targetPackage = "com.facebook.katana";

            } else if (shareModel.getText().equalsIgnoreCase(context.getString(R.string.__t_invitation_telegram))) {
                targetPackage = "org.telegram.messenger";
            } else {
                targetPackage = "";
            }

            PackageManager packageManager = context.getPackageManager();
            // getLaunchIntentForPackage returns null when no launchable app with that package is
            // installed, and that null serves as the installed check.
            Intent launchIntent = packageManager.getLaunchIntentForPackage(targetPackage);
            if (launchIntent != null) {

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // setPackage limits resolution to the target app, so the chooser offers only that
                // app's share activities.
                shareIntent.setPackage(targetPackage);

                shareIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
                context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.__t_invitation_share_to)));
            } else {
                if (bottomViewClickListener != null) {
                    bottomViewClickListener.onBottomClickShowToast(context.getString(R.string.__t_invitation_app_no_found));
                }
            }
        }
    }

    /**
     * Always adds the five app entries in a fixed order. The link and other entries are added only
     * when ValidUtil reports type as empty, which gives seven entries in that case and five
     * otherwise.
     */
    private List<ShareModel> getShareModel() {
        List<ShareModel> shareModels = new ArrayList<>();
        shareModels.add(new ShareModel(R.drawable.wechat_icon, context.getString(R.string.__t_invitation_wechat)));
        shareModels.add(new ShareModel(R.drawable.qq__icon, context.getString(R.string.__t_invitation_qq)));
        shareModels.add(new ShareModel(R.drawable.messenger__icon, context.getString(R.string.__t_invitation_messenger)));
        shareModels.add(new ShareModel(R.drawable.fb_icon, context.getString(R.string.__t_invitation_facebook)));
        shareModels.add(new ShareModel(R.drawable.telegram__icon, context.getString(R.string.__t_invitation_telegram)));

        if (ValidUtil.isEmpty(type)) {
            shareModels.add(new ShareModel(R.drawable.ic_link, context.getString(R.string.__t_invitation_link)));
            shareModels.add(new ShareModel(R.drawable.ic_other, context.getString(R.string.__t_invitation_other)));
        }
        return shareModels;
    }
}
