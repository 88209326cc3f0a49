/*
 * Drives a withdrawal form: on binding it requests withdrawal info through baseManager, and the
 * WithdrawView callbacks fill the balance, the three payment-method rows and the usdt type list
 * from that response. Tapping a method row sets one of the clickAlipay, clickBank and clickUsdt
 * flags and clears the other two. loadPaymentSelect then turns that flag into pid and fee, reading
 * positions 0, 1 and 2 of the response's withdraw model list. Submitting checks that pid is set
 * and validates the fields for that pid. withdraw then checks the amount against the minimum and
 * the balance before sending the request, and the result returns through onSuccessWithdraw or
 * onErrorResponse, which both hide the progress shown before each request.
 */
package com.cyvomex.android.modules.task.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseFragment;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.main.activity.SettingActivity;
import com.cyvomex.android.modules.main.fragment.MenuFragment;
import com.cyvomex.android.modules.task.activity.AgentDetailActivity;
import com.cyvomex.android.modules.task.adapter.UsdtListAdapter;
import com.cyvomex.android.modules.task.model.UsdtModel;
import com.cyvomex.android.modules.task.model.WithdrawInfoModel;
import com.cyvomex.android.modules.task.request.WithdrawInfoRequest;
import com.cyvomex.android.modules.task.request.WithdrawRequest;
import com.cyvomex.android.modules.task.response.WithdrawInfoResponse;
import com.cyvomex.android.modules.task.response.WithdrawResponse;
import com.cyvomex.android.modules.task.view.WithdrawView;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.FormatterUtil;
import com.lib.utils.MediaUtil;
import com.lib.utils.ParseUtil;
import com.lib.utils.ValidUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own WithdrawView, so baseManager's responses arrive here, and as the usdt adapter's
 * click listener, so taps on a type row reach onClickItem.
 */
public class WithdrawFragment extends AppBaseFragment implements WithdrawView, UsdtListAdapter.OnClickListener {

    @BindView(R.id.recycler_view_usdt)
    RecyclerView recyclerView;

    @BindView(R.id.relative_layout_alipay)
    RelativeLayout relativeLayoutAlipay;
    @BindView(R.id.image_view_alipay)
    AppCompatImageView imageViewAlipay;
    @BindView(R.id.image_view_alipay_unbind)
    AppCompatImageView imageViewAlipayUnbind;
    @BindView(R.id.linear_layout_alippay)
    LinearLayout linearLayoutAlippay;
    @BindView(R.id.edit_text_view_account)
    AppCompatEditText editTextViewAccount;
    @BindView(R.id.edit_text_view_username)
    AppCompatEditText editTextViewUsername;
    @BindView(R.id.text_view_alipay)
    AppCompatTextView textViewAlipay;

    @BindView(R.id.relative_layout_bank)
    RelativeLayout relativeLayoutBank;
    @BindView(R.id.image_view_bank)
    AppCompatImageView imageViewBank;
    @BindView(R.id.image_view_bank_unbind)
    AppCompatImageView imageViewBankUnbind;
    @BindView(R.id.linear_layout_bank)
    LinearLayout linearLayoutBank;
    @BindView(R.id.edit_text_view_cardno)
    AppCompatEditText editTextViewCardno;
    @BindView(R.id.edit_text_view_name)
    AppCompatEditText editTextViewName;
    @BindView(R.id.edit_text_view_bankname)
    AppCompatEditText editTextViewBankname;
    @BindView(R.id.text_view_bank)
    AppCompatTextView textViewBank;

    @BindView(R.id.relative_layout_usdt)
    RelativeLayout relativeLayoutUsdt;
    @BindView(R.id.image_view_usdt)
    AppCompatImageView imageViewUsdt;
    @BindView(R.id.image_view_usdt_unbind)
    AppCompatImageView imageViewUsdtUnbind;
    @BindView(R.id.linear_layout_usdt)
    LinearLayout linearLayoutUsdt;
    @BindView(R.id.edit_text_usdt_address)
    AppCompatEditText editTextUsdtAddress;
    @BindView(R.id.text_usdt_address_copy)
    AppCompatTextView textUsdtAddressCopy;
    @BindView(R.id.text_view_usdt)
    AppCompatTextView textViewUsdt;

