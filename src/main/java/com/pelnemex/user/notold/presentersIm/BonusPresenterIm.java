/*
 * Loads bonus detail pages into a pull-to-refresh layout. Each call ends the matching refresh or
 * load-more state on every exit. A refresh sets the shared page counter to 1, and a load-more
 * raises it before the request is sent. Every outcome other than ec 0 with data, including a
 * transport failure, calls restorePage, which undoes that load-more step. Error codes 27000 to
 * 27002 go to onError, other non-zero codes show the server message, and a transport failure
 * always shows the generic server-error toast rather than the model's message.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.BonusBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.BonusModelIm;

public class BonusPresenterIm extends BasePresenter<MainContract.BonusView> implements MainContract.BonusPresenter {

    /**
     * Model that fetches one page of bonus details.
     */
    private MainContract.BonusModel model = new BonusModelIm();

    /**
     * 1-based page number: 1 after a refresh, plus one per successful load-more, for example 1, 2, 3 after a
     * refresh and two load-mores.
     */
    private int page = 1;

    @Override
    public void getBonusDetais(final boolean isFresh) {
        if (!isViewAttached()) {
            return;
        }
        // When offline the counter is untouched, because this return comes before the page update.
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            if (isFresh) {
                mView.getSmartRefreshLayout().finishRefresh();
            } else {
                mView.getSmartRefreshLayout().finishLoadMore();
            }
            return;
        }
        if (isFresh) {
            page = 1;
        } else {
            page++;
        }
        // Remembers the page this call asked for, so restorePage can tell whether a later call has
        // since moved the counter.
        final int requestedPage = page;
        model.getBonusDetails(mView.getToken(), page, new CallBack<BonusBean>() {
            @Override
            public void onsuccess(@NonNull BonusBean bean) {
                // The layout state is closed before the checks, so each response ends the spinner
                // whatever its content.
                if (isFresh) {
                    mView.getSmartRefreshLayout().finishRefresh();
                } else {
                    mView.getSmartRefreshLayout().finishLoadMore();
                }
                if (bean == null) {
                    // Each failed response below rolls the counter back before reporting, so the
                    // next load-more asks for the same page again.
                    restorePage(isFresh, requestedPage);
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                    restorePage(isFresh, requestedPage);
                    mView.onError(bean);
                    return;
                }
                if (bean.getEc() != 0) {
                    restorePage(isFresh, requestedPage);
                    mView.toast(bean.getEm());
                    return;
                }
                if (bean.getData() == null) {
                    restorePage(isFresh, requestedPage);
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                mView.bonusDetais(bean);

            }

            @Override
            public void fail(String message) {
                // A transport failure also rolls back, and shows the generic message instead of
                // the model's message.
                restorePage(isFresh, requestedPage);
                if (isFresh) {
                    mView.getSmartRefreshLayout().finishRefresh();
                } else {
                    mView.getSmartRefreshLayout().finishLoadMore();
                }
                mView.toast("服务器异常，请稍后再试");
            }
        });
    }

    /**
     * Undoes a load-more step only when the counter still equals the page this call requested: if
     * page 3 was requested and failed, page becomes 2. If a refresh has since reset it to 1, it
     * stays 1, and refresh calls never roll back.
     */
    private void restorePage(boolean isFresh, int requestedPage) {
        if (!isFresh && page == requestedPage) {
            page = requestedPage - 1;
        }
    }
}
