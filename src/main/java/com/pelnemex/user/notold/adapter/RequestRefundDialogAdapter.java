/*
 * Lists refund reasons from a string array and lets the user pick one by tapping a row. Each tap
 * swaps the check icon: the icon of the last picked row goes back to unchosen, the tapped row
 * shows chosen, and the row position goes to the AdapterListener. Only the last picked icon is
 * remembered, so the adapter keeps one row marked at a time, and the caller maps the position back
 * to a reason in its own array.
 */
package com.pelnemex.user.notold.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.interfaces.AdapterListener;
import com.pelnemex.user.notold.utils.StringUtil;

/**
 * 描述：
 * 退款理由
 * -------------------------------
 */
public class RequestRefundDialogAdapter extends RecyclerView.Adapter
{
    private Activity context;
    private String[] list;
    private AdapterListener listener;
    /**
     * Null until the first tap; after that it always points at the icon of the row picked most
     * recently.
     */
    private ImageView lastIvReason;     //点击列表时，在此保存上一条选中的图标，供还原使用

    public RequestRefundDialogAdapter(Activity context, String[] list, AdapterListener listener)
    {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_request_refund_dialog_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position)
    {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Holders are not recycled, so the remembered icon keeps belonging to the row that was
        // picked.
        myViewHolder.setIsRecyclable(false);
        myViewHolder.tvReasonName.setText(StringUtil.isStrNullToStr(list[position]));

        myViewHolder.rlReason.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // For example, tapping row 2 and then row 4 resets the icon of row 2, marks row 4
                // and reports 4; tapping the same row twice resets and then marks that same icon
                // again.
                if (lastIvReason != null)//不是第一次点击时
                {
                    lastIvReason.setImageDrawable(context.getResources().getDrawable(R.mipmap.digndan_choose));
                }
                myViewHolder.ivReason.setImageDrawable(context.getResources().getDrawable(R.mipmap.dingdan_choose_pre));
                lastIvReason = myViewHolder.ivReason;

                // Only the index is reported, so the caller must read the reason text from the
                // same array it passed in.
                listener.position(position);
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return list.length;
    }

    private class MyViewHolder extends RecyclerView.ViewHolder
    {
        TextView tvReasonName;
        ImageView ivReason;
        RelativeLayout rlReason;

        public MyViewHolder(@NonNull View itemView)
        {
            super(itemView);
            tvReasonName = itemView.findViewById(R.id.tv_reason_name);
            ivReason = itemView.findViewById(R.id.iv_reason);
            rlReason = itemView.findViewById(R.id.rl_reason);
        }
    }
}
