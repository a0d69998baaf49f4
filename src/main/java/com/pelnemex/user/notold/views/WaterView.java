package com.pelnemex.user.notold.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelnemex.user.notold.bean.GoldBean;
import com.pelnemex.user.notold.bean.WaterGetInterface;
import com.pelnemex.user.notold.interfaces.WaterInterface;

import java.util.ArrayList;

/**
 * The home page's collectable balls: one round label per ListBean, showing its amount, laid out at
 * spread positions. A tap hands the ball and its bean to WaterGetInterface.getWater, and no other
 * tap is passed on until updateWater or setIsfinish ends that collect. updateWater removes the
 * ball, reports its amount through WaterInterface.notifyView, and calls UpdateBall once no ball
 * is left.
 */
public class WaterView extends FrameLayout {

    /**
     * Ball positions as fractions of the free width and height; balls past the last slot start
     * over from the first.
     */
    private static final float[][] SLOTS = {
            {0.1f, 0.3f}, {0.5f, 0.05f}, {0.9f, 0.3f}, {0.3f, 0.55f}, {0.7f, 0.55f},
            {0.05f, 0.95f}, {0.5f, 0.95f}, {0.95f, 0.95f}, {0.25f, 0.05f}, {0.75f, 0.05f}};
    private static final int BALL_SIZE_DP = 52;

    private final ArrayList<GoldBean.DataBean.ListBean> waters = new ArrayList<>();
    private WaterInterface waterInterface;
    private WaterGetInterface waterGetInterface;
    /**
     * True from a tap until the collect ends; taps are ignored meanwhile.
     */
    private boolean isCollecting;

    public WaterView(Context context) {
        super(context);
    }

    public WaterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWaterInterface(WaterInterface waterInterface) {
        this.waterInterface = waterInterface;
    }

    public void setWaterGetInterface(WaterGetInterface waterGetInterface) {
        this.waterGetInterface = waterGetInterface;
    }

    public void setWaters(ArrayList<GoldBean.DataBean.ListBean> list) {
        waters.clear();
        waters.addAll(list);
        removeAllViews();
        for (GoldBean.DataBean.ListBean bean : waters) {
            addView(createBall(bean));
        }
    }

    /**
     * Ends a collect without removing any ball, so taps are passed on again.
     */
    public void setIsfinish() {
        isCollecting = false;
    }

    public void updateWater(boolean sound, View view, GoldBean.DataBean.ListBean bean) {
        isCollecting = false;
        if (view == null || bean == null) {
            return;
        }
        if (sound) {
            view.playSoundEffect(SoundEffectConstants.CLICK);
        }
        removeView(view);
        waters.remove(bean);
        if (waterInterface != null) {
            waterInterface.notifyView(Double.parseDouble(bean.getAmount()));
            if (waters.isEmpty()) {
                waterInterface.UpdateBall();
            }
        }
    }

    private TextView createBall(final GoldBean.DataBean.ListBean bean) {
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BALL_SIZE_DP,
                getResources().getDisplayMetrics());
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.parseColor("#F5B400"));
        TextView ball = new TextView(getContext());
        ball.setLayoutParams(new LayoutParams(size, size));
        ball.setBackground(background);
        ball.setGravity(Gravity.CENTER);
        ball.setTextColor(Color.parseColor("#4A3000"));
        ball.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        ball.setText(bean.getAmount());
        ball.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isCollecting && waterGetInterface != null) {
                    isCollecting = true;
                    waterGetInterface.getWater(v, bean);
                }
            }
        });
        return ball;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left - getPaddingLeft() - getPaddingRight();
        int height = bottom - top - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float[] slot = SLOTS[i % SLOTS.length];
            int childLeft = getPaddingLeft() + (int) (slot[0] * Math.max(0, width - child.getMeasuredWidth()));
            int childTop = getPaddingTop() + (int) (slot[1] * Math.max(0, height - child.getMeasuredHeight()));
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
        }
    }
}
