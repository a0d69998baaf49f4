/*
 * Submits the invite code held by an InviteCodeView through an InviteCodeModel, sending it
 * together with the view's token. The call is skipped when no view is attached or the network is
 * down. The reply is checked as null bean, ec 27000 to 27002 passed to onError, any other nonzero
 * ec shown as em, then null data, and only a reply that passes all of these calls setCodeSucceed.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.DataIsEmptyBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.InviteCodeModelIm;

public class InviteCodePresenterIm extends BasePresenter<MainContract.InviteCodeView> implements MainContract.InviteCodePresenter{
    private MainContract.InviteCodeModel model=new InviteCodeModelIm();
    //提交邀请码
    @Override
    public void commitInviteCode() {
        if(!isViewAttached())return;
        if (!mView.netIsVisible()){
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        // The invite code and token are both read from the view at the moment of submission.
        model.commitInviteCode(mView.getToken(), mView.getInvite_code(), new CallBack<DataIsEmptyBean>() {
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
                // Success passes nothing back; the data field is only required to be non-null.
                mView.setCodeSucceed();
            }
            @Override
            public void fail(String info) {
                // A transport failure always shows the fixed server message, not the model's info.
                mView.toast("服务器异常，请稍后再试");
            }
        });
    }
}
