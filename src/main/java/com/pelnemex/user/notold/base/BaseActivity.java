package com.pelnemex.user.notold.base;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.application.MyApplication;
import com.pelnemex.user.notold.bean.MessageEvent;
import com.pelnemex.user.notold.utils.DataStorageUtils;
import com.pelnemex.user.notold.utils.NetUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base for the app's activities that fixes the start-up and teardown order and offers shared
 * helpers. onCreate sets the subclass layout, styles the navigation bar with ImmersionBar, binds
 * Butter Knife fields, registers with EventBus and picks up the MyApplication singleton. Only then
 * does it call initView, setListener and addActivity. onDestroy unbinds, unregisters and drops
 * this instance from the application's activity stack. Navigation, passed-data lookup and the
 * stack are delegated to MyApplication, while the key-value helpers share one lazily created
 * DataStorageUtils.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Created in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;
    protected ImmersionBar immersionBar;
    private DataStorageUtils dataStorageUtils;//本地存储
    protected MyApplication application;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before ButterKnife.bind, which looks up the bound ids in it.
        setContentView(getLayoutId());
        immersionBar = ImmersionBar.with(this);
        immersionBar.navigationBarColor(R.color.color_000000).init();
        // Binding comes before initView so that subclasses find their annotated fields already
        // set.
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Must be set before addActivity and before any helper that delegates to the application.
        application = MyApplication.getInstance();
        // initView runs before setListener, and both run after binding, so listeners can be
        // attached to views prepared in initView.
        initView();
        setListener();
        addActivity();
    }

    /**
     * 布局
     */
    public abstract int getLayoutId();

    /**
     * 初始化
     */
    public abstract void initView();

    /**
     * 监听注册
     */
    public abstract void setListener();


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // UMeng page statistics hook, paired with the call in onPause.
        MobclickAgent.onResume(application);//友盟页面统计用
    }



    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);//友盟页面统计用
    }

    @Override
    protected void onDestroy() {
        // Fields are unbound and the bus unregistered before super.onDestroy; the stack removal
        // matches this exact instance.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        removeActivity();
        super.onDestroy();
    }

    /**
     * WToast
     */
    public void toast(String msg) {
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        //可以改变toast位置
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * @return 网络是否可用
     */
    public boolean netIsVisible() {
        // Delegates to NetUtil with this activity as the context.
        return NetUtil.isNetworkAvalible(this);
    }

    //是否登录
    public boolean isLogin() {
        // True only when the stored boolean under "is_login" is true.
        if (getBoolean("is_login")) {
            return true;
        }
        return false;
    }


    public void copyText(CharSequence s) {
        // The text becomes the primary clip and replaces whatever was there; "copy_text" is only
        // its label.
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText("copy_text", s));
    }

    /**
     * 获取字符串
     */
    public String getStrings(int id){
        return getResources().getString(id);
    }

    /**添加到Activity容器中*/

    public void addActivity() {
        // Called at the end of onCreate, after application has been set.
        application.addActivity(this);
    }

    /**从Activity容器中移除当前的Activity*/
    public void removeActivity() {
        // Removes only this exact instance; called from onDestroy.
        application.removeThisActivity(this);
    }

    /**从Activity容器中移除并finish指定的Activity*/
    public void removeActivity(Activity... activity) {
        // Finishes stack entries whose class matches each argument, as in
        // MyApplication.removeActivity.
        application.removeActivity(activity);
    }
    /**销毁所有的Activity*/
    public void finishAll() {
        application.finishAll();
    }

    /**
     * 页面跳转
     * @param to       要跳转的Activity
     * @param serializable 需要传递的数据
     * @param finish   是否finish当前Activity
     */
    public void activityPageChanges(Class<?> to, Serializable serializable, boolean finish) {
        // Pairs with getSerializable in the started activity.
        application.activityPageChange(this, to, serializable, finish);
    }

    /**
     * 页面跳转
     *
     * @param to       要跳转的Activity
     * @param map      需要传递的数据
     * @param finish   是否finish当前Activity
     */
    public void activityPageChange(Class<?> to, Map<String, Object> map, int requestCode, boolean finish) {
        // Uses the overload that starts from the application context in a new task and stores
        // requestCode as an extra, not as a result request.
        application.activityPageChange(this, to, map, requestCode, finish);
    }

    /**
     * 页面跳转
     *
     * @param to       要跳转的Activity
     * @param map      需要传递的数据
     * @param finish   是否finish当前Activity
     */
    public void activityPageChangeFoResult(Class<?> to, Map<String, Object> map, int requestCode, boolean finish) {
        // Falls back to the singleton when application has not been set yet, e.g. before onCreate
        // reaches that assignment.
        if (application != null) {
            application.activityPageChangeForResult(this, to, map, requestCode, finish);
        } else {
            MyApplication.getInstance().activityPageChangeForResult(this, to, map, requestCode, finish);
        }
    }

    /**
     * 获取页面跳转传递过来的值
     *
     * @return 需要的数据
     */
    public Object getMapData(String key) {
        // No passed map gives the String "0", and a map without the key gives null. For a passed
        // map {id=3}, getMapData("id") returns 3 and getMapData("x") returns null. The map is
        // looked up twice.
        return application.getMapData(this) == null ? "0" : application.getMapData(this).get(key);
    }

    /**
     * 获取页面跳转传递过来的值
     *
     * @return 需要的数据
     */
    public Object getSerializable() {
        // Null when the starting intent carried no Serializable.
        return application.getSerializable(this);
    }

    //存储对象
    public boolean putObject(String key, Object object) {
        // Created on first use by whichever accessor runs first. Every accessor repeats this
        // check, so they can be called in any order.
        if (dataStorageUtils == null) {
            dataStorageUtils = new DataStorageUtils(this);
        }
        return dataStorageUtils.putBean(key, object);
    }

    //获取存储的对象
    public Object getObject(String key) {
        if (dataStorageUtils == null) {
            dataStorageUtils = new DataStorageUtils(this);
        }
        return dataStorageUtils.getBean(key);
    }

    //存储String
    public boolean putString(String key, String value) {
        if (dataStorageUtils == null) {
            dataStorageUtils = new DataStorageUtils(this);
        }
        return dataStorageUtils.putString(key, value);
    }

    //获取存储的String
    public String getString(String key) {
        if (dataStorageUtils == null) {
            dataStorageUtils = new DataStorageUtils(this);
        }
        return dataStorageUtils.getString(key);
    }

    //存储Boolean
    public boolean putBoolean(String key, boolean value) {
        if (dataStorageUtils == null) {
            dataStorageUtils = new DataStorageUtils(this);
        }
        return dataStorageUtils.putBoolean(key, value);
    }

    //获取存储的Boolean
    public boolean getBoolean(String key) {
        if (dataStorageUtils == null) {
            dataStorageUtils = new DataStorageUtils(this);
        }
        return dataStorageUtils.getBoolean(key);
    }

    //移除存储
    public boolean remove(String key) {
        if (dataStorageUtils == null) {
            dataStorageUtils = new DataStorageUtils(this);
        }
        return dataStorageUtils.remove(key);
    }


    /**
     * 隐藏软键盘
     * @param token 父布局的
     */
    public void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager imm =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS hides the keyboard unless it was forced open; a null token does
            // nothing.
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //打开浏览器
    public void openBrowser(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Hands the URL to whichever app handles ACTION_VIEW for that Uri.
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    //拨打电话
    public void takephone(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 判断手机是否安装指定包名的应用
     */
    public boolean isApplicationAvilible(Context context,String packageName) {
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        // Flags 0 asks for basic package info only. The list is scanned for an exact package-name
        // match, and a null list gives false.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已经安装的包
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
