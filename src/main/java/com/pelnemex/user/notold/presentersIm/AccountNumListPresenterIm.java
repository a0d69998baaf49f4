/*
 * Loads one page of the account list for the attached view. After checking attachment and
 * connectivity it asks the model with the view's token and the page, then sorts the reply into a
 * special-code error, a server message, a missing payload or success. Every path past the
 * attachment check ends the view's pull-to-refresh, so the spinner also closes offline and on
 * failure.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.AccountNumBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.AccountNumListModelIm;

public class AccountNumListPresenterIm extends BasePresenter<MainContract.AccountNumView> implements MainContract.AccountNumListPresenter {

    private MainContract.AccountNumListModel model = new AccountNumListModelIm();

    @Override
    public void getList(String page) {
        if (!isViewAttached()) return;
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            mView.getSmartRefreshLayout().finishRefresh();
            return;
        }
        model.accountNumList(mView.getToken(), page, new CallBack<AccountNumBean>() {

            @Override
            public void onsuccess(@NonNull AccountNumBean bean) {
                // Refresh is stopped before any check, so null or error replies also close it.
                mView.getSmartRefreshLayout().finishRefresh();
                if (bean == null) {
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }

                // Codes 27000, 27001 and 27002 go to onError with the whole bean instead of a
                // toast; any other non-zero code shows the server's em text.
                if (bean.getEc() == 27000 ||
                        bean.getEc() == 27001 ||
                        bean.getEc() == 27002) {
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
                mView.getListSuccess(bean);

            }

            @Override
            public void fail(String message) {
                mView.getSmartRefreshLayout().finishRefresh();
                mView.toast("服务器异常，请稍后再试");
            }
        });
    }
}
