/*
 * Shows the refund timeline for one refund request, one row per step with its text and date, using
 * the logistics row layout. A row whose text contains "退款中" gets a black dot and dark text, and
 * every other row gets a gray dot and lighter text, which makes the in-progress step stand out.
 * The list is held by reference and read on every bind.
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
import com.pelnemex.user.notold.bean.RefundDetailBean;
import com.pelnemex.user.notold.utils.StringUtil;

import java.util.ArrayList;

/**
 * 退货列表
 * -------------------------------
 */
public class ReturnRefundListRcAdapter extends RecyclerView.Adapter
{
    private Activity context;
    private ArrayList<RefundDetailBean.DataBean.TimelineBean> list;

    public ReturnRefundListRcAdapter(Activity context, ArrayList<RefundDetailBean.DataBean.TimelineBean> list)
    {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType)
    {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_logistics_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.setIsRecyclable(false);
        // Missing text and dates are shown through StringUtil.isStrNullToStr instead of being
        // passed to setText directly.
        myViewHolder.tvCnt.setText(StringUtil.isStrNullToStr(list.get(position).getContent()));
        myViewHolder.tvTime.setText(StringUtil.isStrNullToStr(list.get(position).getDate()));

        // This is a substring test, so any step text that contains "退款中" gets highlighted,
        // wherever it appears in that text.
        if (list.get(position).getContent().indexOf("退款中") != -1)//正在退款处
        {
            myViewHolder.viewPoint.setBackground(context.getResources().getDrawable(R.drawable.border_black_circle));
            myViewHolder.tvCnt.setTextColor(context.getResources().getColor(R.color.color_333333));
            myViewHolder.tvTime.setTextColor(context.getResources().getColor(R.color.color_333333));
        } else
        {
            myViewHolder.viewPoint.setBackground(context.getResources().getDrawable(R.drawable.border_gray_circle));
            myViewHolder.tvCnt.setTextColor(context.getResources().getColor(R.color.color_777777));
            myViewHolder.tvTime.setTextColor(context.getResources().getColor(R.color.color_777777));
        }
    }

    @Override
    public int getItemCount()
    {
        // An empty timeline gives zero rows, so the list simply stays blank.
        return list.size();
    }

    /**
     * Caches the dot, text and time views of one timeline row once per inflation.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder
    {
        View viewPoint;
        TextView tvCnt;
        TextView tvTime;

        public MyViewHolder(@NonNull View itemView)
        {
            super(itemView);
            viewPoint = itemView.findViewById(R.id.view_point);
            tvCnt = itemView.findViewById(R.id.tv_cnt);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
