/*
 * Binds each team member record to a row of three texts: name, phone and join date. The owner's
 * list is read live, so appended pages show after a notify.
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
import com.pelnemex.user.notold.bean.TeamBean;
import com.pelnemex.user.notold.utils.StringUtil;

import java.util.ArrayList;

/**
 * Team member rows: name, phone and the date the member joined. The list is the screen's own,
 * refilled in place page by page.
 */
public class BallRcAdapter extends RecyclerView.Adapter {

    private Activity context;
    private ArrayList<TeamBean.DataBean.ListBean> list;

    public BallRcAdapter(Activity context, ArrayList<TeamBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ball_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Holders are kept out of reuse, so each row owns its view.
        myViewHolder.setIsRecyclable(false);

        // Each field goes through the same null-to-text helper before display.
        myViewHolder.tvName.setText(StringUtil.isStrNullToStr(list.get(position).getName()));
        myViewHolder.tvPhone.setText(StringUtil.isStrNullToStr(list.get(position).getPhone()));
        myViewHolder.tvTime.setText(StringUtil.isStrNullToStr(list.get(position).getDate()));
    }

    @Override
    public int getItemCount() {
        // Live size of the list the owner keeps appending to.
        return list.size();
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvName, tvPhone, tvTime;

        public MyViewHolder(View v) {
            super(v);

            tvName = v.findViewById(R.id.tv_name);
            tvPhone = v.findViewById(R.id.tv_phone);
            tvTime = v.findViewById(R.id.tv_time);
        }
    }
}
