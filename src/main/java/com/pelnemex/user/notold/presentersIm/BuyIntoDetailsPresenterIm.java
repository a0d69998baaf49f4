/*
 * Drives an order's detail screen. Each public method first checks that a view is attached and
 * that the view reports a network, then calls the matching method on one BuyIntoDetailsModelIm
 * with the view's token and the order id, and routes the callback's bean to a single view method.
 * Every success callback checks in the same order: a null bean; the codes 27000, 27001 and 27002,
 * which go to onError with the whole bean; any other nonzero code, shown as its em text; null
 * data; and only then the success call. The methods share no state besides the model and the view.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.DataIsEmptyBean;
import com.pelnemex.user.notold.bean.TradeDetailBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.BuyIntoDetailsModelIm;

public class BuyIntoDetailsPresenterIm extends BasePresenter<MainContract.BuyIntoDetailsView> implements MainContract.BuyIntoDetailsPresenter {
    /**
     * One model instance is created with the presenter and used by all five requests; nothing
     * shown reassigns it.
     */
    private MainContract.BuyIntoDetailsModel model = new BuyIntoDetailsModelIm();

    @Override
    public void orderDetail(String orderId) {
        //去校验对象是否存在
        if (!isViewAttached()) {
            return;
        }
        // With no network the request is skipped, and the view's refresh indicator is closed so a
        // running refresh does not stay open.
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            mView.getSmartRefreshLayout().finishRefresh();
            return;
        }
        model.orderDetail(mView.getToken(), orderId, new CallBack<TradeDetailBean>() {
            @Override
            public void onsuccess(@NonNull TradeDetailBean bean) {
                // The refresh is finished before any check, so every outcome, including a null
                // bean or an error code, closes the indicator; fail does the same.
                mView.getSmartRefreshLayout().finishRefresh();
                //去校验是否为空
                if (bean == null) {
                    mView.onError("服务器异常,请稍后再试");
                    return;
                }
                //去校验数据是否正确
                if (bean.getEc() == 27000 || bean.getEc() == 27001
                        || bean.getEc() == 27002) {
                    // These three codes go to onError with the whole bean instead of a toast,
                    // leaving the handling to the view. For example, ec 27001 ends here, while ec
                    // 5 falls to the next check and toasts em.
                    mView.onError(bean);
                    return;
                }
                if (bean.getEc() != 0) {
                    mView.toast(bean.getEm());
                    return;
                }
                // This is reached only with ec 0, and a success code without data is still treated
                // as a server error.
                if (bean.getData() == null) {
                    mView.onError("服务器异常,请稍后再试");
                    return;
                }
                // Only a bean that passed all four checks reaches the view's orderDetail, so data
                // is non-null there.
                mView.orderDetail(bean);
            }

            @Override
            public void fail(String message) {
                mView.getSmartRefreshLayout().finishRefresh();
                // The model's failure message is ignored, and a fixed server-error text is shown
                // instead.
                mView.toast("服务器异常，请稍后再试");
            }
        });
    }

    @Override
    public void alreadyPay(String orderId, String payType) {
        //去校验对象是否存在
        if (!isViewAttached()) {
            return;
        }
        if (!mView.netIsVisible()) {
            // Unlike orderDetail, a missing network here only closes the refresh indicator and
            // shows no message.
            mView.getSmartRefreshLayout().finishRefresh();
            return;
        }
        // Neither callback below touches the refresh indicator; only the no-network branch above
        // does.
        model.alreadyPay(mView.getToken(), orderId, payType, new CallBack<DataIsEmptyBean>() {
            @Override
            public void onsuccess(@NonNull DataIsEmptyBean bean) {
                //去校验是否为空
                if (bean == null) {
                    mView.onError("服务器异常,请稍后再试");
                    return;
                }
                //去校验数据是否正确
                if (bean.getEc() == 27000 || bean.getEc() == 27001
                        || bean.getEc() == 27002) {
                    mView.onError(bean);
                    return;
                }
                if (bean.getEc() != 0) {
                    mView.toast(bean.getEm());
                    return;
                }
                if (bean.getData() == null) {
                    mView.onError("服务器异常,请稍后再试");
                    return;
                }
                mView.alreadyPay();
            }

            @Override
            public void fail(String message) {
                mView.toast("服务器异常，请稍后再试");
            }
        });
    }

    /**
     * Runs the same checks as alreadyPay but never touches the refresh layout; on success the view
     * is only told that the delete went through, with no data passed.
     */
    @Override
    public void delOrder(String orderId) {
        //去校验对象是否存在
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
                //去校验是否为空
                if (bean == null) {
                    mView.onError("服务器异常,请稍后再试");
                    return;
                }
                //去校验数据是否正确
                if (bean.getEc() == 27000 || bean.getEc() == 27001
                        || bean.getEc() == 27002) {
                    mView.onError(bean);
                    return;
                }
                if (bean.getEc() != 0) {
                    mView.toast(bean.getEm());
                    return;
                }
                if (bean.getData() == null) {
                    mView.onError("服务器异常,请稍后再试");
                    return;
                }
                mView.delSucceed();
            }

            @Override
            public void fail(String message) {
                mView.toast("服务器异常，请稍后再试");
            }
        });
    }

    @Override
    public void cancelRequest(String orderId) {
        //去校验对象是否存在
        if (!isViewAttached()) {
            return;
        }
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        model.cancelRequest(mView.getToken(), orderId, new CallBack<DataIsEmptyBean>() {
            @Override
            public void onsuccess(@NonNull DataIsEmptyBean bean) {
                //去校验是否为空
                if (bean == null) {
                    mView.onError("服务器异常,请稍后再试");
                    return;
                }
                //去校验数据是否正确
                if (bean.getEc() == 27000 || bean.getEc() == 27001
                        || bean.getEc() == 27002) {
                    mView.onError(bean);
                    return;
                }
                if (bean.getEc() != 0) {
                    mView.toast(bean.getEm());
                    return;
                }
                if (bean.getData() == null) {
                    // Here and in cancelOrder, missing data is toasted rather than sent to onError
                    // as in the three methods above.
                    mView.toast("服务器异常,请稍后再试");
                    return;
                }
                mView.cancelRequestSucceed();
            }

            @Override
            public void fail(String message) {
                mView.toast("服务器异常，请稍后再试");
            }
        });
    }

    @Override
    public void cancelOrder(String orderId) {
        //去校验对象是否存在
        if (!isViewAttached()) {
            return;
        }
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        model.cancelOrder(mView.getToken(), orderId, new CallBack<DataIsEmptyBean>() {
            @Override
            public void onsuccess(@NonNull DataIsEmptyBean bean) {
                //去校验是否为空
                if (bean == null) {
                    mView.onError("服务器异常,请稍后再试");
                    return;
                }
                //去校验数据是否正确
                if (bean.getEc() == 27000 || bean.getEc() == 27001
                        || bean.getEc() == 27002) {
                    mView.onError(bean);
                    return;
                }
                if (bean.getEc() != 0) {
                    mView.toast(bean.getEm());
                    return;
                }
                if (bean.getData() == null) {
                    mView.toast("服务器异常,请稍后再试");
                    return;
                }
                mView.cancelSucceed();
            }

            @Override
            public void fail(String message) {
                mView.toast("服务器异常，请稍后再试");
            }
        });
    }
}
