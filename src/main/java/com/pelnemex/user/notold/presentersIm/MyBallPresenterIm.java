/*
 * Loads the team list one page at a time for the view and drives the refresh layout it exposes.
 * The page field is the only state kept between calls: refresh resets it and load-more advances
 * it. Each reply callback first closes whichever indicator matches the request, refresh or
 * load-more, and only then checks the result.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.TeamBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.MyBallModelIm;

public class MyBallPresenterIm extends BasePresenter<MainContract.MyBallView> implements MainContract.MyBallPresenter {
    private MainContract.MyBallModel model = new MyBallModelIm();
    /**
     * Starts at 0, so a load-more before any refresh asks for page 1.
     */
    private int page;

    /**
     * 获取团队信息
     *
     * @param isFresh 是否刷新第一页
     */
    @Override
    public void getInfo(final boolean isFresh) {
        if (!isViewAttached()) {
            return;
        }

//        判断网络是否可用
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        // Refresh restarts at page 1. Load-more asks for the next page, so after pages 1 and 2 it
        // requests 3. page advances before the request is sent and a failed load-more steps it back.
        if (isFresh) {
            page = 1;
        } else {
            page = page + 1;
        }
        model.getInfo(mView.getToken(), page, new CallBack<TeamBean>() {
            @Override
            public void onsuccess(@NonNull TeamBean bean) {
                // The indicator is closed before any check, so it stops on every reply, including
                // null or error ones.
                if (isFresh) {
                    mView.getSmartRefreshLayout().finishRefresh();
                } else {
                    mView.getSmartRefreshLayout().finishLoadMore();
                }
                if (bean == null) {
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }

                // These codes are handled ahead of the general non-zero check and go to onError
                // with the bean.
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

                mView.teamMsg(bean);

            }

            @Override
            public void fail(String s) {
                if (isFresh) {
                    mView.getSmartRefreshLayout().finishRefresh();
                } else {
                    // Stepping back keeps a retried load-more on the same page: after a failed
                    // request for page 3, page returns to 2 and the next load-more asks for 3
                    // again.
                    page = page - 1;
                    mView.getSmartRefreshLayout().finishLoadMore();
                }
                mView.toast("服务器异常，请稍后再试");

            }
        });

    }

}