    @BindView(R.id.text_view_total_amount)
    AppCompatTextView textViewTotalAmount;
    @BindView(R.id.edit_text_amount)
    AppCompatEditText editTextAmount;
    @BindView(R.id.relative_layout_withdraw)
    RelativeLayout relativeLayoutWithdraw;
    @BindView(R.id.text_view_fee)
    AppCompatTextView textViewFee;
    @BindView(R.id.text_withdraw)
    AppCompatTextView textWithdraw;

    @BindView(R.id.tv_withdraw_all)
    AppCompatTextView tvWithdrawAll;

    /**
     * Last info response; loadPaymentSelect, withdraw and initBalance all read it, so they depend
     * on onSuccessWithdrawinfo having stored it first.
     */
    private WithdrawInfoResponse withdrawInfoResponse;
    /**
     * pid stays empty until a method row is tapped, then holds that entry's id from the response;
     * fee keeps the entry's fee string and is sent unchanged with the request.
     */
    private String pid = "", fee = "";
    /**
     * Set from the adapter's selection just before withdraw runs, and withdraw reads it back
     * through this.usdtType.
     */
    private String usdtType = "";
    /**
     * After any method-row tap exactly one of these is true; together they pick which list index
     * loadPaymentSelect reads and which field group is shown.
     */
    private boolean clickAlipay, clickBank, clickUsdt;
    /**
     * Raw balance string from getCurrent_commission_rmb, used by the withdraw-all shortcut and as
     * the upper bound in withdraw.
     */
    private String balance;
    private UsdtListAdapter usdtListAdapter;

