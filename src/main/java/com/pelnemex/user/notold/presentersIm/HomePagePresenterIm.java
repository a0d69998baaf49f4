/*
 * Loads the home page's data (user profile, gold total, single gold collection, app version and a
 * notice) through a HomePageModel and hands each result to the attached HomePageView. Each public
 * method returns silently when no view is attached, and shows a network message without calling
 * the model when the view reports no network. Every response goes through the same checks in this
 * order: a null bean, an ec of 27000, 27001 or 27002 sent to the view's onError, any other nonzero
 * ec shown as the server's em, and null data; only a response that passes all four reaches the
 * view's result method. The refresh-driven calls stop the view's SmartRefreshLayout, and gold
 * collection resets the water view on every outcome except success.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.CollectGold;
import com.pelnemex.user.notold.bean.DataIsEmptyBean;
import com.pelnemex.user.notold.bean.GoldBean;
import com.pelnemex.user.notold.bean.UserMsgBean;
import com.pelnemex.user.notold.bean.VersionBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.HomePageModelIm;

public class HomePagePresenterIm extends BasePresenter<MainContract.HomePageView> implements MainContract.HomePagePresenter {
    /**
     * One model per presenter, shared by all five requests; the view itself comes from
     * BasePresenter as mView.
     */
    private MainContract.HomePageModel model=new HomePageModelIm();
    //获取个人信息
    @Override
    public void getUserMsg(String uid) {
       // This guard must come first, since every later step dereferences mView.
       if(!isViewAttached())return;
        if (!mView.netIsVisible()){
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        // Unlike the other requests, this one sends the caller's uid rather than the token read
        // from the view.
        model.getUserMsg(uid, new CallBack<UserMsgBean>() {
            @Override
            public void onsuccess(@NonNull UserMsgBean userMsgBean) {
                // Refresh is finished before any check, so the pull-to-refresh spinner stops on
                // every server reply, including errors.
                mView.getSmartRefreshLayout().finishRefresh();
                if (userMsgBean==null){
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                // These three codes are tested before the general nonzero check, so an ec of 27001
                // reaches onError with the whole bean and is never shown as a toast.
                if (userMsgBean.getEc()==27000||userMsgBean.getEc()==27001||userMsgBean.getEc()==27002){
                    mView.onError(userMsgBean);
                    return;
                }
                if (userMsgBean.getEc()!=0){
                    mView.toast(userMsgBean.getEm());
                    return;
                }
                // An ec of 0 with null data is still treated as a server failure.
                if (userMsgBean.getData()==null){
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                mView.userMsg(userMsgBean);
            }

            @Override
            public void fail(String info) {
                // The failure path also stops the refresh and shows the text the model passes in.
                mView.getSmartRefreshLayout().finishRefresh();
                mView.toast(info);

            }
        });
    }



    //获取所有的金币
    @Override
    public void getAllGold() {
        if(!isViewAttached()){
            return;
        }
        if (!mView.netIsVisible()){
            mView.toast("当前网络连接异常,请检查网络设置");
            // Here the refresh is also finished on the no-network path, because no callback will
            // run to stop it.
            mView.getSmartRefreshLayout().finishRefresh();
            return;
        }
        model.getAllGold(mView.getToken(), new CallBack<GoldBean>() {
            @Override
            public void onsuccess(@NonNull GoldBean goldBean) {
                mView.getSmartRefreshLayout().finishRefresh();
                if (goldBean==null){
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                if (goldBean.getEc()==27000||goldBean.getEc()==27001||goldBean.getEc()==27002){
                    mView.onError(goldBean);
                    return;
                }
                if (goldBean.getEc()!=0){
                    mView.toast(goldBean.getEm());
                    return;
                }
                if (goldBean.getData()==null){
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                mView.getAllGold(goldBean);
            }

            @Override
            public void fail(String info) {
                mView.getSmartRefreshLayout().finishRefresh();
                mView.toast(info);

            }
        });
    }


    //单个收金币
    @Override
    public void collectSingleGold(long goldsId) {
        if(!isViewAttached()){
            return;
        }
        if (!mView.netIsVisible()){
            // setIsfinish is called on every path except success, which leaves the water view to
            // colletGold.
            mView.getWaterView().setIsfinish();
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        model.collectSingleGold(goldsId, mView.getToken(), new CallBack<CollectGold>() {
            @Override
            public void onsuccess(@NonNull CollectGold collectGold) {
                if (collectGold==null){
                    mView.toast("服务器异常，请稍后再试");
                    mView.getWaterView().setIsfinish();
                    return;
                }
                if (collectGold.getEc()==27000||collectGold.getEc()==27001||collectGold.getEc()==27002){
                    mView.onError(collectGold);
                    mView.getWaterView().setIsfinish();
                    return;
                }
                if (collectGold.getEc()!=0){
                    mView.toast(collectGold.getEm());
                    mView.getWaterView().setIsfinish();
                    return;
                }
                if (collectGold.getData()==null){
                    mView.toast("服务器异常，请稍后再试");
                    mView.getWaterView().setIsfinish();
                    return;
                }
                mView.colletGold(collectGold);
            }
            @Override
            public void fail(String info) {
                mView.getWaterView().setIsfinish();
                // The failure path ignores info and shows the fixed server message instead.
                mView.toast("服务器异常，请稍后再试");
            }
        });
    }

    //查看版本号
    @Override
    public void getVersion() {
        if(!isViewAttached())return;
        if (!mView.netIsVisible()){
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        // The version request needs no token or uid.
        model.getVersion(new CallBack<VersionBean>() {
            @Override
            public void onsuccess(@NonNull VersionBean versionBean) {
                if (versionBean==null){
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                if (versionBean.getEc()==27000||versionBean.getEc()==27001||versionBean.getEc()==27002){
                    mView.onError(versionBean);
                    return;
                }
                if (versionBean.getEc()!=0){
                    mView.toast(versionBean.getEm());
                    return;
                }
                if (versionBean.getData()==null){
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                mView.verSion(versionBean);
            }
            @Override
            public void fail(String info) {
                mView.toast(info);

            }
        });
    }


    //查看公告
    @Override
    public void notice(String key) {
        if(!isViewAttached())return;
        if (!mView.netIsVisible()){
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        // The notice request sends the view's token together with the caller's key.
        model.notice(mView.getToken(), key, new CallBack<DataIsEmptyBean>() {
            @Override
            public void onsuccess(@NonNull DataIsEmptyBean dataIsEmptyBean) {
                if (dataIsEmptyBean==null){
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                if (dataIsEmptyBean.getEc()==27000||dataIsEmptyBean.getEc()==27001||dataIsEmptyBean.getEc()==27002){
                    mView.onError(dataIsEmptyBean);
                    return;
                }
                if (dataIsEmptyBean.getEc()!=0){
                    mView.toast(dataIsEmptyBean.getEm());
                    return;
                }
                if (dataIsEmptyBean.getData()==null){
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                mView.notice(dataIsEmptyBean);
            }
            @Override
            public void fail(String info) {
                mView.toast(info);
            }
        });
    }
}
