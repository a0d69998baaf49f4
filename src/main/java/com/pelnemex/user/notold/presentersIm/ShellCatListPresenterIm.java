/*
 * Loads a paged shell category list, filtered by the map the view supplies, and passes each valid
 * page to the view. getList resets page to 1 on refresh or advances it by one on load-more before
 * calling the model. The callbacks close the matching indicator and route the reply by error code.
 * Null replies and missing data go to onError with a message.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.ShellCatListBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.ShellCatListModelIm;

public class ShellCatListPresenterIm extends BasePresenter<MainContract.ShellCatListView> implements MainContract.ShellCatListPresenter {
    private MainContract.ShellCatListModel model;
    private int page = 1;

    public ShellCatListPresenterIm() {
        model = new ShellCatListModelIm();
    }

    @Override
    public void getList(final boolean isFresh) {
        if (!isViewAttached()) return;
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            if (isFresh)
                mView.getSmartRefreshLayout().finishRefresh();
            else mView.getSmartRefreshLayout().finishLoadMore();
            return;
        }
        if (isFresh)
            page = 1;
        else
            page += 1;
        model.getShellList(mView.getToken(), page, mView.getMap(), new CallBack<ShellCatListBean>() {
            @Override
            public void onsuccess(@NonNull ShellCatListBean bean) {
                // Any failed load-more steps page back by one, so the next load-more asks again
                // for the page that failed. Example: page 4 requested, error reply, page returns
                // to 3.
                if (!isFresh && (bean == null || bean.getEc() != 0 || bean.getData() == null))
                    page -= 1;
                if (isFresh)
                    mView.getSmartRefreshLayout().finishRefresh();
                else mView.getSmartRefreshLayout().finishLoadMore();
                if (bean == null) {
                    mView.onError("服务器异常,请稍后再试");
                } else {
                    if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                        mView.onError(bean);
                    } else {
                        if (bean.getEc() != 0) {
                            mView.toast(bean.getEm());
                        } else if (bean.getData() == null) {
                            mView.onError("服务器异常,请稍后再试");
                        } else {
                            mView.shellCatList(bean);
                        }
                    }
                }
            }

            @Override
            public void fail(String message) {
                // A transport failure on load-more rolls back the same way, and a failed refresh
                // leaves page at 1.
                if (!isFresh)
                    page -= 1;
                if (isFresh)
                    mView.getSmartRefreshLayout().finishRefresh();
                else mView.getSmartRefreshLayout().finishLoadMore();
                mView.toast("服务器异常，请稍后再试");
            }
        });
    }
}
