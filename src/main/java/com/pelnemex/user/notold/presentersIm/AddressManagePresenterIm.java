/*
 * Loads the user's address list for a view that shows it in a pull-to-refresh layout. The single
 * method checks for an attached view and a network, then requests the list with the view's token.
 * Every exit, including the offline one, first ends the layout's refresh or load-more state,
 * chosen by isFresh. Null bean or null data gives a server-error toast, ec 27000 to 27002 goes to
 * onError, another non-zero ec shows the server message, and ec 0 with data reaches addressList.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.AddressBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.AddressManageModelIm;

public class AddressManagePresenterIm extends BasePresenter<MainContract.AddressManageView> implements MainContract.AddressManagePresenter {

    /**
     * Model that performs the list request.
     */
    private MainContract.AddressManageModel model = new AddressManageModelIm();

    @Override
    public void addressList(final boolean isFresh) {
        if (!isViewAttached()) {
            return;
        }
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            // The layout state is closed even though no request is sent, or the layout stays in
            // its refreshing or loading state.
            if (isFresh) {
                mView.getSmartRefreshLayout().finishRefresh();
            } else {
                mView.getSmartRefreshLayout().finishLoadMore();
            }
            return;
        }

        // No page number is sent, so refresh and load-more ask for the same list.
        model.addressList(mView.getToken(), new CallBack<AddressBean>() {
            @Override
            public void onsuccess(@NonNull AddressBean bean) {
                // Closed before any check, so every outcome below ends the refresh or load-more.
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
                mView.addressList(bean);
            }

            @Override
            public void fail(String message) {
                // Failure closes the layout state too, then shows the model's message.
                if (isFresh) {
                    mView.getSmartRefreshLayout().finishRefresh();
                } else {
                    mView.getSmartRefreshLayout().finishLoadMore();
                }
                mView.toast(message);
            }
        });
    }
}
