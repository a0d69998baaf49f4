/*
 * Wires InviteGoodFriendActivity's bound fields to views found under a source view, and routes
 * clicks on iv_tight and iv_left to the activity's onClick. unbind reverses all of this exactly
 * once.
 */
package com.pelnemex.user.notold.activity.token_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnemex.user.notold.R;

public class InviteGoodFriendActivity_ViewBinding implements Unbinder {
    private InviteGoodFriendActivity target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View view6cb;
    private View view755;

    /**
     * Uses the window's decor view as the search root, so it must run after the activity's content
     * view is set.
     */
    @UiThread
    public InviteGoodFriendActivity_ViewBinding(InviteGoodFriendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteGoodFriendActivity_ViewBinding(final InviteGoodFriendActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent. The description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_tight, "field 'ivTight' and method 'onClick'");
        target.ivTight = Utils.castView(view, R.id.iv_tight, "field 'ivTight'", ImageView.class);
        view6cb = view;
        // The debouncing listener filters out rapid repeat taps, so a double tap calls onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
        target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
        target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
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
        InviteGoodFriendActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields and listeners means the views no longer reach the activity through
        // these references.
        target.ivTight = null;
        target.tvTitle = null;
        target.tvInviteCode = null;
        target.ivCode = null;
        target.rlAll = null;

        view6cb.setOnClickListener(null);
        view6cb = null;
        view755.setOnClickListener(null);
        view755 = null;
    }
}
