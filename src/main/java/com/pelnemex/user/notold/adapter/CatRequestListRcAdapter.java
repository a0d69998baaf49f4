/*
 * Renders an appeal progress timeline. Each entry's content, stage and date fill one row, and the
 * stage text decides whether the row is drawn dark with a black dot or muted gray with a gray dot.
 * The list reference is kept as passed, and getItemCount reads its size.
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
import com.pelnemex.user.notold.bean.CatRequestProgressBean;
import com.pelnemex.user.notold.utils.StringUtil;

import java.util.ArrayList;

public class CatRequestListRcAdapter extends RecyclerView.Adapter {
    /**
     * Used only to fetch the dot drawables and text colors.
     */
    private Activity context;
    /**
     * Has no default value, so a null list passed in makes getItemCount throw
     * NullPointerException.
     */
    private ArrayList<CatRequestProgressBean.DataBean.TimeLineBean> list;

    public CatRequestListRcAdapter(Activity context, ArrayList<CatRequestProgressBean.DataBean.TimeLineBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cat_request_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder holder1 = (MyViewHolder) holder;
        // Keeps the holder out of the recycle pool, so the colors applied below stay with the row
        // they were bound for.
        holder1.setIsRecyclable(false);
        holder1.tvReason.setText(StringUtil.isStrNullToStr(list.get(position).getContent()));
        // The displayed stage goes through isStrNullToStr, but the color test below reads the raw
        // getStage value.
        holder1.tvStatus.setText(StringUtil.isStrNullToStr(list.get(position).getStage()));
        holder1.tvTime.setText(StringUtil.isStrNullToStr(list.get(position).getDate()));
        // A stage containing "完成" or "处理" gets a black dot and dark text. Any other stage is gray.
        // A null stage is treated as any other stage and is shown gray.
        if (list.get(position).getStage() != null && (list.get(position).getStage().indexOf("完成") != -1 || list.get(position).getStage().indexOf("处理") != -1)) {
            // Each branch sets the dot and all three text colors, so one bind fully overwrites
            // whatever look the row had.
            holder1.viewPoint.setBackground(context.getResources().getDrawable(R.drawable.border_black_circle));
            holder1.tvReason.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder1.tvStatus.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder1.tvTime.setTextColor(context.getResources().getColor(R.color.color_333333));
        } else {
            holder1.viewPoint.setBackground(context.getResources().getDrawable(R.drawable.border_gray_circle));
            holder1.tvReason.setTextColor(context.getResources().getColor(R.color.color_777777));
            holder1.tvStatus.setTextColor(context.getResources().getColor(R.color.color_777777));
            holder1.tvTime.setTextColor(context.getResources().getColor(R.color.color_777777));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the dot view and the three text views of layout_cat_request_item.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {
        View viewPoint;
        TextView tvStatus;
        TextView tvReason;
        TextView tvTime;

        public MyViewHolder(View view) {
            super(view);
            viewPoint = view.findViewById(R.id.view_point);
            tvStatus = view.findViewById(R.id.tv_status);
            tvReason = view.findViewById(R.id.tv_reason);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
