/*
 * Butter Knife binding for AgreementWebViewAvtivity. The constructor finds the iv_left, webView
 * and tv_title views under a source view, stores them in the activity's fields, and routes iv_left
 * clicks to the activity's onClick through a debouncing listener. unbind later clears those fields
 * and the listener.
 */
package com.pelnemex.user.notold.agreement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnemex.user.notold.R;

public class AgreementWebViewAvtivity_ViewBinding implements Unbinder {
  private AgreementWebViewAvtivity target;

  private View ivLeftView;

  @UiThread
  public AgreementWebViewAvtivity_ViewBinding(AgreementWebViewAvtivity target) {
    // With no source given, the window decor view is the root searched for the ids, so the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementWebViewAvtivity_ViewBinding(final AgreementWebViewAvtivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // Kept here because unbind nulls target.ivLeft first and still needs this reference to remove
    // the click listener.
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementWebViewAvtivity target = this.target;
    // target doubles as the bound flag, so a second unbind call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.webView = null;
    target.tvTitle = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
