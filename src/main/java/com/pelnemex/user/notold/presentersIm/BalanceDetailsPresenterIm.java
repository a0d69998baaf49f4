/*
 * Loads balance history page by page into a pull-to-refresh layout. A pull-to-refresh resets the
 * page counter to 1, and a load-more advances it before the request is sent with the token. The
 * counter is presenter state shared across calls. The response closes the layout state and then
 * passes the same checks as the other presenters: null bean or null data, ec 27000 to 27002 to
 * onError, other non-zero ec as a toast, and ec 0 with data to details.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.BalanceDetailsBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.BalanceDetailsModelIm;

public class BalanceDetailsPresenterIm extends BasePresenter<MainContract.BalanceDetailsView> implements MainContract.BalanceDetailsPresenter {
    /**
     * Model that fetches one page of history.
     */
    private MainContract.BalanceDetailsModel model = new BalanceDetailsModelIm();

    /**
     * Current page, starting at 1 and changed only by balanceDetails.
     */
    private int page = 1;

    @Override
    public void balanceDetails(final boolean isFresh) {
        if (!isViewAttached()) {
            return;
        }
        // When offline the counter is left unchanged, because the early return comes before the
        // page update.
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            if (isFresh) {
                mView.getSmartRefreshLayout().finishRefresh();
            } else {
                mView.getSmartRefreshLayout().finishLoadMore();
            }
            return;

        }
        // The counter changes before the request, so the model receives the new page: from page 2,
        // a load-more requests page 3.
        if (isFresh) {
            page = 1;
        } else {
            page++;
        }
        model.balanceDetails(page, mView.getToken(), new CallBack<BalanceDetailsBean>() {
            @Override
            public void onsuccess(@NonNull BalanceDetailsBean bean) {
                if (isFresh) {
                    // The 2000 passed to finishRefresh and finishLoadMore is a delay in
                    // milliseconds before the layout state ends.
                    mView.getSmartRefreshLayout().finishRefresh(2000);
                } else {
                    mView.getSmartRefreshLayout().finishLoadMore(2000);

                }
                if (bean == null) {
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                    mView.onError(bean);
                    return;
                }
                if (bean.getEc() != 0) {
                    mView.toast(bean.getEm());
                    return;
                }
                if (bean.getData() == null) {
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                mView.details(bean);
            }

            @Override
            public void fail(String message) {
                mView.toast(message);
                // The toast comes first here, then the layout state is closed.
                if (isFresh) {
                    mView.getSmartRefreshLayout().finishRefresh(2000);
                } else {
                    // A failed load-more steps the counter back, so from page 3 it returns to 2
                    // and the next load-more asks for page 3 again.
                    page--;
                    mView.getSmartRefreshLayout().finishLoadMore(2000);

                }
            }
        });
    }
}
