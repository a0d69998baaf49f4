/*
 * Loads two paged lists for one screen, fish details and a trans list, through a model, and hands
 * each result back to the attached view. Both load methods read and change the same page counter:
 * a refresh resets it to 1, a load-more adds one before the request, and a failed load-more takes
 * that step back. Each callback first closes the refresh or load-more indicator on the layout the
 * view supplies. It then sorts the reply by its ec code into a hand-off to onError, delivery of
 * the data, or a toast.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.DaInfo;
import com.pelnemex.user.notold.bean.FishDetailsBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.FishDetailModelIm;

public class FishDetailsPresenterIm extends BasePresenter<MainContract.FishDetailView> implements MainContract.FishDetailPresenter {

    /**
     * Both list loaders use this one page counter, so they continue each other's count: after fish
     * details reach page 3, a load-more of the trans list asks for page 4.
     */
    private int page = 1;
    private MainContract.FishDetailModel model;

    public FishDetailsPresenterIm() {
        model = new FishDetailModelIm();
    }

    @Override
    public void getFishDetailsList(final boolean isFresh) {
        // Nothing runs without an attached view, since every later step goes through mView.
        if (!isViewAttached()) return;
        if (mView.netIsVisible()) {
            // The page changes before the request is built, so the model gets the new value: a
            // refresh from page 5 sends 1, and a load-more from page 5 sends 6.
            if (isFresh) {
                page = 1;
            } else {
                page += 1;
            }
            model.getFishDetailsList(mView.getToken(), page, new CallBack<FishDetailsBean>() {
                @Override
                public void onsuccess(@NonNull FishDetailsBean bean) {
                    // The indicator is closed before any check on the reply, so it stops even when
                    // the reply is null or carries an error code.
                    if (isFresh) {
                        mView.getSmartRefreshLayout().finishRefresh();
                    } else {
                        mView.getSmartRefreshLayout().finishLoadMore();
                    }
                    if (bean == null) {
                        mView.toast("服务器异常，请稍后再试");
                        return;
                    }
                    // These three ec values are passed to the view's onError with the whole bean
                    // and get no further handling here.
                    if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                        mView.onError(bean);
                    } else if (bean.getEc() == 0) {
                        // An ec of 0 counts as success only when data is present; otherwise the
                        // same server-error toast as for a null reply is shown.
                        if (bean.getData() == null) {
                            mView.toast("服务器异常，请稍后再试");
                            return;
                        }
                        mView.fishDetails(bean);
                    } else {
                        // Any other code shows the message text the server returned in em.
                        mView.toast(bean.getEm());
                    }
                }

                @Override
                public void fail(String error) {
                    // Only the indicator matching the request kind, refresh or load-more, is
                    // finished. A failed load-more steps page back.
                    if (isFresh) {
                        mView.getSmartRefreshLayout().finishRefresh();
                    } else {
                        mView.getSmartRefreshLayout().finishLoadMore();
                        page -= 1;
                    }
                    mView.toast("服务器异常，请稍后再试");
                }
            });
        } else {
            // With no network, no request is made and the page is left unchanged, but the matching
            // indicator is still closed so the layout leaves its loading state.
            mView.toast("当前网络连接异常,请检查网络设置");
            if (isFresh) {
                mView.getSmartRefreshLayout().finishRefresh();
            } else {
                mView.getSmartRefreshLayout().finishLoadMore();
            }
            return;
        }
    }

    @Override
    public void getTransList(final boolean isFresh) {
        if (!isViewAttached()) return;
        if (mView.netIsVisible()) {
            if (isFresh) {
                page = 1;
            } else {
                page += 1;
            }
            model.getTransList(mView.getToken(), page, new CallBack<DaInfo>() {
                @Override
                public void onsuccess(@NonNull DaInfo bean) {
                    if (isFresh) {
                        mView.getSmartRefreshLayout().finishRefresh();
                    } else {
                        mView.getSmartRefreshLayout().finishLoadMore();
                    }
                    if (bean == null) {
                        mView.toast("服务器异常，请稍后再试");
                        return;
                    }
                    if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                        mView.onError(bean);
                    } else if (bean.getEc() == 0) {
                        if (bean.getData() == null) {
                            mView.toast("服务器异常，请稍后再试");
                            return;
                        }
                        mView.trandList(bean);
                    } else {
                        mView.toast(bean.getEm());
                    }
                }

                @Override
                public void fail(String error) {
                    if (isFresh) {
                        mView.getSmartRefreshLayout().finishRefresh();
                    } else {
                        mView.getSmartRefreshLayout().finishLoadMore();
                        // This undoes the increment made before the request, so the next load-more
                        // asks for the same page again; a refresh needs no undo because it sets
                        // page to 1.
                        page -= 1;
                    }
                    mView.toast("服务器异常，请稍后再试");
                }
            });
        } else {
            mView.toast("当前网络连接异常,请检查网络设置");
            if (isFresh) {
                mView.getSmartRefreshLayout().finishRefresh();
            } else {
                mView.getSmartRefreshLayout().finishLoadMore();
            }
            return;
        }
    }
}
