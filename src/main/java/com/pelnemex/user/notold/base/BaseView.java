/*
 * Screen contract: supply an AutoDispose converter, report errors, show and hide progress, toast,
 * and check the network.
 */
package com.pelnemex.user.notold.base;

import com.uber.autodispose.AutoDisposeConverter;

public interface BaseView {

     <T> AutoDisposeConverter<T> bindAutoDispose();

    void onError(Object o);

    void showProgress();

    void hiddenProgress();

    void toast(String msg);

    boolean netIsVisible();
}
