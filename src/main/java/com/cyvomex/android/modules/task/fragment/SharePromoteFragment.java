/*
 * Runs the share-and-promote screen. On binding it underlines the share-log label, draws a QR code
 * for the user's share link, and asks for the agent invite limit through a BaseManager that
 * reports back through this fragment's AgentView methods. The limit reply sets the apply button's
 * text and enables the button only once the invite total reaches the limit. Taps can open a share
 * sheet whose picks are reported through getShareto, request an agent link that opens in a
 * browser, start TaskActivity, or save the QR image to the gallery after storage permissions are
 * granted.
 */
package com.cyvomex.android.modules.task.fragment;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseFragment;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.invitation.fragment.BottomFragment;
import com.cyvomex.android.modules.invitation.view.BottomViewClickListener;
import com.cyvomex.android.modules.task.activity.TaskActivity;
import com.cyvomex.android.modules.task.request.AgentLimitRequest;
import com.cyvomex.android.modules.task.request.AgentRequest;
import com.cyvomex.android.modules.task.request.SharetoRequest;
import com.cyvomex.android.modules.task.response.AgentLimitResponse;
import com.cyvomex.android.modules.task.response.AgentResponse;
import com.cyvomex.android.modules.task.response.SharetoResponse;
import com.cyvomex.android.modules.task.utils.ThreadPoolUtils;
import com.cyvomex.android.modules.task.view.AgentView;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.LogUtil;
import com.lib.utils.ValidUtil;
import com.wang.avi.AVLoadingIndicatorView;
import com.lantelor.wyvisionhelper.utils.QRcodeGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class SharePromoteFragment extends AppBaseFragment implements AgentView {
    /**
     * Pixel size passed to the QR generator; the image is 700 by 700.
     */
    private final int width = 700;
    private final int height = 700;
    /**
     * Set by generateQrCode and read by saveBitmap2Gallery; it stays null if QR generation throws.
     */
    private Bitmap bitmapQR;

    @BindView(R.id.image_view_close)
    AppCompatImageView imageViewClose;
    @BindView(R.id.image_view_qr_code)
    AppCompatImageView imageViewQrCode;
    @BindView(R.id.text_view_downloading)
    AppCompatTextView textViewDownloading;
    @BindView(R.id.loading_indicator_view)
    AVLoadingIndicatorView loadingIndicatorView;
    @BindView(R.id.linear_download)
    LinearLayout linearDownload;
    @BindView(R.id.tv_share_log)
    RegularFontTextView tvShareLog;
    @BindView(R.id.linear_promote)
    LinearLayout linearPromote;
    @BindView(R.id.tv_apply)
    RegularFontTextView tvApply;
    @BindView(R.id.linear_apply)
    LinearLayout linearApply;
    @BindView(R.id.linear_layout_skip_login)
    LinearLayout linearLayoutSkipLogin;

    public static SharePromoteFragment newInstance() {
        SharePromoteFragment fragment = new SharePromoteFragment();
        // With an empty Bundle, getArguments() returns non-null even though no values are passed.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_sharepromote);
    }

    @Override
    public void onGetBundleData(Bundle arguments) {
        super.onGetBundleData(arguments);
    }

    @Override
    public void onBindData() {
        // Order matters: the manager must exist before initData reads the share URL and
        // getAgentLimit reads the login token.
        super.onBindData();
        baseManager = new BaseManager<AgentView>(getContext(), this);
        initData();
        getAgentLimit();
    }

    @OnClick({R.id.image_view_close, R.id.linear_download, R.id.linear_promote, R.id.tv_get_task, R.id.linear_apply, R.id.tv_share_log})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_view_close:
                onBackPressed();
                break;
            // Download goes through the permission check instead of saving directly; the save
            // itself starts in onAllPermissionsGranted.
            case R.id.linear_download:
                checkPermission();
                break;
            case R.id.linear_promote:
                showShareDialog();
                break;
            case R.id.tv_get_task:

                switchToTaskFragment();
                break;
            case R.id.linear_apply:
                getAgentUrl();
                break;
        }
    }

    /**
     * Reached once the storage permissions requested by checkPermission are granted; it saves the
     * QR bitmap drawn at bind time.
     */
    @Override
    public void onAllPermissionsGranted(String[] permissions) {
        saveBitmap2Gallery(bitmapQR);
    }

    @Override
    public void onSuccessAgent(AgentResponse response) {
        hideProgress();
        // Opens the returned URL only when it is non-empty, so an empty reply just closes the
        // progress.
        if (!ValidUtil.isEmpty(response.getUrl())) {
            openBrowser(response.getUrl());
        }
    }

    @Override
    public void onSuccessAgent2(AgentResponse response) {

    }

    @Override
    public void onSuccessShareto(SharetoResponse response) {
        hideProgress();
    }

    @Override
    public void onSuccessAgentLimit(AgentLimitResponse response) {
        hideProgress();
        if (!ValidUtil.isEmpty(response)) {
            // The label shows the agent text for a free-forever account and otherwise shows
            // progress as total/limit; for example, total "3" and limit "5" give "3/5".
            if (baseManager.IsfreeForever()) {
                tvApply.setText(getString(R.string._t_task_is_agent));
            } else {
                tvApply.setText(getString(R.string._t_task_apply, response.getTotalinv() + "/" + response.getLimit()));
            }
            // Both values arrive as strings and must parse as integers. At 3 of 5 the row turns
            // gray and is disabled; at 5 of 5 or more it turns dark blue and accepts taps.
            if(Integer.parseInt(response.getTotalinv())>=Integer.parseInt(response.getLimit())){
                linearApply.setBackgroundDrawable(getContext().getDrawable(R.drawable.ripple_bg_rounded_blue_dark));
                linearApply.setEnabled(true);
            }else{
                linearApply.setBackgroundDrawable(getContext().getDrawable(R.drawable.ripple_bg_rounded_gray));
                linearApply.setEnabled(false);
            }
        }
    }

    @Override
    public void onErrorResponse(RetrofitError e) {
        hideProgress();
        // Only a failure of the become-agent endpoint gets a dialog; other failed requests just
        // close the progress.
        if(e.getUrl().equalsIgnoreCase("/mission/becomeagent")){
            showOneButtonsDialog(e.getMessage(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissTwoButtonsDialog();
                }
            },false);
        }
    }

    public void getAgentUrl() {
        showProgress();
        AgentRequest request = new AgentRequest.Builder()
                .context(getContext())
                .token(baseManager.getLoginToken())
                .build();
        baseManager.getAgentUrl(request);
    }

    /**
     * Called from onBindData, so the apply button keeps its layout text and state until the limit
     * reply arrives.
     */
    public void getAgentLimit() {
        showProgress();
        AgentLimitRequest request = new AgentLimitRequest.Builder()
                .context(getContext())
                .token(baseManager.getLoginToken())
                .build();
        baseManager.getAgentLimit(request);
    }

    public void getShareto(String shareName) {
        showProgress();
        String shareType;
        // Turns the picked label into a short channel code for the request by comparing it,
        // ignoring case, with the localized channel names. For example, the label matching
        // __t_invitation_telegram becomes "telegram", and a label that matches none becomes an
        // empty string.
        shareType = shareName.equalsIgnoreCase(getContext().getString(R.string.__t_invitation_wechat)) ? "wx" :
                shareName.equalsIgnoreCase(getContext().getString(R.string.__t_invitation_qq)) ? "qq" :
                        shareName.equalsIgnoreCase(getContext().getString(R.string.__t_invitation_messenger)) ? "fb_messenger" :
                                shareName.equalsIgnoreCase(getContext().getString(R.string.__t_invitation_facebook)) ? "fb" :
                                        shareName.equalsIgnoreCase(getContext().getString(R.string.__t_invitation_telegram)) ? "telegram" : "";

        SharetoRequest request = new SharetoRequest.Builder()
                .context(getContext())
                .shareto(shareType)
                .token(baseManager.getLoginToken())
                .build();
        baseManager.getShareto(request);
    }

    public void openBrowser(String url) {
        // ACTION_VIEW on the parsed URL lets the system choose an app to handle it; if no app can,
        // startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    public void initData() {
        // Adds the underline flag while keeping the paint's other flags.
        tvShareLog.getPaint().setFlags(tvShareLog.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The QR encodes the user's share URL, while the share sheet in showShareDialog uses the
        // invite URL.
        generateQrCode(baseManager.getUserShareUrl());
    }

    private void showShareDialog() {

        // The sheet gets the invite URL and the task share-type marker. Only a picked share item
        // leads to a request, through getShareto, and messages from the sheet appear in a
        // one-button dialog.
        BottomFragment fragment = BottomFragment.getInstance(getContext(), baseManager.getUserInviteUrl(), "ARG_TASK_SHARE_TYPE", new BottomViewClickListener() {
            @Override
            public void onBottomClickShowToast(String message) {
                showOneButtonsDialog(message);
            }

            @Override
            public void onBottomClickCopy() {
            }

            @Override
            public void onBottomClickOther() {

            }

            @Override
            public void onBottomClickitem(String s) {
                getShareto(s);
            }
        });
        fragment.setCanceledOnTouchOutside(true);
        fragment.setCancelable(true);
        fragment.show();
    }

    /**
     * QR
     */
    private void generateQrCode(String url) {
        Bitmap mBitmap;
        try {
            // The launcher icon is decoded and passed with the URL and the 700-pixel size. Any
            // exception is printed and leaves both the image view and bitmapQR unchanged.
            mBitmap = QRcodeGenerator.createImage(url, width, height,
                    BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
            bitmapQR = mBitmap;
            imageViewQrCode.setImageBitmap(mBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检测权限
     */
    public void checkPermission() {
        // Saving goes on only through onAllPermissionsGranted, so both permissions must be
        // granted.
        String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        checkPermissions(permissions);
    }

    private void saveBitmap2Gallery(final Bitmap bitmap) {

        // File and MediaStore work runs through ThreadPoolUtils.executeByIo. doInBackground
        // returns a URI string on success and null on failure, and onSuccess picks its toast from
        // that result.
        ThreadPoolUtils.executeByIo(new ThreadPoolUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                // A millisecond timestamp keeps names distinct between saves, giving names like
                // image_qr_<millis>.jpg.
                String fileName = "image_qr_" + System.currentTimeMillis() + ".jpg";
                // Below Android 10 the file is written to a path on shared storage and then
                // registered. From Android 10, scoped storage sends the write through a MediaStore
                // insert and the output stream for the URI it returns.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    String filePath = Environment.getExternalStorageDirectory().getPath() + "/liebao/" + fileName;
                    FileOutputStream fileOutputStream = null;
                    LogUtil.logError("filePath", "filePath-" + filePath);
                    File dir = new File(filePath).getParentFile();
                    // Creates the folder, with any missing parents, when it does not exist yet.
                    if (!dir.exists()) {
                        dir.delete();//删除原始文件
                        dir.mkdirs();
                    }
                    File file = new File(filePath);//新建一个file： a/b/name
                    try {
                        fileOutputStream = new FileOutputStream(file.toString());
                        // Saves as JPEG at quality 100. A throw here returns null, which onSuccess
                        // shows as a failed download, and the finally block still closes the
                        // stream.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    } finally {
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                    }
                    //发送广播
                    ContentValues values = new ContentValues();
                    // Registers the written file by its absolute path so the gallery can list it,
                    // then asks the media scanner to scan the returned URI.
                    values.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
                    values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
                    Uri uri = getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    scannerIntent.setData(uri);
                    getContext().sendBroadcast(scannerIntent);
                    return uri.toString();
                } else {
                    // Display name, description and MIME type describe the new MediaStore row; the
                    // image bytes are written afterwards through the URI the insert returns.
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                    values.put(MediaStore.Images.Media.DESCRIPTION, fileName);
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    // 插入图片信息
                    Uri uri = getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    // 保存图片
                    OutputStream os = null;
                    try {
                        os = getContext().getContentResolver().openOutputStream(uri);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                        // The stream is closed before returning so the JPEG bytes are flushed to
                        // the MediaStore entry.
                        os.close();
                        return uri.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        os.close();
                        return null;
                    }
                }
            }

            @Override
            public void onSuccess(Object result) {
                // The fragment may be detached by the time the save finishes, so with no context
                // no toast is shown.
                if (getContext() == null) {
                    return;
                }
                // A non-empty URI string means the image was stored; null from either branch gives
                // the failure toast.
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
                // Runs when doInBackground throws, for example when closing a stream fails, and
                // shows the same failure toast.
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(getContext(), getContext().getString(R.string._t_task_download_fail), Toast.LENGTH_LONG).show();
            }
        });

    }

    public void switchToTaskFragment() {
        Intent intent = new Intent(getContext(), TaskActivity.class);
        // CLEAR_TOP finishes any activities above an existing TaskActivity in the task so that
        // TaskActivity ends on top; NEW_TASK lets the start work from a context that is not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
