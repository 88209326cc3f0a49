/*
 * Shows a load-more list of VPN servers, drawing each NationalChildVPNModel as a row with its
 * name, codes, load ring, ping and favorite heart. bindView fills a row from the model. While the
 * model has an IP address but no positive ping, bindView also queues a background ping whose
 * result is written back into the model before that row is redrawn. Row taps, heart taps,
 * load-more and retry are all forwarded to the OnClickListener given at construction. The screen
 * later calls showLoading, hideLoading, updateFavorite or updateBusy to change the shared list and
 * refresh rows.
 */
package com.cyvomex.android.modules.favorite.adapter;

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
import com.lib.utils.ParseUtil;
import com.lib.utils.ValidUtil;
import com.lib.widget.VerticalLoadMoreRecyclerViewAdapter;
import com.lib.widget.imageview.CircleImageView;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.DecimalFormat;
import java.util.List;

public class FavoriteVpnAdapter extends VerticalLoadMoreRecyclerViewAdapter<NationalChildVPNModel> {

    private OnClickListener onClickListener;
    private boolean isCMCCConnect;

    /**
     * Source of the user's VIP level, which decides whether rows above level 1 get colored names
     * and ping text.
     */
    private BaseManager baseManager;

    public FavoriteVpnAdapter(Context context, BaseManager baseManager, OnClickListener onClickListener, boolean isCMCCConnect) {
        super(context);
        this.onClickListener = onClickListener;
        this.isCMCCConnect = isCMCCConnect;
        this.baseManager = baseManager;
    }

