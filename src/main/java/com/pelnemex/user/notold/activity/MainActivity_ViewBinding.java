/*
 * Looks up MainActivity's two required views under a root view and stores them in its fields;
 * unbind() later nulls those fields and the kept target, and can run just once.
 */
package com.pelnemex.user.notold.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.views.ScrollViewPager;

/**
 * Binds MainActivity's pager and bottom navigation. The activity has no click bindings.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Without a root view, the window's decor view is searched, so the activity's content view
    // must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ScrollViewPager.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BottomNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second call hits the check above and throws.
    this.target = null;

    target.vpContent = null;
    target.navigation = null;
  }
}
