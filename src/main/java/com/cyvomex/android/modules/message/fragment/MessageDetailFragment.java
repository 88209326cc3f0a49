/*
 * Shows one message in full. newInstance stores the MessageModel in the fragment arguments,
 * onGetBundleData reads it back into messageModel, and onBindData fills the title, content and
 * date from it. The close area calls onBackPressed to leave the screen.
 */
package com.cyvomex.android.modules.message.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseFragment;
import com.cyvomex.android.modules.message.model.MessageModel;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.utils.DateUtil;
import com.lib.utils.ParseUtil;
import com.lib.utils.ValidUtil;

import java.util.Date;

public class MessageDetailFragment extends AppBaseFragment {

    /**
     * Key shared by newInstance and onGetBundleData; both must use the same string.
     */
    private static final String ARG_MESSAGE_MODEL = "ARG_MESSAGE_MODEL";

    @BindView(R.id.image_view_close)
    AppCompatImageView imageViewClose;
    @BindView(R.id.relative_layout_close)
    RelativeLayout relativeLayoutClose;
    @BindView(R.id.text_view_title)
    RegularFontTextView textViewTitle;
    @BindView(R.id.text_view_time)
    RegularFontTextView textViewTime;
    @BindView(R.id.textView_content)
    RegularFontTextView textViewContent;

    private MessageModel messageModel;

    public static MessageDetailFragment newInstance(MessageModel item) {
        MessageDetailFragment fragment = new MessageDetailFragment();

        Bundle bundle = new Bundle();
        // The model travels as a Parcelable inside the arguments, which Android keeps when it
        // recreates the fragment.
        bundle.putParcelable(ARG_MESSAGE_MODEL, item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onGetBundleData(Bundle intentData) {
        super.onGetBundleData(intentData);
        // A bundle without this key yields null, leaving messageModel null.
        messageModel = (MessageModel) intentData.getParcelable(ARG_MESSAGE_MODEL);
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_message_detail);
    }

    @Override
    public void onBindData() {
        super.onBindData();

        // Without a model the views keep their layout defaults.
        if (!ValidUtil.isEmpty(messageModel)) {
            textViewTitle.setText(messageModel.getTitle());
            textViewContent.setText(messageModel.getContent());

            // Same seconds-to-milliseconds step as the list row, so both screens show the same
            // date text; with no time, the time view stays as in the layout.
            if(!ValidUtil.isEmpty(messageModel.getInserttime())) {

                Date date = new Date(ParseUtil.parseLong(messageModel.getInserttime()) * 1000L);
                textViewTime.setText(DateUtil.getDateStringShortDate(date));
            }
        }
    }

    @OnClick(R.id.relative_layout_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_close: {
                onBackPressed();
                break;
            }
        }
    }
}