    @Override
    public RecyclerView.ViewHolder createView(Context context, ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_national_child_vpn, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, NationalChildVPNModel item, final int position) {
        if (viewHolder instanceof ViewHolder) {
            // When ValidUtil reports the model empty nothing is set, so a recycled view keeps its
            // previous row's content.
            if (!ValidUtil.isEmpty(item)) {
                final ViewHolder mViewHolder = (ViewHolder) viewHolder;

                mViewHolder.textViewVpnName.setText(item.getNationName());
                mViewHolder.textViewCountryCode.setText(item.getCountryCode());
                mViewHolder.textViewVpnNumber.setText(item.getVpnNumber());

                // check yêu thích
                if (item.getFavorite() <= 0) {
                    // A favorite value of zero or below shows the gray heart, and any positive
                    // value shows the red one.
                    mViewHolder.imageViewFavorite.setImageResource(R.drawable.ic_favorite_gray);
                } else {
                    mViewHolder.imageViewFavorite.setImageResource(R.drawable.ic_favorite_red);
                }

                if (item.isLoading()) {
                    // INVISIBLE rather than GONE keeps the heart's space, so the spinner swaps in
                    // without shifting the row.
                    mViewHolder.imageViewFavorite.setVisibility(View.INVISIBLE);
                    mViewHolder.loadingIndicatorView.setVisibility(View.VISIBLE);
                } else {
                    mViewHolder.imageViewFavorite.setVisibility(View.VISIBLE);
                    mViewHolder.loadingIndicatorView.setVisibility(View.INVISIBLE);
                }
                // server load percentage
                double busy = ParseUtil.parseDouble(item.getBusybusy());
                // The "#" pattern drops all decimals, rounding with DecimalFormat's default
                // half-even mode. For example, 40.4 gives "40" and a green ring, while 40.6 gives
                // "41" and an orange one.
                DecimalFormat decimalFormat = new DecimalFormat("#");
                String progressString = decimalFormat.format(busy);
                mViewHolder.progressBar.setCurrentProgress(Integer.parseInt(progressString));
                mViewHolder.textViewNum.setText(progressString + "%");
                // Load bands: up to 40 percent is green, up to 80 is orange, and above 80 is red.
                if (Integer.parseInt(progressString) <= 40) {
                    mViewHolder.progressBar.setProgressColor(ContextCompat.getColor(context, R.color.color_app_green));
                } else if (Integer.parseInt(progressString) <= 80) {
                    mViewHolder.progressBar.setProgressColor(ContextCompat.getColor(context, R.color.color_orange_A400));
                } else {
                    mViewHolder.progressBar.setProgressColor(ContextCompat.getColor(context, R.color.color_red_A400));
                }

                // Level 1 or below always gets a black name. Higher levels are green only for
                // users with VIP level 2 or more, otherwise gray.
                if (ParseUtil.parseInt(item.getVlevel()) <= 1) {
                    mViewHolder.textViewVpnName.setTextColor(ContextCompat.getColor(context, R.color.color_app_black));
                } else {
                    if (baseManager.getUserMemberVip() >= 2) {
                        mViewHolder.textViewVpnName.setTextColor(ContextCompat.getColor(context, R.color.color_app_green));
                    } else {
                        mViewHolder.textViewVpnName.setTextColor(ContextCompat.getColor(context, R.color.color_gray));
                    }
                }

                // Listeners are set on every bind, so a recycled view reports the model and
                // position of its current row.
                mViewHolder.imageViewFavorite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onClickListener != null) {
                            onClickListener.onClickFavorite(item, position);
                        }
                    }
                });

                // Colors and fills the ping text from the stored ping before any new measurement,
                // so a row shows the timeout text until a ping succeeds.
                checkPing(item.getVpnPing(), item, mViewHolder.textViewVpnPing);

                if (!ValidUtil.isEmpty(item.getNationIpAddress())) {
                    // Only rows without a positive ping are measured, and while the stored ping
                    // stays at zero or below, each rebind queues another ping. SERIAL_EXECUTOR
                    // runs these one after another in the background.
                    if (item.getVpnPing() <= 0) {
                        AsyncTask.SERIAL_EXECUTOR.execute(new PingRunnable(item.getNationIpAddress(), context,
                                getItemCount(),
                                new PingRunnable.OnClickListener() {
                                    @Override
                                    public void onPingSuccess(long ping) {
                                        ((Activity) context).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                item.setVpnPing((int) ping);
                                                // The item is passed as the payload, so only this
                                                // row is rebound. Its row is looked up again,
                                                // since removals shift later positions.
                                                int currentPosition = list.indexOf(item);
                                                if (currentPosition >= 0) {
                                                    notifyItemChanged(currentPosition, item);
                                                }
                                            }
                                        });
                                    }
                                }));
                    }
                } else {
                    // Without an IP address no ping is queued, and the dark gray set here replaces
                    // the color checkPing chose.
                    mViewHolder.textViewVpnPing.setTextColor(ContextCompat.getColor(context, R.color.color_app_gray_dark));
                }

                mViewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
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
     * Load-more and retry requests are passed straight to the listener, and with no listener they
     * do nothing.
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
     * Sets the ping text and its color. For rows of level 1 or below, and for higher levels when
     * the user's VIP level is 2 or more, a ping up to 300 ms is green, up to 800 is orange, and
     * above that is red. A higher level with VIP below 2 is gray. A ping of zero or below then
     * overrides both, showing gray timeout text. For example, 350 gives orange "350" in the ms
     * string.
     */
    private void checkPing(int ping, NationalChildVPNModel item, RegularFontTextView textViewVpnPing) {
        int userVip = baseManager.getUserMemberVip();
        if (ParseUtil.parseInt(item.getVlevel()) <= 1) {
            if (ping <= 300) {
                textViewVpnPing.setTextColor(ContextCompat.getColor(context, R.color.color_green_A400));
            } else if (ping <= 800) {
                textViewVpnPing.setTextColor(ContextCompat.getColor(context, R.color.color_orange_A400));
            } else {
                textViewVpnPing.setTextColor(ContextCompat.getColor(context, R.color.color_red_A400));
            }
        } else {
            if (userVip < 2) {
                textViewVpnPing.setTextColor(ContextCompat.getColor(context, R.color.color_gray));
            } else {
                if (ping <= 300) {
                    textViewVpnPing.setTextColor(ContextCompat.getColor(context, R.color.color_green_A400));
                } else if (ping <= 800) {
                    textViewVpnPing.setTextColor(ContextCompat.getColor(context, R.color.color_orange_A400));
                } else {
                    textViewVpnPing.setTextColor(ContextCompat.getColor(context, R.color.color_red_A400));
                }
            }
        }

        if (ping <= 0) {
            textViewVpnPing.setTextColor(ContextCompat.getColor(context, R.color.color_gray));
            textViewVpnPing.setText(context.getString(R.string.__t_vpn_location_vpn_time_out));
        } else {
            textViewVpnPing.setText(context.getString(R.string.__t_vpn_location_vpn_location_ms, String.valueOf(ping)));
        }
    }

    /**
     * Marks the row at position as loading and redraws it, so bindView swaps the heart for the
     * spinner. The flag is set only when that row's nation key matches the item's, ignoring case,
     * but the row is redrawn either way.
     */
    public void showLoading(NationalChildVPNModel item, int position) {
        if (!ValidUtil.isEmpty(item) && !ValidUtil.isEmpty(list)) {
            if (!ValidUtil.isEmpty(list) && list.get(position).getNationKey().equalsIgnoreCase(item.getNationKey())) {
                list.get(position).setLoading(true);
            }
            notifyItemChanged(position);
        }
    }

    /**
     * Clears the loading flag under the same nation-key check as showLoading, restoring the heart
     * on redraw.
     */
    public void hideLoading(NationalChildVPNModel item, int position) {
        if (!ValidUtil.isEmpty(item) && !ValidUtil.isEmpty(list)) {
            if (!ValidUtil.isEmpty(list) && list.get(position).getNationKey().equalsIgnoreCase(item.getNationKey())) {
                list.get(position).setLoading(false);
            }
            notifyItemChanged(position);
        }
    }


    /**
     * For a row whose nation key matches, clears loading, flips the flag (1 becomes 0, any other
     * value becomes 1) and removes the row from this list. A full refresh follows because the
     * removal shifts every later position.
     */
    public void updateFavorite(NationalChildVPNModel item, int position) {
        if (!ValidUtil.isEmpty(item) && !ValidUtil.isEmpty(list)) {
            if (!ValidUtil.isEmpty(list) && list.get(position).getNationKey().equalsIgnoreCase(item.getNationKey())) {
                list.get(position).setLoading(false);
                list.get(position).setFavorite(item.getFavorite() == 1 ? 0 : 1);
                list.remove(position);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the adapter's list with the given one and redraws every row from the new models.
     */
    public void updateBusy(List<NationalChildVPNModel> list) {
        setList(list);
        notifyDataSetChanged();
    }

    /**
     * Holds the views of one row. The fields are package-visible so the generated binding class
     * can assign and clear them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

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

        public ViewHolder(View view) {
            super(view);
            // ButterKnife finds the matching _ViewBinding class and fills the annotated fields
            // from this row's view.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks the hosting screen implements. Every call from the adapter checks for a null
     * listener first.
     */
    public interface OnClickListener {
        void onClickFavorite(NationalChildVPNModel model, int position);

        void onClickVpnModel(NationalChildVPNModel model, int position);

        void loadMoreItems();

        void retryItems();
    }

}
