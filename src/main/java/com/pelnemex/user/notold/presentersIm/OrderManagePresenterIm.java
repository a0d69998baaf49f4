/*
 * Loads a paged, status-filtered order list and deletes orders from it, forwarding server replies
 * to the list view. The page field is the only state carried between calls: a refresh resets it to
 * 1, a load-more advances it before the request, and a failed load-more rolls it back so the same
 * page is asked for next time. Replies are screened in order: null bean, ec 27000 to 27002 sent to
 * onError(bean), other nonzero ec shown as em, null data, then the view's success call.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.DataIsEmptyBean;
import com.pelnemex.user.notold.bean.OrderListBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.OrderManageModelIm;

public class OrderManagePresenterIm extends BasePresenter<MainContract.OrderManageView> implements MainContract.OrderManagePresenter {

    /**
     * Number of the last page requested; starts at 1 and is kept in step with what has actually
     * loaded.
     */
    private int page;

    private MainContract.OrderManageModel model;

    public OrderManagePresenterIm() {
        this.page = 1;
        this.model = new OrderManageModelIm();
    }

    @Override
    public void getOrderList(boolean isFresh) {
        if (!isViewAttached()) {
            return;
        }
        // The offline branch returns before page is touched, so nothing needs rolling back; it
        // still closes the indicator and hides the progress view.
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            if (isFresh) {
                mView.getSmartRefreshLayout().finishRefresh();
            } else {
                mView.getSmartRefreshLayout().finishLoadMore();
            }
            mView.hiddenProgress();
            return;
        }
        // Example: after pages 1 to 3 have loaded, a load-more sets page to 4 and requests it; a
        // refresh sets it back to 1.
        if (isFresh) {
            page = 1;
        } else {
            page = page + 1;
        }
        model.getOrderList(mView.getToken(), mView.getStatus(), page, new CallBack<OrderListBean>() {
            @Override
            public void onsuccess(@NonNull OrderListBean bean) {
                mView.hiddenProgress();
                if (isFresh) {
                    mView.getSmartRefreshLayout().finishRefresh();
                } else {
                    mView.getSmartRefreshLayout().finishLoadMore();
                }
                // A load-more that yields no usable list undoes its increment: with page at 4, a
                // null bean, nonzero ec or null data sets it back to 3, so the next load-more asks
                // for page 4 again. A refresh stays at 1.
                if (!isFresh && (bean == null || bean.getEc() != 0 || bean.getData() == null)) {
                    page = page - 1;
                }
                if (bean == null) {
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                    mView.onError(bean);
                } else if (bean.getEc() != 0) {
                    mView.toast(bean.getEm());
                } else {
                    if (bean.getData() == null) {
                        mView.toast("服务器异常，请稍后再试");
                        return;
                    }
                    mView.orderList(bean);
                }
            }

            @Override
            public void fail(String msg) {
                mView.hiddenProgress();
                // Unlike the detail presenter, the transport message itself is shown to the user.
                mView.toast(msg);
                if (isFresh) {
                    mView.getSmartRefreshLayout().finishRefresh();
                } else {
                    // Same rollback as for a bad reply, so a failed load-more does not skip a
                    // page.
                    page = page - 1;
                    mView.getSmartRefreshLayout().finishLoadMore();
                }
            }
        });
    }

    @Override
    public void delOrder(String orderId) {
        if (!isViewAttached()) {
            return;
        }
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        model.delOrder(mView.getToken(), orderId, new CallBack<DataIsEmptyBean>() {
            @Override
            public void onsuccess(@NonNull DataIsEmptyBean bean) {
                if (bean == null) {
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                    mView.onError(bean);
                } else if (bean.getEc() != 0) {
                    mView.toast(bean.getEm());
                } else {
                    if (bean.getData() == null) {
                        mView.toast("服务器异常，请稍后再试");
                        return;
                    }
                    mView.del();
                }
            }

            @Override
            public void fail(String msg) {
                mView.toast(msg);
            }
        });
    }
}
