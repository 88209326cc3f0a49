/*
 * Checks the message list opened from the main screen's bell against messages held in the test
 * server's content state. The first test taps the bell, reads back the started intent, builds
 * MessageActivity from it, then opens a row and compares the detail fragment's title, body and
 * time with the server's first message. The second replaces the messages with twelve timed entries
 * and checks that the first load shows ten in newest-first order and that scrolling to the last
 * loaded row fetches the other two.
 */
package com.cyvomex.android.modules.message.fragment;

import static com.cyvomex.android.AccountScreens.find;
import static com.cyvomex.android.AccountScreens.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvomex.android.R;
import com.cyvomex.android.ServerRule;
import com.cyvomex.android.VpnServiceRule;
import com.cyvomex.android.ShadowVpnServiceBuilder;

import com.cyvomex.android.modules.main.VpnScreens;
import com.cyvomex.android.modules.main.activity.MainActivity;
import com.cyvomex.android.modules.message.activity.MessageActivity;
import com.cyvomex.android.modules.message.adapter.MessageListAdapter;
import com.cyvomex.android.modules.message.model.MessageModel;
import com.cyvomex.server.ContentState;

import com.lib.utils.DateUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVpnService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The messages behind the main screen's bell: the server's system messages, newest first, a page
 * at a time; a row opens the message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVpnServiceBuilder.class)
public class MessageFragmentTest {
    @Rule
    public ServerRule rule = new ServerRule();
    @Rule
    public VpnServiceRule vpn = new VpnServiceRule();

    /**
     * Reads a TextView's text by id through AccountScreens.find; the cast throws if the id names
     * another kind of view.
     */
    private static String text(MessageActivity activity, int id) {
        return ((TextView) find(activity, id)).getText().toString();
    }

    /**
     * Reads titles from the adapter's list rather than from row views, so rows not yet laid out
     * still count and the order is the adapter's.
     */
    private static List<String> titles(MessageActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_message_list);
        List<String> titles = new ArrayList<>();
        for (MessageModel m : ((MessageListAdapter) list.getAdapter()).getList()) {
            titles.add(m.getTitle());
        }
        return titles;
    }

    @Test
    public void bellOpensTheMessagesAndARowOpensTheMessage() {
        // Taken before the app starts; get(0) relies on the server's state already holding at
        // least one message.
        ContentState.Message welcome = rule.server.state().content.messages().get(0);
        MainActivity main = VpnScreens.startMain();
        VpnScreens.tap(main.findViewById(R.id.relative_layout_bell));
        // Robolectric does not launch the next activity itself, so the intent is read back here
        // and the activity is built by hand at 164.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());

        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        // The row appears only after the list request returns, so it is polled before the click.
        ServerRule.await(() -> row(messages, welcome.title) != null);
        row(messages, welcome.title).performClick();
        ServerRule.await(() -> messages.getCurrentFragment() instanceof MessageDetailFragment);

        assertEquals(welcome.title, text(messages, R.id.text_view_title));
        assertEquals(welcome.content, text(messages, R.id.textView_content));
        // inserttime is in seconds; multiplied by 1000 it gives the Date the app formats with the
        // short-date pattern.
        assertEquals(DateUtil.getDateStringShortDate(new Date(welcome.inserttime * 1000L)),
                text(messages, R.id.text_view_time));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        ContentState content = rule.server.state().content;
        // Removes the messages the server starts with, so the count below is exactly twelve.
        content.clearMessages();
        long now = System.currentTimeMillis() / 1000;
        List<String> expected = new ArrayList<>();
        // i runs from 12 down to 1 with time now minus 3600 times (13 minus i): Notice 12 is at
        // now-3600 and Notice 1 at now-43200, so expected is in newest-first order.
        for (int i = 12; i >= 1; i--) {
            content.addMessage(new ContentState.Message("Notice " + i, "Text " + i, now - 3600L * (13 - i)));
            expected.add("Notice " + i);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class);
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        // Twelve messages exist but only ten arrive first; waiting on size 10 rather than 12 is
        // what shows the paging.
        ServerRule.await(() -> titles(messages).size() == 10);
        assertEquals(expected.subList(0, 10), titles(messages));

        RecyclerView list = messages.findViewById(R.id.recycler_message_list);
        // Scrolling to index 9, the last loaded row, brings in the next page; the two remaining
        // messages are appended, giving all twelve in order.
        list.scrollToPosition(9);
        ServerRule.await(() -> titles(messages).size() == 12);
        assertEquals(expected, titles(messages));
    }
}
