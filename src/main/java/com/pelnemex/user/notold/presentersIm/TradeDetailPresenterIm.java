/*
 * Presenter for the trade detail screen: it loads an order's detail and a shell order's detail,
 * cancels a shell order, confirms an order, deletes an order and cancels a request, and passes
 * each result to the attached TradeDetailView. Every method first returns if no view is attached,
 * toasts a network error when offline, and otherwise calls a model with the view's token and the
 * given id. Replies are checked in a fixed order: null bean, codes 27000 to 27002, any other
 * non-zero code, then missing data. Only a bean that passes all four checks reaches the matching
 * success callback. Only the two detail loads drive the view's SmartRefreshLayout.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.DataIsEmptyBean;
import com.pelnemex.user.notold.bean.ShellOrderDetailBean;
import com.pelnemex.user.notold.bean.TradeDetailBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.ShellCatOrderModelIm;
import com.pelnemex.user.notold.modelsIm.TradeDetailModelIm;

/**
 * 交易详情presetner
 */

public class TradeDetailPresenterIm extends BasePresenter<MainContract.TradeDetailView> implements MainContract.TradeDetailPresenter {

    /**
     * Serves both detail loads, plus the cancel-shell-order, delete and cancel-request calls.
     */
    private MainContract.TradeDetailModel model = new TradeDetailModelIm();
    /**
     * Used only by confirmOrder.
     */
    private MainContract.ShellCatOrderModel catOrderModel = new ShellCatOrderModelIm();

