package com.cyvomex.android.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvomex.android.R;
import com.cyvomex.android.modules.main.model.NationalVPNModel;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.utils.MediaUtil;
import com.lib.utils.ValidUtil;
import com.lib.widget.VerticalLoadMoreRecyclerViewAdapter;
import com.lib.widget.imageview.CircleImageView;

/**
 * The type National VPN adapter.
 */
public class NationalVpnAdapter extends VerticalLoadMoreRecyclerViewAdapter<NationalVPNModel> {

    /**
     * May be null; the click handler checks it before every call, so rows stay tappable without a
     * listener.
     */
    private OnClickListener onClickListener;

    /**
     * Instantiates a new National VPN adapter.
     *
     * @param context the context
     * @param onClickListener   the onClickListener
     */
    public NationalVpnAdapter(Context context,OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder createView(Context context, ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_national_vpn, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, NationalVPNModel item, int position) {
        // Items ValidUtil treats as empty are skipped, so a reused holder keeps whatever it last
        // displayed.
        if (!ValidUtil.isEmpty(item)) {
            ViewHolder itemViewHolder = (ViewHolder) holder;

            // Set on every bind because holders are reused across rows.
            itemViewHolder.imageViewVpn.setVisibility(View.VISIBLE);
            itemViewHolder.textViewVpnName.setText(item.getNationName());

            MediaUtil.loadPicassoImg(context, item.getIconRound(),itemViewHolder.imageViewVpn);

            // A new listener replaces the old one on each bind, and it reports the item and
            // position captured at bind time.
            itemViewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onClickListener!=null){
                        onClickListener.onClickVpnModel(item,position);
                    }
                }
            });
        }
    }

    /**
     * No paging: nothing is fetched when the end of the list is reached.
     */
    @Override
    public void loadMoreItems() {

    }

    /**
     * The type View holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The Image view vpn.
         */
        @BindView(R.id.image_view_vpn)
        CircleImageView imageViewVpn;
        /**
         * The Text view vpn name.
         */
        @BindView(R.id.text_view_vpn_name)
        RegularFontTextView textViewVpnName;
        /**
         * The Image view more.
         */
        @BindView(R.id.image_view_more)
        AppCompatImageView imageViewMore;
        /**
         * The linearLayout
         */
        @BindView(R.id.linear_layout)
        LinearLayout linearLayout;

        /**
         * Instantiates a new View holder.
         *
         * @param itemView the item view
         */
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView, so a layout without one of these ids fails
            // when the row is created.
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Retry does nothing; the list is only replaced through setList.
     */
    @Override
    public void retryItems() {

    }

    /**
     * The interface On click listener.
     */
    public interface OnClickListener{
        /**
         * On click vpn model.
         *
         * @param model    the model
         * @param position the position
         */
        void onClickVpnModel(NationalVPNModel model, int position);
    }
}
