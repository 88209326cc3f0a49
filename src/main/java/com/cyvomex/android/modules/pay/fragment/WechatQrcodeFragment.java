/*
 * Shows the WeChat payment screen for a package purchase: a QR code drawn from the payment
 * response's link, plus the package's price and name and the order number. Both objects arrive as
 * Parcelables through the arguments and are read in onGetBundleData before onBindData fills the
 * views. Leaving the screen does not pop one step back. Instead it clears the fragment stack to a
 * target that depends on the host activity and passes a flag telling that fragment a payment step
 * has happened.
 */
package com.cyvomex.android.modules.pay.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseFragment;
import com.cyvomex.android.modules.main.activity.SettingActivity;
import com.cyvomex.android.modules.main.fragment.MenuFragment;
import com.cyvomex.android.modules.pay.activity.PayActivity;
import com.cyvomex.android.modules.pay.model.PackageModel;
import com.cyvomex.android.modules.pay.response.SubmitPaymentAlipayWechatResponse;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.utils.FormatterUtil;
import com.lib.utils.ValidUtil;
import com.lantelor.wyvisionhelper.utils.QRcodeGenerator;

public class WechatQrcodeFragment extends AppBaseFragment {

    @BindView(R.id.image_view_qr_code)
    AppCompatImageView imageViewQrCode;
    @BindView(R.id.text_view_title)
    RegularFontTextView textViewTitle;
    @BindView(R.id.text_view_price)
    RegularFontTextView textViewPrice;
    @BindView(R.id.text_view_package)
    RegularFontTextView textViewPackage;
    @BindView(R.id.text_view_order_number)
    RegularFontTextView textViewOrderNumber;
    @BindView(R.id.text_view_product_name)
    RegularFontTextView textViewProductName;
    @BindView(R.id.text_view_amount)
    RegularFontTextView textViewAmount;
    private PackageModel packageModel;
    private SubmitPaymentAlipayWechatResponse submitPaymentAlipayWechatResponse;
    /**
     * Pixel size requested for the generated QR bitmap, used for both width and height.
     */
    private final int width = 700;
    private final int height = 700;

    /**
     * Both Parcelables go under the keys read back in onGetBundleData.
     */
    public static WechatQrcodeFragment newInstance(PackageModel packageModel, SubmitPaymentAlipayWechatResponse submitPaymentAlipayWechatResponse) {
        WechatQrcodeFragment fragment = new WechatQrcodeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARG_PAY_MODEL", packageModel);
        bundle.putParcelable("ARG_WECHAT_QR_CODE", submitPaymentAlipayWechatResponse);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onGetBundleData(Bundle bundle) {
        super.onGetBundleData(bundle);
        packageModel = bundle.getParcelable("ARG_PAY_MODEL");
        submitPaymentAlipayWechatResponse = bundle.getParcelable("ARG_WECHAT_QR_CODE");
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_wechat_qrcode);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // When ValidUtil reports the response as empty, no QR code is drawn and every text view
        // keeps its layout default.
        if (!ValidUtil.isEmpty(submitPaymentAlipayWechatResponse)) {
            generateQrCode(submitPaymentAlipayWechatResponse.getQrCodeUrl());
            // The title and amount lines use the same format string, once with the package's cost
            // code and once with the comma-formatted real cost. The package and product-name lines
            // show identical text built from the app name and the package name.
            textViewTitle.setText(getContext().getString(R.string.__t_wechat_code_title, packageModel.getCostCode()));
            textViewPrice.setText(FormatterUtil.getDecimalFormatWithCommas(packageModel.getRealCost()));
            textViewPackage.setText(getContext().getString(R.string.__t_wechat_code_member, getString(R.string.__t_appname), packageModel.getName()));
            textViewOrderNumber.setText(submitPaymentAlipayWechatResponse.getOrderId());
            textViewProductName.setText(getContext().getString(R.string.__t_wechat_code_member, getString(R.string.__t_appname), packageModel.getName()));
            textViewAmount.setText(getContext().getString(R.string.__t_wechat_code_title, FormatterUtil.getDecimalFormatWithCommas(packageModel.getRealCost())));
        }
    }

    @Override
    public void onBackPressed() {
        // Under SettingActivity, the stack is cleared back to MenuFragment with ARG_DONE_PAYMENT
        // set. Under PayActivity, it is cleared back to PackageBuyFragment with
        // ARG_RELOAD_USER_INFO set. Under any other host, the back press does nothing.
        if (getActivity() instanceof SettingActivity) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("ARG_DONE_PAYMENT", true);
            clearFragmentStack(MenuFragment.class, bundle);
        } else if (getActivity() instanceof PayActivity) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("ARG_RELOAD_USER_INFO", true);
            clearFragmentStack(PackageBuyFragment.class, bundle);
        }
    }

    @OnClick({R.id.relative_layout_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_close: {
                // Close reuses onBackPressed, so both exits reach the same destination.
                onBackPressed();
                break;
            }
        }
    }

    /**
     * The launcher icon is passed to the generator along with the 700 by 700 size. Any exception
     * is printed and the image view is left as it was, so a failed QR code shows no error to the
     * user.
     */
    private void generateQrCode(String urlContent) {
        try {
            Bitmap bitmap = QRcodeGenerator.createImage(urlContent, width, height, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
            imageViewQrCode.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
