/*
 * Fetches the list of express companies, uploads image files, and submits a logistics entry for an
 * InputLogisticFileView through an InputLogisticFilemodel. Each method skips the request when no
 * view is attached or the network is down, then checks the reply in a fixed order: null bean, ec
 * 27000 to 27002, any other nonzero ec, then null data. A null bean is reported through onError
 * with a message string rather than a toast. Every failure callback ignores the model's text and
 * shows one fixed server message. Only upload shows progress, hiding it again in both callbacks.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.DataIsEmptyBean;
import com.pelnemex.user.notold.bean.ExpressBean;
import com.pelnemex.user.notold.bean.UploadBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.InputLogisticFilemodelIm;

import java.io.File;
import java.util.ArrayList;

public class InputLogisticFilePresenterIm extends BasePresenter<MainContract.InputLogisticFileView> implements MainContract.InputLogisticFilePresenter {
    /**
     * One model per presenter, used by all three requests.
     */
    private MainContract.InputLogisticFilemodel model=new InputLogisticFilemodelIm();
    //获取快递名字
    @Override
    public void getExpress() {
        if(!isViewAttached())return;
        if (!mView.netIsVisible()){
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        // The express list is requested with the view's token; a null bean or null data both go to
        // onError as text.
        model.getExpress(mView.getToken(), new CallBack<ExpressBean>() {
            @Override
            public void onsuccess(@NonNull ExpressBean expressBean) {
                if (expressBean==null){
                    mView.onError("服务器异常,请稍后再试");
                    return;
                }
                if (expressBean.getEc()==27000||expressBean.getEc()==27001||expressBean.getEc()==27002){
                    mView.onError(expressBean);
                    return;
                }
                if (expressBean.getEc()!=0){
                    mView.toast(expressBean.getEm());
                    return;
                }
                if (expressBean.getData()==null){
                    mView.onError("服务器异常,请稍后再试");
                    return;
                }
                mView.getExpress(expressBean);
            }
            @Override
            public void fail(String info) {
                mView.toast("服务器异常，请稍后再试");
            }
        });
    }

    //上传图片
    @Override
    public void upload(ArrayList<File> arrayList) {
        if(!isViewAttached())return;
        if (!mView.netIsVisible()){
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        // Progress is shown only after both guards pass, so every shown progress is ended by
        // onsuccess or fail.
        mView.showProgress();
        model.upload(mView.getToken(), arrayList, new CallBack<UploadBean>() {
            @Override
            public void onsuccess(UploadBean uploadBean) {
                // Hidden before any check, so the progress view closes whatever the reply holds.
                mView.hiddenProgress();
                if (uploadBean==null){
                    mView.hiddenProgress();
                    mView.onError("服务器异常,请稍后再试");
                    return;
                }
                // For these three codes the upload path calls onError and also shows the server's
                // em.
                if (uploadBean.getEc()==27000||uploadBean.getEc()==27001||uploadBean.getEc()==27002){
                    mView.onError(uploadBean);
                    mView.toast(uploadBean.getEm());
                    return;
                }
                if (uploadBean.getEc()!=0){
                    mView.toast(uploadBean.getEm());
                    return;
                }
                if (uploadBean.getData()==null){
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                mView.uploadPic(uploadBean);
            }
            @Override
            public void fail(String info) {
                mView.hiddenProgress();
                mView.toast("服务器异常，请稍后再试");
            }
        });
    }


    //提交物流
    @Override
    public void commit(ArrayList<String> key) {
        if(!isViewAttached())return;
        if (!mView.netIsVisible()){
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        // The commit sends the token, the map returned by the view's getHashMap and the caller's
        // key list.
        model.commitEpress(mView.getToken(), mView.getHashMap(), key, new CallBack<DataIsEmptyBean>() {
            @Override
            public void onsuccess(@NonNull DataIsEmptyBean dataIsEmptyBean) {
                if (dataIsEmptyBean==null){
                    mView.onError("服务器异常,请稍后再试");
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
                // The view gets no bean on success; data is only checked for being non-null.
                mView.commitSuccess();
            }

            @Override
            public void fail(String info) {
                // The model's failure text is dropped in favour of the fixed message.
                mView.toast("服务器异常，请稍后再试");
            }
        });
    }
}
