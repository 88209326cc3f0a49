/*
 * Shows server rows with name, country code, server number, a ring gauge of load, a ping reading
 * and a favourite toggle, and forwards taps, paging and retry to one OnClickListener. When a row
 * has an address but no ping yet, bindView queues a PingRunnable on AsyncTask's serial executor.
 * On the UI thread, its result is stored in the model and the row is redrawn, which runs bindView
 * again. Other methods change models in the shared list and ask RecyclerView to rebind, and
 * getRamdomItem picks a server the user's member level allows.
 */
package com.cyvomex.android.modules.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvomex.android.R;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.main.model.NationalChildVPNModel;
import com.cyvomex.android.widget.RegularFontTextView;
import com.cyvomex.android.widget.RingProgressView;
import com.cyvomex.android.widget.ping.PingRunnable;
import com.lib.utils.LogUtil;
import com.lib.utils.ParseUtil;
import com.lib.utils.ValidUtil;
import com.lib.widget.VerticalLoadMoreRecyclerViewAdapter;
import com.lib.widget.imageview.CircleImageView;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class NationalChildVpnAdapter extends VerticalLoadMoreRecyclerViewAdapter<NationalChildVPNModel> {
    private OnClickListener onClickListener;

    private boolean isCMCCConnect;
    /**
     * Supplies the user's member level. It is compared with each server's vlevel to colour names
     * and pings and to filter random picks.
     */
    private BaseManager baseManager;

    public NationalChildVpnAdapter(Context context, BaseManager baseManager, OnClickListener onClickListener, boolean isCMCCConnect) {
        super(context);
        this.onClickListener = onClickListener;
        this.isCMCCConnect = isCMCCConnect;
        this.baseManager = baseManager;
    }

    @Override
    public RecyclerView.ViewHolder createView(Context context, ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_national_child_vpn, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, final NationalChildVPNModel item, final int position) {
        // Only this adapter's ViewHolder is filled. Any other holder type handed in is left
        // untouched.
        if (viewHolder instanceof ViewHolder) {
            if (!ValidUtil.isEmpty(item)) {

                ViewHolder holder = (ViewHolder) viewHolder;
                holder.textViewVpnName.setText(item.getNationName());
                holder.textViewCountryCode.setText(item.getCountryCode());
                holder.textViewVpnNumber.setText(item.getVpnNumber());

                // A favourite value of zero or less shows the gray heart, and any positive value
                // shows the red one.
                if (item.getFavorite() <= 0) {
                    holder.imageViewFavorite.setImageResource(R.drawable.ic_favorite_gray);
                } else {
                    holder.imageViewFavorite.setImageResource(R.drawable.ic_favorite_red);
                }

                // While a favourite request is pending, the spinner takes the heart's place.
                // INVISIBLE keeps both views' space in the layout, so the row does not shift.
                if (item.isLoading()) {
                    holder.imageViewFavorite.setVisibility(View.INVISIBLE);
                    holder.loadingIndicatorView.setVisibility(View.VISIBLE);
                } else {
                    holder.imageViewFavorite.setVisibility(View.VISIBLE);
                    holder.loadingIndicatorView.setVisibility(View.INVISIBLE);
                }

                // busybusy is parsed to a double and the "#" pattern rounds it to a whole-number
                // string. For example, "57.6" becomes "58", which then feeds both the ring and the
                // percent label.
                double busy = ParseUtil.parseDouble(item.getBusybusy());
                DecimalFormat df = new DecimalFormat("#");
                String progressString = df.format(busy);
                holder.progressBar.setCurrentProgress(Integer.parseInt(progressString));
                holder.textViewNum.setText(progressString + "%");

                // Load bands: up to 40 is green, 41 to 80 is orange, and above 80 is red, so 58 is
                // drawn orange.
                if (Integer.parseInt(progressString) <= 40) {
                    holder.progressBar.setProgressColor(ContextCompat.getColor(context, R.color.color_app_green));
                } else if (Integer.parseInt(progressString) <= 80) {
                    holder.progressBar.setProgressColor(ContextCompat.getColor(context, R.color.color_orange_A400));
                } else {
                    holder.progressBar.setProgressColor(ContextCompat.getColor(context, R.color.color_red_A400));
                }

                // A vlevel of 1 or less is drawn black. Higher levels are green when the user's
                // member level reaches them and gray otherwise; for example, vlevel 3 with member
                // level 2 is gray.
                int level = ParseUtil.parseInt(item.getVlevel());

                if (level <= 1) {
                    holder.textViewVpnName.setTextColor(ContextCompat.getColor(context, R.color.color_app_black));
                } else {
                    int userLevel = baseManager.getUserMemberVip();
                    if (userLevel >= level) {
                        holder.textViewVpnName.setTextColor(ContextCompat.getColor(context, R.color.color_app_green));
                    } else {
                        holder.textViewVpnName.setTextColor(ContextCompat.getColor(context, R.color.color_app_gray));
                    }
                }

                // The item and position passed to these callbacks are the ones from this bind, not
                // looked up again when the tap happens.
                holder.imageViewFavorite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onClickListener != null) {
                            onClickListener.onClickFavorite(item, position);
                        }
                    }
                });

                if (!ValidUtil.isEmpty(item.getNationIpAddress())) {
                    // A ping of zero or less counts as not yet measured, so a measurement is
                    // queued. Every bind of such a row queues another until a result is stored.
                    if (item.getVpnPing() <= 0) {
                        // The serial executor runs queued pings one after another, away from the
                        // UI thread.
                        AsyncTask.SERIAL_EXECUTOR.execute(new PingRunnable(item.getNationIpAddress(), context, getItemCount(), new PingRunnable.OnClickListener() {
                            @Override
                            public void onPingSuccess(final long ping) {
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        item.setVpnPing((int) ping);
                                        // The row is found again with indexOf instead of the
                                        // captured position, since the list may have changed while
                                        // the ping ran. A model no longer present is not redrawn.
                                        int current = list.indexOf(item);
                                        if (current >= 0) {
                                            notifyItemChanged(current, item);
                                        }
                                    }
                                });
                            }
                        }));
                    }
                } else {
                    holder.textViewVpnPing.setTextColor(ContextCompat.getColor(context, R.color.color_app_gray_dark));
                }

                // Runs on every bind, so the label shows the stored ping, or the timeout text
                // until a measurement arrives.
                checkPing(item, item.getVpnPing(), holder.textViewVpnPing);

                LogUtil.logError("ping", "before a -" + item.getVpnPing());
                holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickListener != null) {
                            onClickListener.onClickVpnModel(item, position);
                        }
                    }
                });
            }
        }
    }

    /**
     * Paging and retry are passed to the listener, and nothing happens when it is null.
     */
    @Override
    public void loadMoreItems() {
        if (onClickListener != null) {
            onClickListener.loadMoreItems();
        }
    }

    @Override
    public void retryItems() {
        if (onClickListener != null) {
            onClickListener.retryItems();
        }
    }

    /**
     * Colours and labels one ping. Up to 300 ms is green, up to 800 is orange, and beyond that is
     * red, except that a server with vlevel above 1 and above the user's member level is always
     * gray. For example, 450 ms on a vlevel 1 server gives orange text with the ms label.
     */
    private void checkPing(NationalChildVPNModel item, int ping, RegularFontTextView textViewPing) {
        int memberLevel = baseManager.getUserMemberVip();
        int vLevel = ParseUtil.parseInt(item.getVlevel());

        if (vLevel <= 1) {
            if (ping <= 300) {
                textViewPing.setTextColor(ContextCompat.getColor(context, R.color.color_green_A400));
            } else if (ping <= 800) {
                textViewPing.setTextColor(ContextCompat.getColor(context, R.color.color_orange_A400));
            } else {
                textViewPing.setTextColor(ContextCompat.getColor(context, R.color.color_red_A400));
            }
        } else {
            if (memberLevel < vLevel) {
                textViewPing.setTextColor(ContextCompat.getColor(context, R.color.color_app_gray));
            } else {
                if (ping <= 300) {
                    textViewPing.setTextColor(ContextCompat.getColor(context, R.color.color_green_A400));
                } else if (ping <= 800) {
                    textViewPing.setTextColor(ContextCompat.getColor(context, R.color.color_orange_A400));
                } else {
                    textViewPing.setTextColor(ContextCompat.getColor(context, R.color.color_red_A400));
                }
            }
        }

        // This check comes last, so zero or less overrides any colour chosen above with gray
        // timeout text.
        if (ping <= 0) {
            textViewPing.setTextColor(ContextCompat.getColor(context, R.color.color_app_gray));
            textViewPing.setText(context.getString(R.string.__t_vpn_location_vpn_time_out));
        } else {
            textViewPing.setText(context.getString(R.string.__t_vpn_location_vpn_location_ms, String.valueOf(ping)));
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.text_view_country_code)
        RegularFontTextView textViewCountryCode;

        @BindView(R.id.text_view_vpn_number)
        RegularFontTextView textViewVpnNumber;

        @BindView(R.id.linear_layout_vpn_info)
        LinearLayout linearLayoutVpnInfo;

        @BindView(R.id.text_view_vpn_name)
        RegularFontTextView textViewVpnName;

        @BindView(R.id.text_view_vpn_ping)
        RegularFontTextView textViewVpnPing;

        @BindView(R.id.image_view_favorite)
        CircleImageView imageViewFavorite;

        @BindView(R.id.loading_indicator_view)
        AVLoadingIndicatorView loadingIndicatorView;

        @BindView(R.id.linear_layout)
        LinearLayout linearLayout;

        @BindView(R.id.progress_bar)
        RingProgressView progressBar;

        @BindView(R.id.text_view_num)
        RegularFontTextView textViewNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * Row taps are handled by the linearLayout listener set in bindView, not here.
         */
        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Copies the list so that removing entries leaves the adapter's data alone. It drops servers
     * whose vlevel is above the user's member level, but keeps those whose country code equals
     * "game" ignoring case. It then returns a random remaining entry, or null when none remain.
     */
    public NationalChildVPNModel getRamdomItem() {
        List<NationalChildVPNModel> nationalChildVPNModels = new ArrayList<>();
        nationalChildVPNModels.clear();
        nationalChildVPNModels.addAll(this.list);

        Iterator<NationalChildVPNModel> it = nationalChildVPNModels.iterator();
        int level = baseManager.getUserMemberVip();
        while (it.hasNext()) {
            NationalChildVPNModel nationalChildVPNModel = it.next();
            if (!ValidUtil.isEmpty(nationalChildVPNModel)) {
                int vLevel = ParseUtil.parseInt(nationalChildVPNModel.getVlevel());
                // getCountryCode must not be null here, or equalsIgnoreCase throws.
                if (!nationalChildVPNModel.getCountryCode().equalsIgnoreCase("game")) {
                    if (level < vLevel) {
                        it.remove();
                    }
                }
            }
        }

        if (!ValidUtil.isEmpty(nationalChildVPNModels)) {
            // Returns null when no candidate remains.
            if (nationalChildVPNModels.size() > 0) {
                // nextInt(size) gives 0 to size minus 1, for example 0 to 2 for three candidates,
                // so every index drawn is valid.
                int random = (new Random()).nextInt(nationalChildVPNModels.size());
                return nationalChildVPNModels.get(random);
            }
        }
        return null;
    }

    public interface OnClickListener {
        void onClickVpnModel(NationalChildVPNModel vpnModel, int position);

        void onClickFavorite(NationalChildVPNModel nationalChildVPNModel, int position);

        void loadMoreItems();

        void retryItems();
    }

    /**
     * Sets the flag only if the model at position still has item's nation key, which guards
     * against a shifted list. The row is redrawn either way. position must lie inside the list, or
     * get throws.
     */
    public void showLoading(NationalChildVPNModel item, int position) {
        if (!ValidUtil.isEmpty(item)) {
            if (!ValidUtil.isEmpty(list)) {
                if (!ValidUtil.isEmpty(list) && list.get(position).getNationKey().equalsIgnoreCase(item.getNationKey())) {
                    list.get(position).setLoading(true);
                }
                notifyItemChanged(position);
            }
        }
    }

    /**
     * Mirrors showLoading: it clears the spinner flag under the same nation-key check and redraws
     * the row at position.
     */
    public void hideLoading(NationalChildVPNModel item, int position) {
        if (!ValidUtil.isEmpty(item)) {
            if (!ValidUtil.isEmpty(list)) {
                if (!ValidUtil.isEmpty(list) && list.get(position).getNationKey().equalsIgnoreCase(item.getNationKey())) {
                    list.get(position).setLoading(false);
                }
                notifyItemChanged(position);
            }
        }
    }

    /**
     * Clears loading and sets favourite from the passed item's value: 1 becomes 0, and any other
     * value, such as 0 or 2, becomes 1. The key check and bounds rule match showLoading.
     */
    public void updateFavorite(NationalChildVPNModel item, int position) {
        if (!ValidUtil.isEmpty(item)) {
            if (!ValidUtil.isEmpty(list)) {
                if (!ValidUtil.isEmpty(list) && list.get(position).getNationKey().equalsIgnoreCase(item.getNationKey())) {
                    list.get(position).setLoading(false);
                    list.get(position).setFavorite(item.getFavorite() == 1 ? 0 : 1);
                }
                notifyItemChanged(position);
            }
        }
    }

    /**
     * Hands the new list to setList, then redraws every row so the load gauges and colours are
     * recomputed in bindView.
     */
    public void updateBusy(List<NationalChildVPNModel> list) {
        setList(list);
        notifyDataSetChanged();
    }
}
