/*
 * Lists transfer records in layout_fishdetail_item, with the reason, date and a signed amount: "+"
 * in dark text when the type is 2, otherwise "-" in color_F45F59. Tapping a row casts the context
 * to FishDetailsActivity and passes the whole record, cast to Serializable, to activityPageChanges
 * to open TransferSuccessActivity. The host must therefore be a FishDetailsActivity, and each
 * record must be Serializable, or the click throws ClassCastException.
 */
package com.pelnemex.user.notold.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.token_activity.FishDetailsActivity;
import com.pelnemex.user.notold.activity.transfer.TransferSuccessActivity;
import com.pelnemex.user.notold.bean.DaInfo;
import com.pelnemex.user.notold.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class DaDetailRcAdapter extends RecyclerView.Adapter {
    /**
     * Cast to FishDetailsActivity in the row click handler; it also supplies the colors.
     */
    private Activity context;
    /**
     * The constructor replaces this empty list with the caller's list.
     */
    private ArrayList<DaInfo.DataBean.ListBean> list = new ArrayList<DaInfo.DataBean.ListBean>();

    public DaDetailRcAdapter(Activity context, ArrayList<DaInfo.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same row layout as FishDetailRcAdapter, whose rl_item serves here as the tap
        // target.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_fishdetail_item, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder holder1 = (MyViewHolder) holder;
        // Keeps the holder out of the recycle pool, so the sign, color and click handler stay with
        // this row.
        holder1.setIsRecyclable(false);
        holder1.tvTitle.setText(StringUtil.isStrNullToStr(list.get(position).getReason()));
        holder1.tvTime.setText(StringUtil.isStrNullToStr(list.get(position).getDate()));
        // Type 2 is the credit case here, whereas FishDetailRcAdapter treats type 1 as credit; any
        // other type is a debit.
        if (list.get(position).getType() == 2) {
            holder1.tvGold.setText("+" + StringUtil.isStrNullToStr(list.get(position).getAmount()));
            holder1.tvGold.setTextColor(context.getResources().getColor(R.color.color_333333));
        } else {
            holder1.tvGold.setText("-" + StringUtil.isStrNullToStr(list.get(position).getAmount()));
            holder1.tvGold.setTextColor(context.getResources().getColor(R.color.color_F45F59));

        }
        // The handler uses the position captured at bind time to pick the record it sends.
        holder1.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FishDetailsActivity)context).activityPageChanges(TransferSuccessActivity.class,(Serializable)list.get(position),false);

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Caches the three text views and the clickable row container.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle, tvTime, tvGold;
        private RelativeLayout rl_item;

        public MyViewHolder(View inflate) {
            super(inflate);
            tvTitle = inflate.findViewById(R.id.tv_title);
            tvTime = inflate.findViewById(R.id.tv_time);
            tvGold = inflate.findViewById(R.id.tv_gold);
            rl_item = inflate.findViewById(R.id.rl_item);
        }
    }
}
