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
import com.pelnemex.user.notold.activity.account_number.AddAccountNumActivity;
import com.pelnemex.user.notold.base.BaseActivity;
import com.pelnemex.user.notold.bean.AccountNumBean;
import com.pelnemex.user.notold.utils.StringUtil;

import java.util.List;

/**
 * List of the user's payee accounts (Alipay or bank card). With click "2" a row tap hands that
 * account back to the screen that asked for one; the edit link opens it in AddAccountNumActivity.
 */
public class AccountNumRcAdapter extends RecyclerView.Adapter {

    private Activity context;
    private List<AccountNumBean.DataBean.ListBean> list;
    /**
     * "1" manage, "2" pick; anything else (e.g. "null") is treated as manage.
     */
    private String click;

    public AccountNumRcAdapter(Activity context, List<AccountNumBean.DataBean.ListBean> list, String click) {
        this.context = context;
        this.list = list;
        this.click = click;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_account_num_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.setIsRecyclable(false);

        final AccountNumBean.DataBean.ListBean bean = list.get(position);
        myViewHolder.tvName.setText(StringUtil.isStrNullToStr(bean.getName()));
        // Type 1 is Alipay; every other type is a bank card, shown with its bank name.
        if (bean.getType() == 1) {
            myViewHolder.ivIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.zhanghu_list_zfb));
            myViewHolder.tvNum.setText(StringUtil.isStrNullToStr(bean.getAccount()));
        } else {
            myViewHolder.ivIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.zhanghao_list_card));
            myViewHolder.tvNum.setText(StringUtil.isStrNullToStr(bean.getBank()) + " " + StringUtil.isStrNullToStr(bean.getAccount()));
        }
        if (bean.isIs_default())
            myViewHolder.ivDefault.setVisibility(View.VISIBLE);
        else
            myViewHolder.ivDefault.setVisibility(View.GONE);

        myViewHolder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AddAccountNumActivity.class);
                // AddAccountNumActivity reads the account to edit from "address_info" and the list's
                // account type from "account_type", the same value the add button passes on.
                intent.putExtra("address_info", bean);
                intent.putExtra("account_type", String.valueOf(((BaseActivity) context).getMapData("account_type")));
                // The edit screen answers 200 for request 100, and the list then reloads.
                context.startActivityForResult(intent, 100);
            }
        });

        myViewHolder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("2".equals(click)) {
                    Intent intent = new Intent();
                    intent.putExtra("address_info", bean);
                    context.setResult(200, intent);
                    context.finish();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvName, tvNum, tvEdit;
        ImageView ivDefault, ivIcon;
        RelativeLayout rlItem;

        public MyViewHolder(View v) {
            super(v);

            tvNum = v.findViewById(R.id.tv_num);
            tvName = v.findViewById(R.id.tv_name);
            tvEdit = v.findViewById(R.id.tv_edit);
            ivDefault = v.findViewById(R.id.iv_default);
            ivIcon = v.findViewById(R.id.iv_icon);
            rlItem = v.findViewById(R.id.rl_item);
        }
    }
}
