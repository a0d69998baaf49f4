/*
 * Wires RealNameAuthActivity's bound fields to views found under a source view, including the
 * plain underline views viewRealName and viewIdCard. Clicks on tv_commit and iv_left are routed to
 * the activity's onClick. unbind clears every field and listener exactly once.
 */
package com.pelnemex.user.notold.activity.token_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnemex.user.notold.R;

public class RealNameAuthActivity_ViewBinding implements Unbinder {
    private RealNameAuthActivity target;

    /**
     * The two clickable views are kept so that unbind can detach their listeners.
     */
    private View view72b;
    private View view755;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set.
     */
    @UiThread
    public RealNameAuthActivity_ViewBinding(RealNameAuthActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RealNameAuthActivity_ViewBinding(final RealNameAuthActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
        // The underline views are bound as plain View with no cast, matching their field type.
        target.viewRealName = Utils.findRequiredView(source, R.id.view_real_name, "field 'viewRealName'");
        target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
        target.viewIdCard = Utils.findRequiredView(source, R.id.view_id_card, "field 'viewIdCard'");
        // tv_commit is both a bound field and a click target, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        view72b = view;
        // The debouncing listener filters out rapid repeat taps, so a double tap on submit calls
        // onClick, and the presenter, once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
        view755 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RealNameAuthActivity target = this.target;
        // A second unbind throws, because target is set to null right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etRealName = null;
        target.viewRealName = null;
        target.etIdCard = null;
        target.viewIdCard = null;
        target.tvCommit = null;
        target.ivLoading = null;

        // The listeners are removed so the views no longer hold references back to the activity.
        view72b.setOnClickListener(null);
        view72b = null;
        view755.setOnClickListener(null);
        view755 = null;
    }
}
