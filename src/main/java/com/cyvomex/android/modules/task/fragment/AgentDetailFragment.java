/*
 * Shows the user's agent commission totals, invite count, invite code and a QR code of their share
 * URL, and offers sharing, copying, saving the QR image and opening the withdrawal or agent-list
 * screens. onBindData creates baseManager, starts the agent-info request and fills in the locally
 * held invite data. The request's progress indicator is hidden again in onSuccessAgentInfo or
 * onErrorResponse. generateQrCode keeps its bitmap in a field. Once the storage permissions asked
 * for by checkPermission are granted, saveBitmap2Gallery writes that bitmap to the media store on
 * an IO thread and reports the outcome with a toast.
 */
package com.cyvomex.android.modules.task.fragment;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvomex.android.R;
import com.cyvomex.android.app.App;
import com.cyvomex.android.app.AppBaseFragment;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.invitation.fragment.BottomFragment;
import com.cyvomex.android.modules.invitation.view.BottomViewClickListener;
import com.cyvomex.android.modules.task.activity.AgentDetailActivity;
import com.cyvomex.android.modules.task.request.AgentInfoRequest;
import com.cyvomex.android.modules.task.response.AgentInfoResponse;
import com.cyvomex.android.modules.task.utils.ThreadPoolUtils;
import com.cyvomex.android.modules.task.view.AgentInfoView;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.FormatterUtil;
import com.lib.utils.LogUtil;
import com.lib.utils.ValidUtil;
import com.lantelor.wyvisionhelper.utils.QRcodeGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class AgentDetailFragment extends AppBaseFragment implements AgentInfoView {
    @BindView(R.id.linear_invite)
    LinearLayout linearInvite;
    @BindView(R.id.image_view_qr_code)
    AppCompatImageView imageViewQrCode;
    @BindView(R.id.linear_saveqr)
    LinearLayout linearSaveqr;
    @BindView(R.id.linear_copy)
    LinearLayout linearCopy;
    @BindView(R.id.tv_money)
    RegularFontTextView tvTotalmoney;
    @BindView(R.id.tv_balancemoney)
    RegularFontTextView tvBalance;
    @BindView(R.id.tv_invnum)
    RegularFontTextView tvInv;
    @BindView(R.id.tv_withdraw)
    RegularFontTextView tvWithdraw;
    @BindView(R.id.tv_invitecode)
    RegularFontTextView tvInvitecode;
    @BindView(R.id.tv_detail)
    RegularFontTextView tvDetail;
    @BindView(R.id.linear_info_detail)
    LinearLayout linearInfoDetail;
    /**
     * Null until generateQrCode succeeds. onAllPermissionsGranted passes it on unchecked, so a
     * failed generation reaches saveBitmap2Gallery as null.
     */
    private Bitmap bitmapQR;
    /**
     * Pixel size of the QR image passed to the generator, giving a 700 by 700 bitmap.
     */
    private final int width = 700;
    private final int height = 700;

    public static AgentDetailFragment newInstance() {
        return new AgentDetailFragment();
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_agentdetail);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // Must be created before getAgentInfo and initData, since both read from it, as do the
        // click handlers.
        baseManager = new BaseManager<>(getContext(), this);
        getAgentInfo();
        initData();
    }

    @OnClick({R.id.relative_layout_close, R.id.image_view_close, R.id.linear_invite, R.id.linear_saveqr, R.id.tv_agentinfo, R.id.linear_copy, R.id.tv_withdraw, R.id.tv_detail})
    public void onViewClicked(View view) {
        // Both close targets share one branch and leave through onBackPressed.
        switch (view.getId()) {
            case R.id.relative_layout_close:
            case R.id.image_view_close:
                onBackPressed();
                break;
            case R.id.linear_invite:
                showShareDialog();
                break;
            case R.id.linear_copy:
                // Copies the share URL, not the invite code shown in tvInvitecode.
                copyMethod(baseManager.getUserShareUrl());
                break;
            case R.id.linear_saveqr:
                // Saving does not start here: the write happens only in onAllPermissionsGranted
                // after the permission request succeeds.
                checkPermission();
                break;
            case R.id.tv_detail:
                // With no agent URL the tap does nothing rather than opening an empty link.
                if (!ValidUtil.isEmpty(baseManager.getAgentUrl())) {
                    openBrowser(baseManager.getAgentUrl());
                }
                break;
            case R.id.tv_withdraw:
                switchFragment(WithdrawDetailFragment.newInstance());
                break;
            case R.id.tv_agentinfo:
                switchFragment(AgentListFragment.newInstance());
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // When hosted in AgentDetailActivity, closing ends the whole activity. In any other host
        // it falls back to the base fragment back handling.
        if (getActivity() instanceof AgentDetailActivity) {
            getActivity().finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onErrorResponse(RetrofitError error) {
        hideProgress();
        showOneButtonsDialog(error.getMessage());
    }

    @Override
    public void onSuccessAgentInfo(AgentInfoResponse agentInfoResponse) {
        hideProgress();
        // An empty or null response keeps whatever the three text views already show.
        if (!ValidUtil.isEmpty(agentInfoResponse)) {
            // The text is the currency display code, one space, then the total commission for the
            // current language code, formatted with comma separators by FormatterUtil.
            tvTotalmoney.setText(agentInfoResponse.getCostDisplayCode(getContext()) + " " + FormatterUtil.getDecimalFormatWithCommas(agentInfoResponse.getTotalCommission(baseManager.getLanguageCode())));
            tvInv.setText(agentInfoResponse.getTotalInv());
            tvBalance.setText(agentInfoResponse.getCostDisplayCode(getContext()) + " " + FormatterUtil.getDecimalFormatWithCommas(agentInfoResponse.getCurrentCommission(baseManager.getLanguageCode())));
        }
    }

    public void getAgentInfo() {
        showProgress();
        baseManager.getAgentInfo(new AgentInfoRequest.Builder()
                .context(getContext())
                .token(baseManager.getLoginToken())
                .build());
    }

    public void initData() {
        // The detail link block is hidden only when SYSTEM_STATUS matches this literal, ignoring
        // case; every other value shows it.
        if (App.SYSTEM_STATUS.equalsIgnoreCase("android-googleplay")) {
            linearInfoDetail.setVisibility(View.GONE);
        } else {
            linearInfoDetail.setVisibility(View.VISIBLE);
        }
        // The invite code and the QR content come from baseManager directly and do not wait for
        // the agent-info response.
        tvInvitecode.setText(baseManager.getUserInviteCode());
        generateQrCode(baseManager.getUserShareUrl());
    }

    @Override
    public void onAllPermissionsGranted(String[] permissions) {
        saveBitmap2Gallery(bitmapQR);
    }

    private void generateQrCode(String url) {
        try {
            // The launcher icon is passed as the QR logo. Any exception is swallowed, so the image
            // view stays empty and bitmapQR keeps its previous value.
            bitmapQR = QRcodeGenerator.createImage(url, width, height, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
            imageViewQrCode.setImageBitmap(bitmapQR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveBitmap2Gallery(Bitmap bitmap) {
        ThreadPoolUtils.executeByIo(new ThreadPoolUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                // The millisecond timestamp gives each save its own name, for example
                // image_qr_123.jpg, so repeated saves do not overwrite each other.
                String fileName = "image_qr_" + System.currentTimeMillis() + ".jpg";
                // Below Android Q, the JPEG is written as a real file under external storage and
                // its path is registered with the media store. From Q on, a media store row is
                // inserted first and the bytes are streamed into it.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    String filePath = Environment.getExternalStorageDirectory().getPath() + "/liebao/";
                    LogUtil.logError("filePath","filePath-"+filePath);
                    File dir = new File(filePath);
                    // The folder and any missing parents are created before the first write into
                    // it.
                    if (!dir.exists()) {
                        dir.delete();
                        dir.mkdirs();
                    }
                    OutputStream fos = null;
                    try {
                        File file = new File(filePath + fileName);
                        fos = new FileOutputStream(file.toString());
                        // JPEG at quality 100, the highest setting.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.close();
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                        // The DATA column carries the file's absolute path, so the gallery indexes
                        // the file that was just written.
                        Uri uri = getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        //发送广播
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(uri);
                        getContext().sendBroadcast(intent);
                        // The URI string is the non-empty result that onSuccess treats as a
                        // successful save. A caught exception returns null, which onSuccess
                        // reports as a failure.
                        return uri.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    } finally {
                        if (fos != null) {
                            fos.close();
                        }
                    }
                } else{
                    OutputStream fos = null;
                    ContentValues values = new ContentValues();
                    // No file path is given here: the media store picks the location, and the
                    // display name is the only file name it receives.
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                    values.put(MediaStore.Images.Media.DESCRIPTION, fileName);
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    Uri uri = getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    try {
                        // Opens a stream onto the row just inserted, so the compressed bytes
                        // become that image's content.
                        fos = getContext().getContentResolver().openOutputStream(uri);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.close();
                        return uri.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        fos.close();
                        return null;
                    }
                }
            }

            @Override
            public void onSuccess(Object result) {
                // The fragment may have been detached by the time the background task returns.
                // Without a context it returns silently instead of building a toast.
                if (getContext() == null) {
                    return;
                }
                if (!ValidUtil.isEmpty(result)) {
                    Toast.makeText(getContext(), getContext().getString(R.string._t_task_download_success), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getContext(), getContext().getString(R.string._t_task_download_fail), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(getContext(), getContext().getString(R.string._t_task_download_fail), Toast.LENGTH_LONG).show();
            }
        });
    }

    public void checkPermission() {
        // Storage read and write are requested together. The result arrives in
        // onAllPermissionsGranted.
        String[] params = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};

        checkPermissions(params);
    }

    private void copyMethod(String copytext) {
        ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // A plain-text clip labelled "label". The toast that follows confirms the copy to the
        // user.
        ClipData clipData = ClipData.newPlainText("label", copytext);
        clipboardManager.setPrimaryClip(clipData);
        displayToast(getContext().getString(R.string.__t_invitation_copy));
    }

    public void openBrowser(String url) {
        Intent intent = new Intent();
        // A generic VIEW intent, so the system picks whichever app handles the URL's scheme.
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    private void showShareDialog() {
        // The bottom sheet shares the user's share URL. Its callbacks map to three actions: a
        // message opens a one-button dialog, copy puts the URL on the clipboard, and the
        // other-apps option opens the system share chooser. Item clicks are ignored.
        BottomFragment bottomFragment = BottomFragment.getInstance(getContext(), baseManager.getUserShareUrl(), "", new BottomViewClickListener() {
            @Override
            public void onBottomClickShowToast(String message) {
                showOneButtonsDialog(message);
            }

            @Override
            public void onBottomClickCopy() {
                copyMethod(baseManager.getUserShareUrl());
            }

            @Override
            public void onBottomClickOther() {
                showDialog();
            }

            @Override
            public void onBottomClickitem(String url) {
            }
        });

        // The sheet can be dismissed by tapping outside it or with back.
        bottomFragment.setCanceledOnTouchOutside(true);
        bottomFragment.setCancelable(true);
        bottomFragment.show();
    }

    /**
     * 调用系统分享
     */
    private void showDialog() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);//设置分享行为
        shareIntent.setType("text/plain");//设置分享内容的类型
        shareIntent.putExtra(Intent.EXTRA_TEXT, baseManager.getUserShareUrl());//添加分享内容
        //创建分享的Dialog
        shareIntent = Intent.createChooser(shareIntent, getContext().getString(R.string.__t_invitation_share_to));
        getContext().startActivity(shareIntent);
    }
}
