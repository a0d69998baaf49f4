/*
 * Runs a paged keyword shop search with the view's token and keyword, and hands each valid page to
 * the view. getShopList picks the page and calls the model. Its callback closes the matching
 * refresh or load-more indicator, hides the progress and routes the reply. A failed load-more
 * steps page back.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.ShopListBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.SearchShopListModelIm;

/**
 * Presenter for keyword shop search with paged results. page holds the last page loaded or being requested and
 * starts at 1.
 */
public class SearchShopListPresenterIm extends BasePresenter<MainContract.SearchShopListView> implements MainContract.SearchShopListPresenter {

    private int page = 1;
    private MainContract.SearchShopListModel model;

    public SearchShopListPresenterIm() {
        model = new SearchShopListModelIm();
    }

    @Override
    public void getShopList(final boolean isFresh) {
        if (!isViewAttached()) return;
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            if (isFresh)
                mView.getSmartRefreshLayout().finishRefresh();
            else mView.getSmartRefreshLayout().finishLoadMore();
            mView.hiddenProgress();
            return;
        }
        // Example: with pages 1 and 2 loaded, load-more asks for page 3, while a refresh asks for
        // page 1 again.
        if (isFresh)
            page = 1;
        else
            page += 1;
        // Kept so the callbacks can tell whether a later call has moved page since this request
        // was sent.
        final int requested = page;
        model.getShopList(mView.getToken(), mView.getKeyWord(), page, new CallBack<ShopListBean>() {
            @Override
            public void onsuccess(@NonNull ShopListBean bean) {
                // Only a failed load-more is undone, and only if page still equals requested; if a
                // refresh has since set page to 1, that value is kept. Example: page 3 requested,
                // error code returned, page becomes 2.
                if (!isFresh && page == requested && (bean == null || bean.getEc() != 0 || bean.getData() == null))
                    page = requested - 1;
                if (isFresh)
                    mView.getSmartRefreshLayout().finishRefresh();
                else mView.getSmartRefreshLayout().finishLoadMore();
                mView.hiddenProgress();
                if (bean == null) {
                    mView.toast("服务器异常，请稍后再试");
                } else {
                    // The three special codes go to the view's onError with the whole reply, ahead
                    // of the generic non-zero toast.
                    if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                        mView.onError(bean);
                    } else {
                        if (bean.getEc() != 0) {
                            mView.toast(bean.getEm());
                        } else if (bean.getData() == null) {
                            mView.toast("服务器异常，请稍后再试");
                        } else {
                            mView.getShopList(bean);
                        }
                    }
                }
            }

            @Override
            public void fail(String message) {
                if (!isFresh && page == requested)
                    page = requested - 1;
                mView.toast("服务器异常，请稍后再试");
                mView.hiddenProgress();
                if (isFresh)
                    mView.getSmartRefreshLayout().finishRefresh();
                else mView.getSmartRefreshLayout().finishLoadMore();
            }
        });
    }
}
