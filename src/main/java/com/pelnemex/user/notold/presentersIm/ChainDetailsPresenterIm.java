/*
 * Loads a paged list for the view, either restarting at page one (refresh) or fetching the next
 * page (load more). The page field is state shared across calls. It is moved before each request
 * and moved back when a load-more fails, so the next load-more asks for the same page again. Every
 * exit after the network check closes the matching refresh or load-more indicator on the view's
 * SmartRefreshLayout.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.ChainDetailsBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.ChainDetailModelIm;

public class ChainDetailsPresenterIm extends BasePresenter<MainContract.ChainDetailView> implements MainContract.ChainDetailPresenter {

    /**
     * Number of the most recently requested page, starting at 1.
     */
    private int page = 1;
    private MainContract.ChainDetailModel model = new ChainDetailModelIm();

    @Override
    public void getChainDetailsList(boolean isFresh) {
        if (!isViewAttached()){
            return;
        }
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            // The indicator is stopped even though no request is sent; page is left unchanged on
            // this path.
            if (isFresh){
                mView.getSmartRefreshLayout().finishRefresh();
            }else {
                mView.getSmartRefreshLayout().finishLoadMore();
            }
            return;
        }

        // Example: a refresh sets page to 1, and two load-mores then request pages 2 and 3. A
        // failed load-more moves page back by one.
        if (isFresh){
            page = 1;
        }else {
            page++;
        }
        model.getChainDetailsList(mView.getToken(),page, new CallBack<ChainDetailsBean>() {
            @Override
            public void onsuccess(@NonNull ChainDetailsBean bean) {

                if (isFresh){
                    mView.getSmartRefreshLayout().finishRefresh();
                }else {
                    mView.getSmartRefreshLayout().finishLoadMore();
                    // Rollback covers the same cases the checks below reject. Example: page 3 is
                    // requested and the code is nonzero, so page drops back to 2 and the next
                    // load-more requests 3 again. Refresh replies are never rolled back.
                    if (bean == null || bean.getEc() != 0 || bean.getData() == null) {
                        page--;
                    }
                }


                if (bean == null) {
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                // these codes are handed to the view's error handling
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

                // Only a reply with code 0 and non-null data gets here.
                mView.chainDetais(bean);
            }

            @Override
            public void fail(String msg) {

                if (isFresh){
                    mView.getSmartRefreshLayout().finishRefresh();
                }else {
                    mView.getSmartRefreshLayout().finishLoadMore();
                    // A transport failure on load-more also undoes the increment, the same as a
                    // rejected reply.
                    page--;
                }

                mView.toast("服务器异常，请稍后再试");
            }
        });
    }
}
