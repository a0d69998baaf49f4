/*
 * Lists saved transfer accounts with name, phone and a default marker. The edit button opens
 * AddTransAccountActivity for that account through startActivityForResult with request code 100.
 * Tapping the row instead hands the account back to the hosting activity's caller with result code
 * 200 and finishes that activity.
 */
package com.pelnemex.user.notold.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.transfer.AddTransAccountActivity;
import com.pelnemex.user.notold.bean.TransAccount;
import com.pelnemex.user.notold.utils.StringUtil;

import java.util.ArrayList;

public class TransAccountRcAdapter extends RecyclerView.Adapter {

    private Activity context;
    private ArrayList<TransAccount.DataBean.InfosBean> list;

    public TransAccountRcAdapter(Activity context, ArrayList<TransAccount.DataBean.InfosBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_trans_account_num_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Holders are not reused for other positions, so each item's click listeners keep the
        // position they were bound with.
        myViewHolder.setIsRecyclable(false);

        myViewHolder.tvName.setText(StringUtil.isStrNullToStr(list.get(position).getName()));
        myViewHolder.tvNum.setText("手机号 "+StringUtil.isStrNullToStr(list.get(position).getPhone()));
        // Both branches set the marker's visibility, so each row shows it only when the account is
        // the default.
        if (list.get(position).isDefaultX())
            myViewHolder.ivDefault.setVisibility(View.VISIBLE);
        else
            myViewHolder.ivDefault.setVisibility(View.GONE);

        myViewHolder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AddTransAccountActivity.class);
                // Both paths use the extra key "address_info".
                intent.putExtra("address_info", list.get(position));
                // The hosting activity gets request code 100 in onActivityResult when the editor
                // returns.
                context.startActivityForResult(intent, 100);
            }
        });

        myViewHolder.rlItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("address_info", list.get(position));
                // The result code is 200 rather than RESULT_OK, so the caller must check for 200
                // to read the returned account.
                context.setResult(200, intent);
                context.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's views from layout_trans_account_num_item; rlItems is the whole-row tap
     * target.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvName, tvNum, tvEdit;
        ImageView ivDefault, ivIcon;
        RelativeLayout rlItems;

        public MyViewHolder(View v) {
            super(v);

            tvNum = v.findViewById(R.id.tv_num);
            tvName = v.findViewById(R.id.tv_name);
            tvEdit = v.findViewById(R.id.tv_edit);
            ivDefault = v.findViewById(R.id.iv_default);
            ivIcon = v.findViewById(R.id.iv_icon);
            rlItems = v.findViewById(R.id.rl_item);
        }
    }
}
