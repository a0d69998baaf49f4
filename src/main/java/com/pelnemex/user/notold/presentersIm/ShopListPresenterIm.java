/*
 * Loads a paged, filterable shop list and a banner for a view through one model built in the
 * constructor. getShopList(isFresh) keeps a page counter: a refresh resets it to 1, a load-more
 * advances it. A load-more that gets a non-zero code or fails steps it back, so a retry asks for
 * the same page. The list request carries the view's token, category id and keyword. Both methods
 * return early when isViewAttached() is false and toast a network message when offline. Replies
 * are sorted as in the other presenters, with null beans and null data toasted.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.BannerBean;
import com.pelnemex.user.notold.bean.ShopListBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.ShopListModelIm;

public class ShopListPresenterIm extends BasePresenter<MainContract.ShopListView> implements MainContract.ShopListPresenter {

    /**
     * Last requested page, starting at 1; only getShopList changes it.
     */
    private int page = 1;
    private MainContract.ShopListModel model;

    public ShopListPresenterIm() {
        super();
        model = new ShopListModelIm();
    }

    @Override
    public void getShopList(boolean isFresh) {
        if (!isViewAttached()) {
            return;
        }
        // Offline, the spinner for the current mode is stopped and page is left as it was.
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            if (isFresh) {
                mView.getSmartRefreshLayout().finishRefresh();
            } else {
                mView.getSmartRefreshLayout().finishLoadMore();
            }
            return;
        }
        // Example: after pages 1 and 2 loaded, a load-more sends 3; a refresh sends 1.
        if (isFresh) {
            page = 1;
        } else {
            ++page;
        }

        model.getShopList(mView.getToken(), mView.cate_id(), mView.getKeyWord(), page, new CallBack<ShopListBean>() {
            @Override
            public void onsuccess(@NonNull ShopListBean bean) {
                // The spinner ends before the bean is checked, so every reply stops it.
                if (isFresh) {
                    mView.getSmartRefreshLayout().finishRefresh();
                } else {
                    mView.getSmartRefreshLayout().finishLoadMore();
                }
                if (bean == null) {
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                // The rollback runs before the code is sorted, so it covers 27000–27002 as well as
                // other non-zero codes: page 3 returns an error, page goes back to 2, and the next
                // load-more retries 3. A refresh needs none, since page is already 1.
                if (bean.getEc() != 0 && !isFresh) {
                    --page;
                }
                if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                    mView.onError(bean);
                } else if (bean.getEc() != 0) {
                    mView.toast(bean.getEm());
                } else {
                    if (bean.getData() == null) {
                        mView.toast("服务器异常，请稍后再试");
                    } else {
                        mView.getShopList(bean);
                    }
                }
            }

            @Override
            public void fail(String message) {
                mView.toast("服务器异常，请稍后再试");
                if (isFresh) {
                    mView.getSmartRefreshLayout().finishRefresh();
                } else {
                    // Same rollback on transport failure; the refresh branch keeps page at 1.
                    --page;
                    mView.getSmartRefreshLayout().finishLoadMore();
                }
            }
        });

    }

    @Override
    public void getBanner(boolean refresh) {
        if (!isViewAttached()) {
            return;
        }
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }

        // The banner request carries only the token and keeps no paging state.
        model.getBanner(mView.getToken(), new CallBack<BannerBean>() {
            @Override
            public void onsuccess(@NonNull BannerBean bean) {

                if (bean == null) {
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                // Codes 27000–27002 go to onError with the bean; other non-zero codes toast em;
                // only code 0 with data reaches getBanner(bean).
                if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                    mView.onError(bean);
                } else if (bean.getEc() != 0) {
                    mView.toast(bean.getEm());
                } else {
                    if (bean.getData() == null) {
                        mView.toast("服务器异常，请稍后再试");
                    } else {
                        mView.getBanner(bean);
                    }
                }
            }

            @Override
            public void fail(String message) {
                mView.toast("服务器异常，请稍后再试");
            }
        });

    }

}
