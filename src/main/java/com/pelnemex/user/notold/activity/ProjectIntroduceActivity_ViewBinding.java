/*
 * Wires ProjectIntroduceActivity to its layout. The constructor finds the title text view and the
 * left icon inside a source view, assigns the title field and routes clicks on the icon to the
 * activity's onClick. unbind clears the field and the listener again.
 */
package com.pelnemex.user.notold.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnemex.user.notold.R;

public class ProjectIntroduceActivity_ViewBinding implements Unbinder {
    private ProjectIntroduceActivity target;

    private View ivLeftView;

    @UiThread
    public ProjectIntroduceActivity_ViewBinding(ProjectIntroduceActivity target) {
        // With no source view given, the window's decor view is searched, so the layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProjectIntroduceActivity_ViewBinding(final ProjectIntroduceActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is missing, using the quoted text to name the field or
        // method in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
        ivLeftView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectIntroduceActivity target = this.target;
        // Clearing target first means a second unbind throws rather than touching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
    }
}
