/*
 * Draws a row of membership tiers from a list of booleans, one per item, where true marks a tier
 * as reached. Positions 0 to 4 each have a fixed label, a reached icon (_pre) and an unreached
 * icon (_unpre). Each item also colours a left and a right connector view: reached items use
 * color_FFE128 and unreached ones color_E7EEFC, with the two ends styled differently. For example,
 * [true, true, false, false, false] shows the first two tiers with _pre icons and yellow
 * connectors and the other three with _unpre icons and pale connectors.
 */
package com.pelnemex.user.notold.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnemex.user.notold.R;

import java.util.ArrayList;

public class StarRcAdapter extends RecyclerView.Adapter {

    private Activity context;
    /**
     * The size of this list sets the item count; only indexes 0 to 4 get a label or any styling.
     */
    private ArrayList<Boolean> booleans;
    private int level;

    public StarRcAdapter(Activity context, ArrayList<Boolean> booleans, int level) {
        this.context = context;
        this.booleans = booleans;
        this.level = level;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_rc_start_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Holders are not reused for other positions, so a view hidden below, such as view_right
        // at position 4, stays as set for that item.
        myViewHolder.setIsRecyclable(false);
        // Labels depend only on the index, not on the flags, so the text for each tier stays
        // fixed.
        if (position == 0) {
            myViewHolder.tv_content.setText("普通用户");
        } else if (position == 1) {
            myViewHolder.tv_content.setText("VIP");
        } else if (position == 2) {
            myViewHolder.tv_content.setText("金牌销售");
        } else if (position == 3) {
            myViewHolder.tv_content.setText("销售主管");
        } else if (position == 4) {
            myViewHolder.tv_content.setText("销售总监");
        }
        if (booleans.get(position)) {
            // The first tier's left connector uses color_FFFFFF, so the track seems to begin at
            // this item.
            if (position == 0) {
                myViewHolder.iv_star.setImageDrawable(context.getResources().getDrawable(R.mipmap.tuandui_ptyh_pre));
                myViewHolder.view_left.setVisibility(View.VISIBLE);
                myViewHolder.view_left.setBackgroundColor(context.getResources().getColor(R.color.color_FFFFFF));
                myViewHolder.view_right.setBackgroundColor(context.getResources().getColor(R.color.color_FFE128));
            }
            // Middle reached tiers, 1 to 3, colour both connectors with the highlight colour,
            // which joins them to their neighbours.
            if (position == 1) {
                myViewHolder.iv_star.setImageDrawable(context.getResources().getDrawable(R.mipmap.tuandui_vip_pre));
                myViewHolder.view_left.setVisibility(View.VISIBLE);
                myViewHolder.view_left.setBackgroundColor(context.getResources().getColor(R.color.color_FFE128));
                myViewHolder.view_right.setBackgroundColor(context.getResources().getColor(R.color.color_FFE128));
            }
            if (position == 2) {
                myViewHolder.iv_star.setImageDrawable(context.getResources().getDrawable(R.mipmap.tuandui_jpxs_pre));
                myViewHolder.view_left.setVisibility(View.VISIBLE);
                myViewHolder.view_left.setBackgroundColor(context.getResources().getColor(R.color.color_FFE128));
                myViewHolder.view_right.setBackgroundColor(context.getResources().getColor(R.color.color_FFE128));
            }
            if (position == 3) {
                myViewHolder.iv_star.setImageDrawable(context.getResources().getDrawable(R.mipmap.tuandui_xszg_pre));
                myViewHolder.view_left.setVisibility(View.VISIBLE);
                myViewHolder.view_left.setBackgroundColor(context.getResources().getColor(R.color.color_FFE128));
                myViewHolder.view_right.setBackgroundColor(context.getResources().getColor(R.color.color_FFE128));
            }
            // The last reached tier hides its right connector, so the track ends at this item.
            if (position == 4) {
                myViewHolder.iv_star.setImageDrawable(context.getResources().getDrawable(R.mipmap.tuandui_xszj_pre));
                myViewHolder.view_left.setVisibility(View.VISIBLE);
                myViewHolder.view_left.setBackgroundColor(context.getResources().getColor(R.color.color_FFE128));
                myViewHolder.view_right.setVisibility(View.GONE);
            }
        } else {
            // There is no case for position 0 when it is false, so that item keeps the inflated
            // layout's icon and connector colours.
            if (position == 1) {
                myViewHolder.iv_star.setImageDrawable(context.getResources().getDrawable(R.mipmap.tuandui_vip_unpre));
                myViewHolder.view_left.setVisibility(View.VISIBLE);
                myViewHolder.view_left.setBackgroundColor(context.getResources().getColor(R.color.color_E7EEFC));
                myViewHolder.view_right.setBackgroundColor(context.getResources().getColor(R.color.color_E7EEFC));
            }
            if (position == 2) {
                myViewHolder.iv_star.setImageDrawable(context.getResources().getDrawable(R.mipmap.tuandui_jpxs_unpre));
                myViewHolder.view_left.setVisibility(View.VISIBLE);
                myViewHolder.view_left.setBackgroundColor(context.getResources().getColor(R.color.color_E7EEFC));
                myViewHolder.view_right.setBackgroundColor(context.getResources().getColor(R.color.color_E7EEFC));
            }
            if (position == 3) {
                myViewHolder.iv_star.setImageDrawable(context.getResources().getDrawable(R.mipmap.tuandui_xszg_unpre));
                myViewHolder.view_left.setVisibility(View.VISIBLE);
                myViewHolder.view_left.setBackgroundColor(context.getResources().getColor(R.color.color_E7EEFC));
                myViewHolder.view_right.setBackgroundColor(context.getResources().getColor(R.color.color_E7EEFC));
            }
            // The last unreached tier keeps its right connector visible but in color_FFFFFF, and
            // makes it visible again in case the layout hides it.
            if (position == 4) {
                myViewHolder.iv_star.setImageDrawable(context.getResources().getDrawable(R.mipmap.tuandui_xszj_unpre));
                myViewHolder.view_left.setVisibility(View.VISIBLE);
                myViewHolder.view_left.setBackgroundColor(context.getResources().getColor(R.color.color_E7EEFC));
                myViewHolder.view_right.setVisibility(View.VISIBLE);
                myViewHolder.view_right.setBackgroundColor(context.getResources().getColor(R.color.color_FFFFFF));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Item count follows the flags list, so a list longer than five draws extra items with no
        // label or styling.
        return booleans.size();
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {

        View view_left, view_right;
        ImageView iv_star;
        TextView tv_content;

        public MyViewHolder(View v) {
            super(v);

            view_left = v.findViewById(R.id.view_left);
            view_right = v.findViewById(R.id.view_right);
            iv_star = v.findViewById(R.id.iv_star);
            tv_content = v.findViewById(R.id.tv_content);
        }
    }
}
