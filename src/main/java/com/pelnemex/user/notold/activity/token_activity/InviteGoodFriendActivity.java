/*
 * Shows the signed-in user's invite code and a QR code of the sign-up link built from that code,
 * and offers a bottom sheet for spreading the invite. The user record is read once in initView
 * from getObject("user_msg"). If no record is stored, the code and QR code stay empty, and the
 * sheet's copy option only closes the sheet. The copy option puts the link on the clipboard. The
 * other option snapshots the rlAll layout into a bitmap and saves it to the gallery, asking for
 * storage permission first on API 23 and later through EasyPermissions. Results of a Umeng
 * ShareAction come back to this activity as toasts through the UMShareListener callbacks.
 */
package com.pelnemex.user.notold.activity.token_activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.UserMsgBean;
import com.pelnemex.user.notold.utils.ButtomDialogView;
import com.pelnemex.user.notold.utils.ImgUtils;
import com.pelnemex.user.notold.utils.QRCodeUtil;
import com.pelnemex.user.notold.utils.StringUtil;
import com.pelnemex.user.notold.utils.UrlUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 邀请好友
 */
public class InviteGoodFriendActivity extends BaseMvpActivity implements UMShareListener, ShareBoardlistener, EasyPermissions.PermissionCallbacks {

    /**
     * Right-hand title-bar icon; initView makes it visible, and tapping it opens the share sheet.
     */
    @BindView(R.id.iv_tight)
    ImageView ivTight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    /**
     * Built anew on each tap of iv_tight. The three view fields below are looked up from whichever
     * instance was built last.
     */
    private ButtomDialogView dilogView;
    private LinearLayout ll_wechat;
    private LinearLayout ll_friend;
    private TextView tv_cancel;
    /**
     * Set only in initView, and null when nothing is stored under user_msg. The copy option checks
     * it before building the link.
     */
    private UserMsgBean.DataBean dataBean;
    /**
     * This layout is the area captured as an image, both for the gallery save and for the
     * WEIXIN_CIRCLE share.
     */
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;

