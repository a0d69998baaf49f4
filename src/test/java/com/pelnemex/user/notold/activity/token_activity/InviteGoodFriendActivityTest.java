/*
 * Checks the invite screen: it shows the invite code read from the locally stored profile together
 * with a code image, and its share dialog either copies an invite link to the clipboard or, once
 * storage permissions are granted, saves a poster image. The profile must be stored under
 * "user_msg" before the activity is built, because the screen reads it when it is created.
 */
package com.pelnemex.user.notold.activity.token_activity;

import static com.pelnemex.user.notold.TestApp.tap;
import static com.pelnemex.user.notold.TestApp.text;
import static com.pelnemex.user.notold.TestApp.waitFor;
import static com.pelnemex.user.notold.TestApp.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.TestApp;
import com.pelnemex.user.notold.bean.UserMsgBean;
import com.pelnemex.user.notold.utils.DataStorageUtils;
import com.pelnemex.user.notold.utils.UrlUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.Users;

@RunWith(RobolectricTestRunner.class)
public class InviteGoodFriendActivityTest {

    @Test
    public void invitePageShowsTheCodeCopiesTheLinkAndSavesThePoster() {
        Users.User user = TestApp.signedIn();
        // The profile is parsed from JSON that carries only the invite code, which is the one
        // field the screen needs here.
        UserMsgBean.DataBean profile = new Gson().fromJson("{\"invite_code\": \"" + user.invite_code + "\"}", UserMsgBean.DataBean.class);
        new DataStorageUtils(RuntimeEnvironment.getApplication()).putBean("user_msg", profile);
        InviteGoodFriendActivity activity = Robolectric.buildActivity(InviteGoodFriendActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        assertEquals(user.invite_code, text(root, R.id.tv_invite_code));
        // A drawable on the image view shows that the code image was generated.
        assertNotNull(((ImageView) root.findViewById(R.id.iv_code)).getDrawable());

        tap(root, R.id.iv_tight);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.ll_wechat);
        assertEquals("复制连接成功，请到微信上分享", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        String link = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        // The copied link is BASE_URL plus SINGN_UP plus "?ref=" and the user's invite code.
        assertEquals(UrlUtils.BASE_URL + UrlUtils.SINGN_UP + "?ref=" + user.invite_code, link);

        // The share dialog is opened again, because choosing an option in it ends the first one.
        tap(root, R.id.iv_tight);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.ll_friend);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        // Robolectric does not answer the permission request, so the test grants the permissions
        // and calls the result callback itself; the results array holds two grants, one per
        // requested permission.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        waitForToast("图片已保存至相册，请到微信上分享");
    }
}