    @Override
    public void orderDetail(String id) {
        if (!isViewAttached()) {
            return;
        }

        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            // The refresh indicator must be stopped here too, because when the request is skipped
            // no callback runs to stop it.
            mView.getSmartRefreshLayout().finishRefresh();
            return;
        }
        model.orderDetail(mView.getToken(), id, new CallBack<TradeDetailBean>() {
            @Override
            public void onsuccess(@NonNull TradeDetailBean bean) {
                // Stopped before any check so the indicator ends on every outcome of the reply,
                // including each early return below.
                mView.getSmartRefreshLayout().finishRefresh();
                // A null bean goes to the String overload of onError, while the three codes below
                // use the bean overload.
                if (bean == null) {
                    ((MainContract.TradeDetailView) mView).onError("服务器异常,请稍后再试");
                    return;
                }
                // For 27000, 27001 and 27002 the view gets both onError(bean) and a toast of the
                // server message; the confirm, delete and cancel-request actions only call onError
                // for these codes.
                if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                    ((MainContract.TradeDetailView) mView).onError(bean);
                    ((MainContract.TradeDetailView) mView).toast(bean.getEm());
                    return;
                }
                if (bean.getEc() != 0) {
                    ((MainContract.TradeDetailView) mView).toast(bean.getEm());

                    return;
                }
                // Here ec 0 with no data is reported through onError(String), whereas the confirm,
                // delete and cancel-request actions toast the same case.
                if (bean.getData() == null) {
                    ((MainContract.TradeDetailView) mView).onError("服务器异常,请稍后再试");
                    return;
                }
                ((MainContract.TradeDetailView) mView).orderDetail(bean);

            }

            @Override
            public void fail(String message) {
                // A transport failure also stops the indicator. Every fail handler in this class
                // discards the model's message and shows fixed server-error text.
                mView.getSmartRefreshLayout().finishRefresh();
                ((MainContract.TradeDetailView) mView).toast("服务器异常，请稍后再试");
            }
        });
    }

    @Override
    public void shellOrderDetail(String id) {
        if (!isViewAttached()) {
            return;
        }

        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            mView.getSmartRefreshLayout().finishRefresh();
            return;
        }

        // Uses the same model, checks and refresh handling as orderDetail, but yields a
        // ShellOrderDetailBean for shellOrderDetail.
        model.shellOrderDetail(mView.getToken(), id, new CallBack<ShellOrderDetailBean>() {
            @Override
            public void onsuccess(@NonNull ShellOrderDetailBean bean) {
                mView.getSmartRefreshLayout().finishRefresh();
                if (bean == null) {
                    ((MainContract.TradeDetailView) mView).onError("服务器异常,请稍后再试");
                    return;
                }
                if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                    ((MainContract.TradeDetailView) mView).onError(bean);
                    ((MainContract.TradeDetailView) mView).toast(bean.getEm());
                    return;
                }
                if (bean.getEc() != 0) {
                    ((MainContract.TradeDetailView) mView).toast(bean.getEm());

                    return;
                }
                if (bean.getData() == null) {
                    ((MainContract.TradeDetailView) mView).onError("服务器异常,请稍后再试");
                    return;
                }
                ((MainContract.TradeDetailView) mView).shellOrderDetail(bean);
            }

            @Override
            public void fail(String message) {
                mView.getSmartRefreshLayout().finishRefresh();
                ((MainContract.TradeDetailView) mView).toast("服务器异常，请稍后再试");
            }
        });
    }

    @Override
    public void cancelShellOrder(String id) {
        if (!isViewAttached()) {
            return;
        }

        // Unlike the two detail loads, this action and the ones after it leave the
        // SmartRefreshLayout alone.
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }

        // Cancelling a shell order goes through TradeDetailModel, not through the
        // ShellCatOrderModel that confirmOrder uses.
        model.cancelShellOrder(mView.getToken(), id, new CallBack<DataIsEmptyBean>() {
            @Override
            public void onsuccess(@NonNull DataIsEmptyBean bean) {
                if (bean == null) {
                    ((MainContract.TradeDetailView) mView).onError("服务器异常,请稍后再试");
                    return;
                }
                if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                    ((MainContract.TradeDetailView) mView).onError(bean);
                    ((MainContract.TradeDetailView) mView).toast(bean.getEm());
                    return;
                }
                if (bean.getEc() != 0) {
                    ((MainContract.TradeDetailView) mView).toast(bean.getEm());

                    return;
                }
                // A missing data object goes to onError(String) here, matching the detail loads
                // rather than the three actions below.
                if (bean.getData() == null) {
                    ((MainContract.TradeDetailView) mView).onError("服务器异常,请稍后再试");
                    return;
                }
                ((MainContract.TradeDetailView) mView).cancelSucceed(bean);

            }

            @Override
            public void fail(String message) {
                ((MainContract.TradeDetailView) mView).toast("服务器异常，请稍后再试");
            }
        });
    }

    @Override
    public void confirmOrder(String id) {
        if (!isViewAttached()) {
            return;
        }
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        // The reply must still carry data before confirm() is called, even though confirm() takes
        // no argument.
        catOrderModel.confirm(mView.getToken(), id, new CallBack<DataIsEmptyBean>() {
            @Override
            public void onsuccess(@NonNull DataIsEmptyBean bean) {
                if (bean == null) {
                    ((MainContract.TradeDetailView) mView).onError("服务器异常,请稍后再试");
                    return;
                }
                if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                    ((MainContract.TradeDetailView) mView).onError(bean);
                    return;
                }
                if (bean.getEc() != 0) {
                    ((MainContract.TradeDetailView) mView).toast(bean.getEm());

                    return;
                }
                if (bean.getData() == null) {
                    ((MainContract.TradeDetailView) mView).toast("服务器异常,请稍后再试");
                    return;
                }
                ((MainContract.TradeDetailView) mView).confirm();
            }

            @Override
            public void fail(String message) {
                ((MainContract.TradeDetailView) mView).toast("服务器异常，请稍后再试");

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
        // Deletes by orderId. The success callback carries no bean, so the view only learns that
        // the delete went through.
        model.delOrder(mView.getToken(), orderId, new CallBack<DataIsEmptyBean>() {
            @Override
            public void onsuccess(@NonNull DataIsEmptyBean bean) {
                if (bean == null) {
                    ((MainContract.TradeDetailView) mView).onError("服务器异常,请稍后再试");
                    return;
                }
                if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                    ((MainContract.TradeDetailView) mView).onError(bean);
                    return;
                }
                if (bean.getEc() != 0) {
                    ((MainContract.TradeDetailView) mView).toast(bean.getEm());

                    return;
                }
                if (bean.getData() == null) {
                    ((MainContract.TradeDetailView) mView).toast("服务器异常,请稍后再试");
                    return;
                }
                ((MainContract.TradeDetailView) mView).delSucceed();
            }

            @Override
            public void fail(String message) {
                ((MainContract.TradeDetailView) mView).toast("服务器异常，请稍后再试");

            }
        });
    }

    @Override
    public void cancelRequest(String orderId) {
        if (!isViewAttached()) {
            return;
        }
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        // Follows the same flow as delOrder and ends in cancelRequestSucceed on success.
        model.cancelRequest(mView.getToken(), orderId, new CallBack<DataIsEmptyBean>() {
            @Override
            public void onsuccess(@NonNull DataIsEmptyBean bean) {
                if (bean == null) {
                    ((MainContract.TradeDetailView) mView).onError("服务器异常,请稍后再试");
                    return;
                }
                if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                    ((MainContract.TradeDetailView) mView).onError(bean);
                    return;
                }
                if (bean.getEc() != 0) {
                    ((MainContract.TradeDetailView) mView).toast(bean.getEm());

                    return;
                }
                if (bean.getData() == null) {
                    ((MainContract.TradeDetailView) mView).toast("服务器异常,请稍后再试");
                    return;
                }
                ((MainContract.TradeDetailView) mView).cancelRequestSucceed();
            }

            @Override
            public void fail(String message) {
                ((MainContract.TradeDetailView) mView).toast("服务器异常，请稍后再试");

            }
        });
    }
}
