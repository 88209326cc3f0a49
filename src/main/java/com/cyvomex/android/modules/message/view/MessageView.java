package com.cyvomex.android.modules.message.view;

import com.cyvomex.android.modules.message.response.MessageResponse;
import com.lib.base.BaseView;

public interface MessageView extends BaseView {

    /**
     * Receives one page of the message list; the caller decides whether it replaces or extends the
     * list.
     */
    void onSuccessMessage(MessageResponse data);
}
