/*
 * Shows a list of logistics trace entries in a RecyclerView, one row per entry, each with its
 * station text and time. The caller passes the Activity and the trace list. Each row inflates
 * layout_logistics_item, MyViewHolder caches the row's dot, text and time views, and
 * onBindViewHolder fills and colours them. Entries whose station text contains the marker string
 * get a blue dot and blue text; every other entry, including one with null station text, gets
 * gray.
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
import com.pelnemex.user.notold.bean.LogisticsBean;
import com.pelnemex.user.notold.utils.StringUtil;

import java.util.ArrayList;

public class LogisticsListRcAdapter extends RecyclerView.Adapter {
    /**
     * Used only to look up drawables and colours while binding rows.
     */
    private Activity context;
    /**
     * Kept by reference as the constructor received it, and getItemCount reads its size on every
     * call, so the caller must notify the adapter after changing the list.
     */
    private ArrayList<LogisticsBean.DataBean.TracesBean> list;

    public LogisticsListRcAdapter(Activity context, ArrayList<LogisticsBean.DataBean.TracesBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_logistics_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder myViewHolder, final int position) {
        final MyViewHolder viewHolder = (MyViewHolder) myViewHolder;
        // Keeps this holder out of the recycle pool, so the row styled below is not handed on to
        // another position.
        viewHolder.setIsRecyclable(false);
        // Both texts pass through StringUtil.isStrNullToStr before setText; the check below still
        // reads the raw station value, which is why it tests for null itself.
        viewHolder.tvCnt.setText(StringUtil.isStrNullToStr(list.get(position).getAcceptStation()));
        viewHolder.tvTime.setText(StringUtil.isStrNullToStr(list.get(position).getAcceptTime()));

        // Signed-for entries are highlighted
        if (list.get(position).getAcceptStation() != null
                && list.get(position).getAcceptStation().indexOf("签收") != -1) {
            // Each branch sets the dot, the text colour and the time colour, so all three views
            // are restyled on every bind.
            viewHolder.viewPoint.setBackground(context.getResources().getDrawable(R.drawable.border_blue_circle));
            viewHolder.tvCnt.setTextColor(context.getResources().getColor(R.color.color_2667E8));
            viewHolder.tvTime.setTextColor(context.getResources().getColor(R.color.color_2667E8));
        } else {
            viewHolder.viewPoint.setBackground(context.getResources().getDrawable(R.drawable.border_gray_circle));
            viewHolder.tvCnt.setTextColor(context.getResources().getColor(R.color.color_777777));
            viewHolder.tvTime.setTextColor(context.getResources().getColor(R.color.color_777777));
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        View viewPoint;
        TextView tvCnt, tvTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            viewPoint = (View) itemView.findViewById(R.id.view_point);
            tvCnt = (TextView) itemView.findViewById(R.id.tv_cnt);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