    private File file;
    public String sdCardDir = Environment.getExternalStorageDirectory().getPath() + "/photo/";
    /**
     * Request code given to EasyPermissions; onPermissionsGranted acts only when this code comes
     * back.
     */
    private static final int PERMISSIONS = 100;
    private String[] mPerms = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_good_friend;
    }

    @Override
    public void initView() {
        tvTitle.setText("邀请好友");
        ivTight.setVisibility(View.VISIBLE);
        ivTight.setImageDrawable(getResources().getDrawable(R.mipmap.share_fx));

        immersionBar.statusBarDarkFont(true).navigationBarColor(R.color.color_000000).init();

        UMShareAPI.get(this);
        dataBean = (UserMsgBean.DataBean) getObject("user_msg");
        if (dataBean != null) {
            // The link is BASE_URL + SINGN_UP + "?ref=" + invite code, so a code "AB12" ends in
            // "?ref=AB12". The same string is also built for the copy option and for the WEIXIN
            // share, so all three must change together.
            Bitmap bitmap = QRCodeUtil.createQRCode(StringUtil.isStrNullToStr(UrlUtils.BASE_URL + UrlUtils.SINGN_UP + "?ref=" + dataBean.getInvite_code()));
            ivCode.setImageBitmap(bitmap);
            tvInviteCode.setText(dataBean.getInvite_code());
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {

    }

    /**
     * Any error reported through the base MVP view sends the user to LoginActivity.
     */
    @Override
    public void onError(Object model) {
        removeActivity(new LoginActivity());
        activityPageChanges(LoginActivity.class, null, false);
    }

    @OnClick({R.id.iv_left, R.id.iv_tight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_tight:
                dilogView = new ButtomDialogView(this, R.layout.layout_share_dialog, false, true);
                dilogView.show();
                ll_wechat = dilogView.findViewById(R.id.ll_wechat);
                ll_wechat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dataBean != null) {
                            // The toast appears only when the user record exists, but the sheet is
                            // dismissed in every case.
                            copyText(UrlUtils.BASE_URL + UrlUtils.SINGN_UP + "?ref=" + dataBean.getInvite_code());
                            toast("复制连接成功，请到微信上分享");
                        }
                        dilogView.dismiss();

                    }
                });
                ll_friend = dilogView.findViewById(R.id.ll_friend);
                ll_friend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The sheet closes first, and then the save-to-gallery path runs, with a
                        // permission check where needed.
                        dilogView.dismiss();
                        requestPermission();
                    }
                });
                tv_cancel = dilogView.findViewById(R.id.tv_cancel);
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dilogView.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * For WEIXIN, sends a web card with the invite link, title, description and logo thumbnail,
     * and results arrive through this activity's listener callbacks. For WEIXIN_CIRCLE, sends the
     * rlAll snapshot as an image with no callback, so no toast follows. Any other platform does
     * nothing. The WEIXIN branch reads dataBean directly, so it expects the user record to be
     * loaded.
     */
    public void share(SHARE_MEDIA platfrom) {
        if (platfrom == SHARE_MEDIA.WEIXIN) {
            UMImage thumb = new UMImage(InviteGoodFriendActivity.this, R.mipmap.icon_logo);
            UMWeb web = new UMWeb(UrlUtils.BASE_URL + UrlUtils.SINGN_UP + "?ref=" + dataBean.getInvite_code());
            web.setTitle(getStrings(R.string.share_title));//标题
            web.setThumb(thumb);  //缩略图
            web.setDescription(getStrings(R.string.share_content));//描述
            new ShareAction(InviteGoodFriendActivity.this)
                    .setPlatform(platfrom)
                    .withMedia(web)
                    .setCallback(this)
                    .share();
        } else if (platfrom == SHARE_MEDIA.WEIXIN_CIRCLE) {
            UMImage imagelocal = new UMImage(this, loadBitmapFromView(rlAll));
            new ShareAction(InviteGoodFriendActivity.this)
                    .setPlatform(platfrom)
                    .withMedia(imagelocal)
                    .share();
        }
    }

    //把布局转成bitmap
    private Bitmap loadBitmapFromView(View view) {
        // A null view yields a null bitmap, which callers pass on unchanged.
        if (view == null) {
            return null;
        }
        // RGB_565 has no alpha channel and uses 2 bytes per pixel, so a 1080x1920 view takes
        // 1080*1920*2 = 4,147,200 bytes. The view must already be laid out, because a zero width
        // or height makes createBitmap throw IllegalArgumentException.
        Bitmap screenshot = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.RGB_565);
        Canvas c = new Canvas(screenshot);
        // Shifts the canvas by the current scroll offset, so the scrolled-to content is drawn at
        // the bitmap's origin.
        c.translate(-view.getScrollX(), -view.getScrollY());
        view.draw(c);
        return screenshot;
    }


    @Override
    public void onResult(SHARE_MEDIA share_media) {
        toast("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // The failure text is followed directly by the throwable's message.
        toast(getStrings(R.string.wechat_share_fail) + throwable.getMessage());

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        toast("分享已取消");
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

    }


    /**
     * DEFAULT_SETTINGS_REQ_CODE comes back when the user returns from the app-settings screen
     * opened in onPermissionsDenied. The save is then tried again, and no toast reports its
     * outcome.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            ImgUtils.saveImageToGallery(this, loadBitmapFromView(rlAll));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which dispatches it to onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Runtime permission checks apply only from API 23 (M). On older versions the save runs
     * directly.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(this, perms)) {
                boolean success = ImgUtils.saveImageToGallery(this, loadBitmapFromView(rlAll));
                if (success) {
                    toast("图片已保存至相册，请到微信上分享");
                }
            } else {
                // EasyPermissions shows this rationale, and the answer returns through
                // onRequestPermissionsResult with the PERMISSIONS code.
                EasyPermissions.requestPermissions(this, "保存图片需要读取sd卡的权限", PERMISSIONS, perms);
            }
        } else {
            boolean success = ImgUtils.saveImageToGallery(this, loadBitmapFromView(rlAll));
            if (success) {
                toast("图片已保存至相册，请到微信上分享");
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Results for other request codes are ignored.
        if (requestCode == PERMISSIONS) {
            boolean success = ImgUtils.saveImageToGallery(this, loadBitmapFromView(rlAll));
            if (success) {
                toast("图片已保存至相册，请到微信上分享");
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog appears only when a permission was permanently denied. After a plain
        // denial nothing happens, and the user can retry from the sheet.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("没有该权限，无法将图片保存到相册。打开应用设置屏幕以修改应用权限")
                    .setTitle("必需权限")
                    .build()
                    .show();
        }
    }


}
