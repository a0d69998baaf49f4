/*
 * Application singleton that sets up the UMeng analytics SDK and the WeChat share platform at
 * start-up, and holds a stack of open activities. Activities enter and leave the stack through
 * addActivity and removeThisActivity, and other code can finish entries by class or all at once.
 * The page-change helpers build intents that carry either one Serializable under the key
 * "Serializable" or a map wrapped in SerializableMapBean under "SerializableMap". getSerializable
 * and getMapData read those same keys back in the started activity, so sender and receiver must
 * use matching overloads.
 */
package com.pelnemex.user.notold.application;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.pelnemex.user.notold.bean.SerializableMapBean;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MyApplication extends Application {

    /**
     * Read only when iniUMENG runs in onCreate. false leaves UMeng logging off and encryption on,
     * true does the reverse, and later changes have no effect.
     */
    public boolean isDebug = false;//上线改成false

    private final static String UMENG_KEY = "YOUR_UMENG_APP_KEY";//友盟
    private final static String UMENG_CHANNEL = "umeng";//友盟
    private final static int UMENG_DEVICETYPE= UMConfigure.DEVICE_TYPE_PHONE;//友盟
    private final static String UMENG_MESSAGESECRET = "";//友盟

    /**
     * Set in onCreate, so getInstance returns null until the Application has been created.
     */
    private static MyApplication instance;

    /**
     * Used as a stack: push and pop work on the head, so the newest activity is first and
     * finishAll finishes from newest to oldest. Static, so it is shared across the whole process.
     */
    private static LinkedList<Activity> ActivityList = new LinkedList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Assigned before iniUMENG because the SDK calls receive instance as their context.
        instance = this;
        iniUMENG();
        super.onCreate();
    }

    private void iniUMENG(){
        UMConfigure.init(instance, UMENG_KEY, UMENG_CHANNEL, UMENG_DEVICETYPE, UMENG_MESSAGESECRET);
        UMConfigure.setLogEnabled(isDebug);//设置true打印输出logcat
        UMConfigure.setEncryptEnabled(!isDebug);//设置true密钥加密
        MobclickAgent.setScenarioType(instance, MobclickAgent.EScenarioType.E_UM_NORMAL);

        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
    }


    /**
     * 添加到Activity容器中
     */
    public void addActivity(Activity activity) {
        // contains compares with equals, which for Activity is identity, so the same instance is
        // never pushed twice.
        if (!ActivityList.contains(activity)) ActivityList.push(activity);
    }

    /**
     * 从Activity容器中移除当前的Activity
     */
    public void removeThisActivity(Activity at) {
        for (int i = 0; i < ActivityList.size(); i++) {
            // Matches by instance, so only this activity's own entry is removed.
            if (at == ActivityList.get(i)) {
                ActivityList.remove(i);
                return;
            }
        }
    }

    /**
     * 从Activity容器中移除
     */
    public void removeActivity(Activity... activity) {
        // Copied into a mutable list so that each argument can be dropped once it has been
        // matched.
        List<Activity> activityList = new ArrayList<>(Arrays.asList(activity));
        for (int i = 0; i < ActivityList.size(); i++) {
            for (int j = 0; j < activityList.size(); j++) {
                // Matches by simple class name, not by instance. Each argument finishes at most
                // one stack entry of that class, the first found from the newest end, and the
                // argument itself need not be on the stack.
                if (activityList.get(j).getClass().getSimpleName().equals(ActivityList.get(i).getClass().getSimpleName())) {
                    ActivityList.remove(i).finish();
                    activityList.remove(j);
                    j--;
                    // Stepping i back makes up for the removed element, so the entry that shifted
                    // into slot i is checked next. For example, stack [B, A, C] with argument A
                    // removes A at index 1, then checks C at index 1.
                    i--;
                    break;
                }
            }
        }
    }

    /**
     * 销毁所有的Activity
     */
    public void finishAll() {
        while (!ActivityList.isEmpty()) ActivityList.pop().finish();
    }

    /**
     * 页面跳转
     *
     * @param activity 当前Context
     * @param to    要跳转的Activity
     * @param finish 是否finish当前Activity
     */
    public void activityPageChange(Activity activity, Class<?> to, Serializable serializable, boolean finish) {
        // Built with the application context but started from activity, so it opens in the
        // caller's task. finish runs only after the start call.
        Intent intent = new Intent(instance, to);
        if (serializable != null) {
            Bundle bundle = new Bundle();
            // Read back by getSerializable under this same key.
            bundle.putSerializable("Serializable", serializable);
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
        if (finish) activity.finish();
    }

    /**
     * 页面跳转
     *
     * @param activity 当前Context
     * @param to    要跳转的Activity
     * @param map    需要传递的数据
     * @param finish 是否finish当前Activity
     */
    public void activityPageChange(Activity activity, Class<?> to, Map<String, Object> map, boolean finish) {
        Intent intent = new Intent(instance, to);
        if (map != null) {
            SerializableMapBean mapBean = new SerializableMapBean();
            mapBean.setMap(map);
            Bundle bundle = new Bundle();
            // Read back by getMapData under this same key.
            bundle.putSerializable("SerializableMap", mapBean);
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
        if (finish) activity.finish();
    }

    public void activityPageChange(Activity activity, Class<?> to, Map<String, Object> map, int requestCode, boolean finish) {
        Intent intent = new Intent(instance, to);
        if (map != null) {
            SerializableMapBean mapBean = new SerializableMapBean();
            mapBean.setMap(map);
            Bundle bundle = new Bundle();
            bundle.putSerializable("SerializableMap", mapBean);
            intent.putExtras(bundle);
        }
        // -1 means no code. Otherwise the code is stored under its own decimal text, e.g. 5 is put
        // as extra "5" with value 5, so the receiver must know the number to read it back.
        if(requestCode != -1){
            intent.putExtra(String.valueOf(requestCode), requestCode);
        }
        //默认开启新的任务栈
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Started from the Application rather than the activity; Android requires
        // FLAG_ACTIVITY_NEW_TASK for that, hence the flag set just above.
        startActivity(intent);
        if (finish) activity.finish();
    }

    /**
     * 页面跳转
     *
     * @param activity 当前Context
     * @param to    要跳转的Activity
     * @param map    需要传递的数据
     * @param finish 是否finish当前Activity
     */
    public void activityPageChangeForResult(Activity activity, Class<?> to, Map<String, Object> map, int requestCode, boolean finish) {
        Intent intent = new Intent(instance, to);
        if (map != null) {
            SerializableMapBean mapBean = new SerializableMapBean();
            mapBean.setMap(map);
            Bundle bundle = new Bundle();
            bundle.putSerializable("SerializableMap", mapBean);
            intent.putExtras(bundle);
        }
        // requestCode comes back to the caller's onActivityResult. A negative code such as -1
        // makes Android return no result at all.
        activity.startActivityForResult(intent, requestCode);
        if (finish) activity.finish();
    }

    /**
     * 获取页面跳转传递过来的值
     *
     * @param context 当前Context
     * @return 封装了传递数据的Map
     */
    public Map<String, Object> getMapData(Activity context) {
        Serializable map;
        try {
            // When the intent carries no extras, getExtras returns null and the resulting
            // exception is caught, giving null.
            map = context.getIntent().getExtras().getSerializable("SerializableMap");
        } catch (Exception e) {
            return null;
        }
        // The cast sits outside the try, so any value under this key must be a
        // SerializableMapBean.
        return map != null ? ((SerializableMapBean) map).getMap() : null;
    }

    public Object getSerializable(Activity context) {
        Object serializable;
        // An intent started without extras yields null.
        Bundle extras = context.getIntent().getExtras();
        if (extras == null) return null;
        // Whatever the Serializable overload of activityPageChange stored under this key, or null
        // if absent.
        Serializable map = extras.getSerializable("Serializable");
        if (map != null && map instanceof Serializable) serializable = map;
        else return null;
        return serializable;
    }
}
