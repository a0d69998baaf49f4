/*
 * Lists detail records in layout_fishdetail_item, with the reason, date and an amount signed "+"
 * in dark text when the type is 1, otherwise "-" in color_F45F59. It shares its row layout with
 * DaDetailRcAdapter but sets no click handling. The list reference is kept as passed.
 */
package com.pelnemex.user.notold.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.bean.FishDetailsBean;
import com.pelnemex.user.notold.utils.StringUtil;

import java.util.ArrayList;

public class FishDetailRcAdapter extends RecyclerView.Adapter {
    private Activity context;
    /**
     * The constructor replaces this empty list with the caller's list.
     */
    private ArrayList<FishDetailsBean.DataBean.ListBean> list = new ArrayList<FishDetailsBean.DataBean.ListBean>();

    public FishDetailRcAdapter(Activity context, ArrayList<FishDetailsBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_fishdetail_item, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder holder1 = (MyViewHolder) holder;
        // Keeps the holder out of the recycle pool, so the sign and color set below stay with this
        // row.
        holder1.setIsRecyclable(false);
        holder1.tvTitle.setText(StringUtil.isStrNullToStr(list.get(position).getReason()));
        holder1.tvTime.setText(StringUtil.isStrNullToStr(list.get(position).getDate()));
        // Only type 1 counts as a credit; every other type, including 2, is shown as a debit.
        if (list.get(position).getType() == 1) {
            holder1.tvGold.setText("+" + StringUtil.isStrNullToStr(list.get(position).getAmount()));
            holder1.tvGold.setTextColor(context.getResources().getColor(R.color.color_333333));
        } else {
            holder1.tvGold.setText("-" + StringUtil.isStrNullToStr(list.get(position).getAmount()));
            holder1.tvGold.setTextColor(context.getResources().getColor(R.color.color_F45F59));

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Caches the title, time and amount views once per holder.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle, tvTime, tvGold;

        public MyViewHolder(View inflate) {
            super(inflate);
            tvTitle = inflate.findViewById(R.id.tv_title);
            tvTime = inflate.findViewById(R.id.tv_time);
            tvGold = inflate.findViewById(R.id.tv_gold);
        }
    }
}
