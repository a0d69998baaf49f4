/*
 * Drives one order's detail screen. Each public method returns early unless a view is attached and
 * the network is reachable, then calls a model with the view's token and an order id and routes
 * the reply back to the view. Every reply passes the same checks in order: a null bean, then ec
 * 27000, 27001 or 27002 handed whole to onError(bean), then any other nonzero ec shown as its em
 * text, then a null data field, and only then the view's success method. The class's own fields
 * are just the two models created in the constructor.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.DataIsEmptyBean;
import com.pelnemex.user.notold.bean.OrderDetailBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.OrderDetailModelIm;
import com.pelnemex.user.notold.modelsIm.OrderManageModelIm;

public class OrderDetailPresenterIm extends BasePresenter<MainContract.OrderDetailView> implements MainContract.OrderDetailPresenter {

    private MainContract.OrderDetailModel model;

    /**
     * Deletion goes through this order-management model, the same OrderManageModelIm class that
     * OrderManagePresenterIm uses, not through the detail model.
     */
    private MainContract.OrderManageModel orderManageModel;

    public OrderDetailPresenterIm() {
        model = new OrderDetailModelIm();
        orderManageModel = new OrderManageModelIm();
    }

    @Override
    public void getOrderDetail(boolean isFresh) {
        // Returns quietly when no view is attached, since every later step dereferences mView.
        if (!isViewAttached()) {
            return;
        }
        // With no network the request is skipped, but the refresh or load-more indicator is still
        // closed so it does not keep spinning.
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            if (isFresh) {
                mView.getSmartRefreshLayout().finishRefresh();
            } else {
                mView.getSmartRefreshLayout().finishLoadMore();
            }
            return;
        }
        model.getOrderDetail(mView.getToken(), mView.getOrderid(), new CallBack<OrderDetailBean>() {
            @Override
            public void onsuccess(@NonNull OrderDetailBean bean) {
                // The indicator is closed before the reply is inspected, so every outcome below,
                // errors included, leaves it stopped.
                if (isFresh) {
                    mView.getSmartRefreshLayout().finishRefresh();
                } else {
                    mView.getSmartRefreshLayout().finishLoadMore();
                }
                if (bean == null) {
                    mView.onError("服务器异常,请稍后再试");
                    return;
                }
                // These three codes are tested before the generic nonzero check because they are
                // nonzero too; swapping the branches would send them to a plain toast instead of
                // onError(bean).
                if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                    mView.onError(bean);
                } else if (bean.getEc() != 0) {
                    mView.toast(bean.getEm());
                } else {
                    // Unlike the action methods below, a success reply without data is reported
                    // through onError with a message rather than a toast.
                    if (bean.getData() == null) {
                        mView.onError("服务器异常,请稍后再试");
                        return;
                    }
                    mView.orderDetail(bean);
                }
            }

            @Override
            public void fail(String msg) {
                // The transport text msg is ignored; the user always sees the fixed server-error
                // message.
                if (isFresh) {
                    mView.getSmartRefreshLayout().finishRefresh();
                } else {
                    mView.getSmartRefreshLayout().finishLoadMore();
                }
                mView.toast("服务器异常，请稍后再试");
            }
        });
    }

    @Override
    public void cancelRequest(String requestId) {
        if (!isViewAttached()) {
            return;
        }
        // The action methods have no indicator to close, so the offline path only toasts and
        // returns.
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        model.cancelRequest(mView.getToken(), requestId, new CallBack<DataIsEmptyBean>() {
            @Override
            public void onsuccess(@NonNull DataIsEmptyBean bean) {
                // A null bean goes to onError with a message, while a null data field further down
                // only toasts.
                if (bean == null) {
                    mView.onError("服务器异常,请稍后再试");
                    return;
                }
                if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                    mView.onError(bean);
                } else if (bean.getEc() != 0) {
                    mView.toast(bean.getEm());
                } else {
                    // Even a reply with ec 0 must carry non-null data before cancelRequest(bean)
                    // reaches the view.
                    if (bean.getData() == null) {
                        mView.toast("服务器异常，请稍后再试");
                        return;
                    }
                    mView.cancelRequest(bean);
                }
            }

            @Override
            public void fail(String msg) {
                mView.toast("服务器异常，请稍后再试");
            }
        });
    }

    @Override
    public void cancelOrder() {
        if (!isViewAttached()) {
            return;
        }
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        // Same flow as cancelRequest, keyed by the view's current order id instead of a passed-in
        // id.
        model.cancelOrder(mView.getToken(), mView.getOrderid(), new CallBack<DataIsEmptyBean>() {
            @Override
            public void onsuccess(@NonNull DataIsEmptyBean bean) {
                if (bean == null) {
                    mView.onError("服务器异常,请稍后再试");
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
                    mView.cancelOrder(bean);
                }
            }

            @Override
            public void fail(String msg) {
                mView.toast("服务器异常，请稍后再试");
            }
        });
    }

    @Override
    public void confirmReceive() {
        if (!isViewAttached()) {
            return;
        }
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        // Confirms receipt of the view's current order; the same reply checks decide between
        // onError, a toast and confirmReceive(bean).
        model.confirmReceive(mView.getToken(), mView.getOrderid(), new CallBack<DataIsEmptyBean>() {
            @Override
            public void onsuccess(@NonNull DataIsEmptyBean bean) {
                if (bean == null) {
                    mView.onError("服务器异常,请稍后再试");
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
                    mView.confirmReceive(bean);
                }
            }

            @Override
            public void fail(String msg) {
                mView.toast("服务器异常，请稍后再试");
            }
        });
    }

    @Override
    public void delOrder() {
        if (!isViewAttached()) {
            return;
        }
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        // Uses orderManageModel; the reply is screened exactly like the other actions before
        // delOrder(bean) reaches the view.
        orderManageModel.delOrder(mView.getToken(), mView.getOrderid(), new CallBack<DataIsEmptyBean>() {
            @Override
            public void onsuccess(@NonNull DataIsEmptyBean bean) {
                if (bean == null) {
                    mView.onError("服务器异常,请稍后再试");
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
                    mView.delOrder(bean);
                }
            }

            @Override
            public void fail(String msg) {
                mView.toast("服务器异常，请稍后再试");
            }
        });
    }
}
