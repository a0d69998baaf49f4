package com.pelnemex.user.notold.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.pelnemex.user.notold.R;

/**
 * 底部弹窗: the layout is inflated at once, shown full width at the bottom of the screen.
 */
public class ButtomDialogView extends Dialog {

    private View view;

    /**
     * @param isCancelable     点击弹窗外部是否关闭
     * @param isBackCancelable 返回键是否关闭
     */
    public ButtomDialogView(Context context, int layoutRes, boolean isCancelable, boolean isBackCancelable) {
        super(context, R.style.DialogTheme);
        view = LayoutInflater.from(context).inflate(layoutRes, null);
        setContentView(view);
        setCancelable(isBackCancelable);
        setCanceledOnTouchOutside(isCancelable);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    //弹窗的根布局
    public View getView() {
        return view;
    }
}
