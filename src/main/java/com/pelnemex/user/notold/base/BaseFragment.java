/*
 * Base for the app's fragments that keeps its root view for the life of the fragment instance. The
 * first onCreateView inflates the subclass layout, binds Butter Knife, registers with EventBus,
 * fetches MyApplication, builds a status-bar spacer view and calls initView once. Later calls
 * detach the kept view from its old parent, bind and register again, and return the view
 * unchanged. onDestroyView undoes the binding and registration each time the view is torn down.
 * The other helpers mirror BaseActivity, using the host activity for storage, navigation and
 * toasts.
 */
package com.pelnemex.user.notold.base;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelnemex.user.notold.application.MyApplication;
import com.pelnemex.user.notold.bean.MessageEvent;
import com.pelnemex.user.notold.utils.DataStorageUtils;
import com.pelnemex.user.notold.utils.NetUtil;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment {

    private Unbinder unBinder;
    /**
     * Set in onAttach and again on the first onCreateView, so it refers to the host activity.
     */
    protected FragmentActivity mActivity; //上下文对象

    private DataStorageUtils dataStorageUtils;//本地存储
    /**
     * Kept across onDestroyView, which is what lets onCreateView reuse it.
     */
    protected View view;//v4下的view当作根布局
    /**
     * Built by addStatusBar with the status bar's height.
     */
    protected View mStatusBarView;//状态栏高度

    //应用
    private MyApplication application;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // A reused view may still belong to the old container, and Android rejects adding a view
        // that already has a parent, so it is detached first.
        if(view != null){
            ViewGroup parent = (ViewGroup) view.getParent();
            if(parent != null){
                parent.removeView(view);
            }
            // Rebinding is needed because onDestroyView unbound the fields; initView is not called
            // again on this path.
            unBinder = ButterKnife.bind(this, view);
            //注册Eventbus
            if(!EventBus.getDefault().isRegistered(this)){
                // The isRegistered check avoids EventBus's exception for registering the same
                // subscriber twice.
                EventBus.getDefault().register(this);
            }
            return view;
        }
        mActivity = getActivity();
        // Inflated with attachToRoot false; the fragment manager adds the returned view to
        // container.
        view = inflater.inflate(getLayoutId(), container, false);

        unBinder = ButterKnife.bind(this, view);
        //注册Eventbus
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        //获取应用
        application = MyApplication.getInstance();
        //添加状态栏高度
        addStatusBar();
        //初始化view，创建根视图时就需要
        initView(view);
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {

    }

    //是否登录
    public boolean isLogin() {
        if (getBoolean("is_login")) {
            return true;
        }
        return false;
    }

    /**
     * 添加状态栏高度的view占位
     */
    private void addStatusBar() {
        // Built once per fragment instance. For example, on a screen 1080 pixels wide with a
        // 63-pixel status bar, the spacer is 1080 by 63.
        if(mStatusBarView == null){
            mStatusBarView = new View(getContext());
            //添加状态栏高度
            int width = getResources().getDisplayMetrics().widthPixels;//状态栏宽
            int height = getStatusBarHeight(getActivity());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
            mStatusBarView.setLayoutParams(layoutParams);
            mStatusBarView.requestLayout();//刷新属性
        }
    }

    public void copyText(CharSequence s){
        ClipboardManager cm = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText("copy_text", s));
        // Shows a centred "copied" toast after every copy.
        toast("复制成功");
    }

    /** 获取状态栏高度 */
    public static int getStatusBarHeight(Activity context) {
        // A null activity gives 0.
        int result = 0;
        if (context != null) {
            // Looks the height up by name among the platform's dimension resources rather than
            // measuring the window.
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Any exception from unbinding or unregistering, such as a binder that was never set,
            // is printed and swallowed so teardown continues.
            unBinder.unbind();
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void toast(String msg) {
        // Uses getActivity(), so the fragment must be attached.
        Toast toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
        //可以改变toast位置
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 页面跳转
     *
     * @param to       要跳转的Activity
     * @param map      需要传递的数据
     * @param finish   是否finish当前Activity
     */
    public void activityPageChange(Class<?> to, Map<String, Object> map, boolean finish) {
        // Starts the target from the host activity, and finish closes that host activity, not just
        // the fragment.
        application.activityPageChange(mActivity, to, map, finish);
    }
    /**
     * 页面跳转
     *
     * @param to       要跳转的Activity
     * @param map      需要传递的数据
     * @param finish   是否finish当前Activity
     */
    public void activityPageChangeFoResult(Class<?> to, Map<String, Object> map, int requestCode, boolean finish) {
        if (application != null) {
            // Started from the host activity, so the result arrives in the activity's
            // onActivityResult rather than the fragment's.
            application.activityPageChangeForResult(mActivity, to, map, requestCode, finish);
        } else {
            MyApplication.getInstance().activityPageChangeForResult(mActivity, to, map, requestCode, finish);
        }
    }

    /**
     * @return 网络是否可用
     */
    public boolean netIsVisible() {
        return NetUtil.isNetworkAvalible(getActivity());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a FragmentActivity.
        mActivity = (FragmentActivity)context;
    }

    //存储对象
    public boolean putObject(String key, Object object) {
        if (dataStorageUtils == null) {
            // Uses the host activity as context and is created on first use, so onAttach must have
            // run.
            dataStorageUtils = new DataStorageUtils(mActivity);
        }
        return dataStorageUtils.putBean(key, object);
    }

    //获取存储的对象
    public Object getObject(String key) {
        if (dataStorageUtils == null) {
            dataStorageUtils = new DataStorageUtils(mActivity);
        }
        return dataStorageUtils.getBean(key);
    }

    //存储Boolean
    public boolean putBoolean(String key, boolean value) {
        if (dataStorageUtils == null) {
            dataStorageUtils = new DataStorageUtils(mActivity);
        }
        return dataStorageUtils.putBoolean(key, value);
    }

    //获取存储的Boolean
    public boolean getBoolean(String key) {
        if (dataStorageUtils == null) {
            dataStorageUtils = new DataStorageUtils(mActivity);
        }
        return dataStorageUtils.getBoolean(key);
    }


    //存储String
    public boolean putString(String key, String value) {
        if (dataStorageUtils == null) {
            dataStorageUtils = new DataStorageUtils(mActivity);
        }
        return dataStorageUtils.putString(key, value);
    }

    //获取存储的String
    public String getString(String key) {
        if (dataStorageUtils == null) {
            dataStorageUtils = new DataStorageUtils(mActivity);
        }
        return dataStorageUtils.getString(key);
    }

    //调用浏览器
    public void openBrowser(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**从Activity容器中移除并finish指定的Activity*/
    public void removeActivity(Activity... activity) {
        // Finishes stack entries by class name, as in MyApplication.removeActivity.
        application.removeActivity(activity);
    }

}
