/*
 * Tests VerticalLoadMoreRecyclerViewAdapter through a minimal String subclass. The tests cover
 * replacing the list with itself or with null, appending, how a footer changes the item count, and
 * when scrolling calls loadMoreItems. TestAdapter counts those calls, and LastVisibleLayoutManager
 * reports whatever last visible position the test sets. This lets scrollItem be driven without
 * laying out a RecyclerView.
 */
package com.lib.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The adapter's list rules and when scrolling asks for more.
 */
@RunWith(RobolectricTestRunner.class)
public class VerticalLoadMoreRecyclerViewAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance for each test method, so every test starts from a fresh,
     * empty adapter.
     */
    private final TestAdapter adapter = new TestAdapter(context);

    @Test
    public void setListWithItsOwnListKeepsTheItems() {
        adapter.setList(Arrays.asList("a", "b"));
        // Passes back what getList returned; the two items must survive even if that is the very
        // list the adapter holds.
        adapter.setList(adapter.getList());
        assertEquals(Arrays.asList("a", "b"), adapter.getList());
    }

    @Test
    public void setListNullGivesAnEmptyMutableList() {
        adapter.setList(Arrays.asList("a"));
        adapter.setList(null);
        assertTrue(adapter.isEmpty());
        // After null the adapter must hold a list that accepts add, and the count follows it: one
        // item, no footer.
        adapter.getList().add("b");
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void loadMoreDataAppends() {
        adapter.setList(Arrays.asList("a"));
        adapter.loadMoreData(Arrays.asList("b", "c"));
        assertEquals(Arrays.asList("a", "b", "c"), adapter.getList());
    }

    @Test
    public void itemCountCountsTheFooterOnlyWhenShown() {
        adapter.setList(Arrays.asList("a", "b"));
        assertEquals(2, adapter.getItemCount());
        adapter.setLoadingItemView();
        // With the loading footer shown, the count is items plus footer: 2 + 1 = 3.
        assertEquals(3, adapter.getItemCount());
        adapter.loadMoreData(Arrays.asList("c"));
        // Appending "c" gives three items, and the count stays 3 rather than 4, so loadMoreData
        // takes the footer out of the count.
        assertEquals(3, adapter.getItemCount());
    }

    @Test
    public void scrollItemLoadsMoreOnlyWithoutAFooter() {
        adapter.setList(Arrays.asList("a", "b"));
        LastVisibleLayoutManager layoutManager = new LastVisibleLayoutManager(context);

        // With two items, position 0 isn't the last one, so no load is asked for.
        layoutManager.lastVisible = 0;
        adapter.scrollItem(layoutManager);
        assertEquals(0, adapter.loadMoreCalls);

        // Position 1 is the last item (count 2 − 1), which brings exactly one loadMoreItems call.
        layoutManager.lastVisible = 1;
        adapter.scrollItem(layoutManager);
        assertEquals(1, adapter.loadMoreCalls);

        // Each footer kind is shown in turn and the last position, now the footer, is reported
        // visible. The call count must stay at 1, so no footer state starts another load.
        for (Runnable footer : footers()) {
            footer.run();
            layoutManager.lastVisible = adapter.getItemCount() - 1;
            adapter.scrollItem(layoutManager);
            assertEquals(1, adapter.loadMoreCalls);
        }
    }

    private List<Runnable> footers() {
        List<Runnable> footers = new ArrayList<>();
        footers.add(adapter::setLoadingItemView);
        footers.add(adapter::setRetryItemView);
        footers.add(adapter::setLastItemView);
        footers.add(() -> adapter.setLastItemView("done"));
        return footers;
    }

    /** Reports a fixed last visible position. */
    private static class LastVisibleLayoutManager extends LinearLayoutManager {
        /**
         * Set by the test before each scrollItem call.
         */
        int lastVisible;

        LastVisibleLayoutManager(Context context) {
            super(context);
        }

        @Override
        public int findLastVisibleItemPosition() {
            return lastVisible;
        }
    }

    private static class TestAdapter extends VerticalLoadMoreRecyclerViewAdapter<String> {
        int loadMoreCalls;

        TestAdapter(Context context) {
            super(context);
        }

        /**
         * A bare View is enough, since these tests only count items and never bind or lay out
         * rows.
         */
        @Override
        public RecyclerView.ViewHolder createView(Context context, ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new View(context)) {
            };
        }

        @Override
        public void bindView(RecyclerView.ViewHolder holder, String item, int position) {
        }

        @Override
        public void loadMoreItems() {
            // scrollItem's only visible effect in these tests is this counter.
            loadMoreCalls++;
        }

        @Override
        public void retryItems() {
        }
    }
}