    public static WithdrawFragment newInstance() {
        WithdrawFragment fragment = new WithdrawFragment();
        return fragment;
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_withdraw);
    }

    @Override
    public void onGetBundleData(Bundle bundle) {
        super.onGetBundleData(bundle);

    }

    @Override
    public void onBindData() {
        super.onBindData();
        // The manager receives this fragment as its view, so network results come back through the
        // WithdrawView callbacks below.
        baseManager = new BaseManager<>(getContext(), this);
        // Created before getWithdrawInfo runs, because onSuccessWithdrawinfo fills this adapter
        // with the account types.
        usdtListAdapter = new UsdtListAdapter(getContext(), this);

        // With focus and nested scrolling disabled, the list neither takes focus nor passes its
        // scrolling on to a parent.
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(usdtListAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                                             @Override
                                             public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                                 super.onScrollStateChanged(recyclerView, newState);
                                             }

                                             @Override
                                             public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                                 super.onScrolled(recyclerView, dx, dy);
                                                 // Posting defers scrollItem until after this scroll
                                                 // callback returns, so the adapter reads the layout
                                                 // manager on a later pass of the message queue.
                                                 recyclerView.post(new Runnable() {
                                                     @Override
                                                     public void run() {
                                                         usdtListAdapter.scrollItem(recyclerView.getLayoutManager());
                                                     }
                                                 });
                                             }
                                         }
        );
        // Called last so the manager and adapter already exist when the response arrives.
        getWithdrawInfo();
    }


    @OnClick({R.id.image_view_close, R.id.relative_layout_alipay, R.id.relative_layout_bank, R.id.relative_layout_usdt, R.id.relative_layout_withdraw, R.id.text_usdt_address_copy, R.id.text_withdraw, R.id.tv_withdraw_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_view_close:
                backToPreviousFragment();
                break;
            // Each method row clears the other two flags before loadPaymentSelect reads them,
            // keeping a single choice active.
            case R.id.relative_layout_alipay:
                clickAlipay = true;
                clickBank = false;
                clickUsdt = false;
                loadPaymentSelect();
                break;
            case R.id.relative_layout_bank:
                clickAlipay = false;
                clickBank = true;
                clickUsdt = false;
                loadPaymentSelect();
                break;
            case R.id.relative_layout_usdt:
                clickAlipay = false;
                clickBank = false;
                clickUsdt = true;
                loadPaymentSelect();
                break;
            case R.id.relative_layout_withdraw:
            case R.id.text_withdraw:
                // pid is empty until a method row has been tapped, so submitting first demands a
                // choice.
                if (ValidUtil.isEmpty(pid)) {
                    displayToast(getString(R.string.__t_agent_withdraw_type_empty));
                    break;
                }

                // pid holds the id the server returned for the chosen entry, so these branches
                // match on its value "1", "2" or "3"; any other id leads to no action here.
                if (pid.equalsIgnoreCase("1")) {
                    String alipayId = editTextViewAccount.getText().toString();
                    String alipayName = editTextViewUsername.getText().toString();
                    // The validators return true on failure, after a toast for the first empty
                    // field, so withdraw runs only when they return false.
                    if (!isAlipayValidation(alipayId, alipayName))
                        withdraw();
                } else if (pid.equalsIgnoreCase("2")) {
                    String bankNo = editTextViewCardno.getText().toString();
                    String accountName = editTextViewName.getText().toString();
                    String bankName = editTextViewBankname.getText().toString();
                    if (!isBankValidation(bankNo, accountName, bankName))
                        withdraw();
                } else if (pid.equalsIgnoreCase("3")) {
                    String usdtAccount = editTextUsdtAddress.getText().toString();
                    // Stored in the field because withdraw takes the type from there rather than
                    // asking the adapter again.
                    usdtType = usdtListAdapter.getSelectedUsdt();
                    if (!isUsdtValiadation(usdtAccount, usdtType))
                        withdraw();
                }

                break;
            case R.id.text_usdt_address_copy:
                // Commas are stripped before copying; an empty result gets a toast instead of a
                // clipboard write.
                String copyAddress = editTextUsdtAddress.getText().toString().replaceAll(",", "");
                copyMethod(copyAddress);
                break;
            case R.id.tv_withdraw_all:
                // balance is set only once the info response arrives, so before that the shortcut
                // does nothing.
                if (ValidUtil.isEmpty(balance)) {
                    break;
                }
                // Only the whole part is kept: a balance of "1234.56" splits to "1234" and parses
                // to 1234, which is then formatted without commas into the amount field.
                int double2Int = ParseUtil.parseInt(balance.split("\\.")[0]);
                String personMoney = FormatterUtil.getDecimalFormatWithoutCommas(double2Int);
                editTextAmount.setText(personMoney);
                break;
        }
    }

    @Override
    public void onClickItem(UsdtModel usdtModel, int position) {
        // Passes the tapped position to the adapter, which tracks the selection itself.
        usdtListAdapter.load(position);
    }

    @Override
    public void onErrorResponse(RetrofitError error) {
        hideProgress();
        showOneButtonsDialog(error.getMessage());
    }

    @Override
    public void onSuccessWithdrawinfo(WithdrawInfoResponse response) {
        hideProgress();

        // Stored before initBalance runs, since initBalance and later taps read this field.
        withdrawInfoResponse = response;
        balance = response.getCurrent_commission_rmb();
        List<String> usdtStringList = response.getAccountTypes();
        ArrayList<UsdtModel> usdtList = new ArrayList<>();
        // Each account type string becomes an unselected UsdtModel; initBalance may then mark a
        // saved type through updateType.
        for (int i = 0; i < usdtStringList.size(); i++) {
            UsdtModel usdtModel = new UsdtModel(usdtStringList.get(i), false);
            usdtList.add(usdtModel);
        }
        usdtListAdapter.setList(usdtList);

        initBalance();

    }

    @Override
    public void onSuccessWithdraw(WithdrawResponse response) {
        hideProgress();

        // The host activity decides what follows. In AgentDetailActivity the dialog's button
        // closes the activity, and in SettingActivity the stack is cleared back to MenuFragment
        // with a flag asking it to reload user info. Any other host only gets the hidden progress.
        if (getActivity() instanceof AgentDetailActivity) {
            showOneButtonsDialog(getContext().getString(R.string.__t_agent_withdraw_submit), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissTwoButtonsDialog();
                    getActivity().finish();
                }
            }, false);
        } else if (getActivity() instanceof SettingActivity) {
            showOneButtonsDialog(getContext().getString(R.string.__t_agent_withdraw_submit));
            Bundle bundle = new Bundle();
            bundle.putBoolean("ARG_RELOAD_USER_INFO", true);
            clearFragmentStack(MenuFragment.class, bundle);
        }
    }

    public void withdraw() {
        // Fields not used by the chosen method stay empty strings, so the request always carries
        // every key. pid "1" and "2" both fill accountId and accountName, while "3" fills only the
        // usdt pair.
        String accountId = "";
        String accountName = "";
        String bankName = "";
        String usdtAccount = "";
        String usdtType = "";
        switch (pid) {
            case "1":
                accountId = editTextViewAccount.getText().toString();
                accountName = editTextViewUsername.getText().toString();
                break;
            case "2":
                accountId = editTextViewCardno.getText().toString();
                accountName = editTextViewName.getText().toString();
                bankName = editTextViewBankname.getText().toString();
                break;
            case "3":
                usdtAccount = editTextUsdtAddress.getText().toString();
                usdtType =this.usdtType;
                break;
        }
        // Commas are stripped so "1,500" parses to 1500; the stripped string, not the parsed
        // double, is what the request sends.
        String amount = editTextAmount.getText().toString().replaceAll(",", "");
        double withdrawAmount = ParseUtil.parseDouble(amount);
        double balanceAmount = ParseUtil.parseDouble(balance);
        // With min "100" and balance "800", an amount of 50 shows the minimum toast, 900 shows the
        // invalid-amount toast, and 500 goes on to the request.
        if (withdrawAmount < ParseUtil.parseDouble(withdrawInfoResponse.getMin())) {
            displayToast(getString(R.string.__t_agent_withdraw_min_amount, withdrawInfoResponse.getMin()));
        } else if (withdrawAmount > balanceAmount) {
            displayToast(getString(R.string.__t_agent_withdraw_amount_invalid));
        } else {
            // Hidden again in onSuccessWithdraw or onErrorResponse, whichever the manager calls.
            showProgress();
            baseManager.getWithdraw(new WithdrawRequest.Builder().context(getContext()).token(baseManager.getLoginToken())
                    .withdraw_ammount(amount)
                    .withdraw_type_id(pid)
                    .fee(fee)
                    .account_name(accountName)
                    .account_no(accountId)
                    .bank_name(bankName)
                    .account_key(usdtAccount)
                    .account_type(usdtType).build());
        }
    }

    public void getWithdrawInfo() {
        // The response lands in onSuccessWithdrawinfo, which hides this progress and fills the
        // form.
        showProgress();
        baseManager.getWithdrawInfo(new WithdrawInfoRequest.Builder().context(getContext()).token(baseManager.getLoginToken()).build());
    }


    private void loadPaymentSelect() {
        // Only the chosen method's unbind icon and field group stay visible; the other two are
        // hidden.
        imageViewAlipayUnbind.setVisibility(clickAlipay ? View.VISIBLE : View.GONE);
        linearLayoutAlippay.setVisibility(clickAlipay ? View.VISIBLE : View.GONE);
        imageViewBankUnbind.setVisibility(clickBank ? View.VISIBLE : View.GONE);
        linearLayoutBank.setVisibility(clickBank ? View.VISIBLE : View.GONE);
        imageViewUsdtUnbind.setVisibility(clickUsdt ? View.VISIBLE : View.GONE);
        linearLayoutUsdt.setVisibility(clickUsdt ? View.VISIBLE : View.GONE);

        // Indexes 0, 1 and 2 of the model list are read as the alipay, bank and usdt entries, the
        // same order initBalance uses for the three rows.
        if (clickAlipay) {
            pid = withdrawInfoResponse.getWithdrawModelList().get(0).getId();
            textViewFee.setVisibility(View.VISIBLE);
            fee = withdrawInfoResponse.getWithdrawModelList().get(0).getFee();
            // The fee string is parsed to an int only for the remark text, while the fee field
            // keeps the original string for the request.
            String remark = getString(R.string.__t_agent_withdraw_remark, withdrawInfoResponse.getWithdrawModelList().get(0).getName(),
                    ParseUtil.parseInt(withdrawInfoResponse.getWithdrawModelList().get(0).getFee()));
            textViewFee.setText(remark);
        } else if (clickBank) {
            pid = withdrawInfoResponse.getWithdrawModelList().get(1).getId();
            textViewFee.setVisibility(View.VISIBLE);
            fee = withdrawInfoResponse.getWithdrawModelList().get(1).getFee();
            String remark = getString(R.string.__t_agent_withdraw_remark, withdrawInfoResponse.getWithdrawModelList().get(1).getName(),
                    ParseUtil.parseInt(withdrawInfoResponse.getWithdrawModelList().get(1).getFee()));
            textViewFee.setText(remark);
        } else if (clickUsdt) {
            pid = withdrawInfoResponse.getWithdrawModelList().get(2).getId();
            textViewFee.setVisibility(View.VISIBLE);
            fee = withdrawInfoResponse.getWithdrawModelList().get(2).getFee();
            String remark = getString(R.string.__t_agent_withdraw_remark, withdrawInfoResponse.getWithdrawModelList().get(2).getName(),
                    ParseUtil.parseInt(withdrawInfoResponse.getWithdrawModelList().get(2).getFee()));
            textViewFee.setText(remark);
        } else {
            pid = "";
            textViewFee.setVisibility(View.GONE);
        }
    }

    private void initBalance() {
        if (!ValidUtil.isEmpty(withdrawInfoResponse)) {
            // The total is prefixed by the display code and formatted with commas, and the amount
            // hint shows the minimum.
            textViewTotalAmount.setText(withdrawInfoResponse.getCostDisplayCode(getContext()) + " " + FormatterUtil.getDecimalFormatWithCommas(withdrawInfoResponse.getTotalCommission(baseManager.getLanguageCode())));
            editTextAmount.setHint(getString(R.string.__t_agent_withdraw_min_amount, withdrawInfoResponse.getMin()));
            List<WithdrawInfoModel> withdrawInfoModelList = withdrawInfoResponse.getWithdrawModelList();
            // Each row is shown only when ValidUtil finds both the list and its entry non-empty;
            // otherwise the row is hidden and cannot be tapped.
            if (!ValidUtil.isEmpty(withdrawInfoModelList) && !ValidUtil.isEmpty(withdrawInfoModelList.get(0))) {
                WithdrawInfoModel alipayModel = withdrawInfoModelList.get(0);
                MediaUtil.loadPicassoImg(getContext(), alipayModel.getIconUrl(), imageViewAlipay, R.drawable.img_agentdetail_alipay);
                String alipayName = alipayModel.getAccountName();
                String alipayId = alipayModel.getAccountNo();
                // Saved details prefill the fields only when every part is present; a partial
                // record leaves the fields as they are.
                if (!ValidUtil.isEmpty(alipayName) && !ValidUtil.isEmpty(alipayId)) {
                    editTextViewAccount.setText(alipayId);
                    editTextViewUsername.setText(alipayName);
                }
                textViewAlipay.setText(alipayModel.getName());
                relativeLayoutAlipay.setVisibility(View.VISIBLE);
            } else {
                relativeLayoutAlipay.setVisibility(View.GONE);
            }

            if (!ValidUtil.isEmpty(withdrawInfoModelList) && !ValidUtil.isEmpty(withdrawInfoModelList.get(1))) {
                WithdrawInfoModel bankModel = withdrawInfoModelList.get(1);
                MediaUtil.loadPicassoImg(getContext(), bankModel.getIconUrl(), imageViewBank, R.drawable.img_agentdetail_bank_card);
                String accountName = bankModel.getAccountName();
                String cardNo = bankModel.getAccountNo();
                String branch = bankModel.getBankName();
                // All three bank parts must be present before any of them is copied into the
                // fields.
                if (!ValidUtil.isEmpty(accountName) && !ValidUtil.isEmpty(cardNo) && !ValidUtil.isEmpty(branch)) {
                    editTextViewCardno.setText(cardNo);
                    editTextViewName.setText(accountName);
                    editTextViewBankname.setText(branch);
                }
                textViewBank.setText(bankModel.getName());
                relativeLayoutBank.setVisibility(View.VISIBLE);
            } else {
                relativeLayoutBank.setVisibility(View.GONE);
            }

            if (!ValidUtil.isEmpty(withdrawInfoModelList) && !ValidUtil.isEmpty(withdrawInfoModelList.get(2))) {
                WithdrawInfoModel usdtModel = withdrawInfoModelList.get(2);
                MediaUtil.loadPicassoImg(getContext(), usdtModel.getIconUrl(), imageViewUsdt, R.drawable.img_agentdetail_usdt);
                String usdtAddress = usdtModel.getAccountKey();
                String usdtType = usdtModel.getAccountType();
                // A saved type goes to the adapter through updateType, together with the address
                // it was saved with.
                if (!ValidUtil.isEmpty(usdtType) && !ValidUtil.isEmpty(usdtAddress)) {
                    editTextUsdtAddress.setText(usdtAddress);
                    usdtListAdapter.updateType(usdtType);
                }
                textViewUsdt.setText(usdtModel.getName());
                relativeLayoutUsdt.setVisibility(View.VISIBLE);
            } else {
                relativeLayoutUsdt.setVisibility(View.GONE);
            }
        }
    }

    private void copyMethod(String str) {
        if (!ValidUtil.isEmpty(str)) {
            // The clipboard entry carries the fixed label "label" with the address text.
            ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("label", str));
            displayToast(getContext().getString(R.string.__t_invitation_copy));
        } else {
            displayToast(getContext().getString(R.string.__t_agent_bind_usdt_address_empty));
        }
    }

    /**
     * Returns true when invalid, checking the account before the name so only the first problem is
     * reported.
     */
    private boolean isAlipayValidation(String alipayId, String alipayName) {
        if (ValidUtil.isEmpty(alipayId)) {
            displayToast(getString(R.string.__t_agent_bind_alipay_account_empty));
            return true;
        } else if (ValidUtil.isEmpty(alipayName)) {
            displayToast(getString(R.string.__t_agent_bind_alipay_account_name_empty));
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks card number, then account name, then bank name, and reports only the first empty one.
     */
    private boolean isBankValidation(String bankNo, String accountName, String bankName) {
        if (ValidUtil.isEmpty(bankNo)) {
            displayToast(getString(R.string.__t_agent_bind_bank_account_empty));
            return true;
        } else if (ValidUtil.isEmpty(accountName)) {
            displayToast(getString(R.string.__t_agent_bind_user_name_empty));
            return true;
        } else if (ValidUtil.isEmpty(bankName)) {
            displayToast(getString(R.string.__t_agent_bind_bank_name_empty));
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks the selected type before the address, so a missing type is reported even when the
     * address is also empty.
     */
    private boolean isUsdtValiadation(String usdtAddress, String usdtType) {
        if (ValidUtil.isEmpty(usdtType)) {
            displayToast(getString(R.string.__t_agent_bind_usdt_empty));
            return true;
        } else if (ValidUtil.isEmpty(usdtAddress)) {
            displayToast(getString(R.string.__t_agent_bind_usdt_address_empty));
            return true;
        } else {
            return false;
        }
    }


}
