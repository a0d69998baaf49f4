/*
 * Shows one refund request: its order number, latest progress line and full timeline. Depending on
 * the refund status it also shows the cancel button, the return address and the logistics action.
 * initView attaches the presenter and asks for the detail, which comes back through refundDetail;
 * the presenter reads the refund id and token through getId and getToken. Pull-to-refresh and a
 * result code 200 from the logistics input screen both request the detail again. Cancelling goes
 * through a confirmation dialog, and on success the screen posts message 11 and closes.
 */
package com.pelnemex.user.notold.activity.order;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.adapter.ReturnRefundListRcAdapter;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.DataIsEmptyBean;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.bean.MessageEvent;
import com.pelnemex.user.notold.bean.RefundDetailBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.presentersIm.RefundDetailPresenterIm;
import com.pelnemex.user.notold.utils.MyDialog;
import com.pelnemex.user.notold.utils.StringUtil;
import com.pelnemex.user.notold.views.JdSmartHead;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 退款详情
 */

public class RefundDetailActivity extends BaseMvpActivity<RefundDetailPresenterIm> implements MainContract.RefundDetailView {
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.recyclerview)
	RecyclerView recyclerview;
	@BindView(R.id.srl_refreshlayout)
	SmartRefreshLayout srlRefreshlayout;
	@BindView(R.id.tv_num)
	TextView tvNum;
	@BindView(R.id.tv_progress)
	TextView tvProgress;
	@BindView(R.id.tv_input_logistic)
	TextView tvInputLogistic;
	@BindView(R.id.tv_cancel)
	TextView tvCancel;
	@BindView(R.id.tv_receiver)
	TextView tvReceiver;
	@BindView(R.id.tv_addr)
	TextView tvAddr;
	@BindView(R.id.ll_address)
	LinearLayout llAddress;

	private MainContract.RefundDetailPresenter presenter;
	private ReturnRefundListRcAdapter adapter;
	private MyDialog mMyDialog;

	@Override
	public int getLayoutId() {
		return R.layout.activity_refund;
	}

	@Override
	public void initView() {
		tvTitle.setText("退款详情");
		immersionBar
				.statusBarDarkFont(true)
				.navigationBarColor(R.color.color_FFFFFF)
				.init();
		presenter = new RefundDetailPresenterIm();
		((RefundDetailPresenterIm) presenter).attachView(this);
		presenter.getDetail(true);
	}

	@Override
	public void showProgress() {

	}

	@Override
	public void hiddenProgress() {

	}

	@Override
	public void setListener() {
		LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
		mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerview.setLayoutManager(mLinearLayoutManager);

		// Only pull-down refresh is on; load-more is disabled, and a refresh re-requests the whole
		// detail rather than a page.
		srlRefreshlayout.setEnableRefresh(true);
		srlRefreshlayout.setEnableLoadMore(false);
		srlRefreshlayout.setEnableAutoLoadMore(false);
		srlRefreshlayout.setRefreshFooter(new ClassicsFooter(this));
		srlRefreshlayout.setRefreshHeader(new JdSmartHead(this));
		srlRefreshlayout.setPrimaryColors(ContextCompat.getColor(this, R.color.user_base_text_purple_color1), ContextCompat.getColor(this, R.color.user_base_text_purple_color3));
		srlRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

			}

			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				presenter.getDetail(true);
			}
		});
	}

	@Override
	public void onError(Object tag) {
		removeActivity(new LoginActivity());
		activityPageChanges(LoginActivity.class, null, false);
	}

	@OnClick({R.id.iv_left, R.id.tv_cancel, R.id.tv_input_logistic})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_left:
				finish();
				break;

			case R.id.tv_cancel://取消
				final View cancelDialog = getLayoutInflater().inflate(R.layout.layout_cancel_refund_dialog, null);
				// The dialog cannot be dismissed with the back key or by tapping outside, so only
				// its two buttons close it.
				mMyDialog = new MyDialog(this, 0, 0, cancelDialog, R.style.DialogTheme);
				mMyDialog.setCancelable(false);
				mMyDialog.show();

				// This tv_cancel is looked up under the dialog view, so it is the dialog's dismiss
				// button, not the activity's tvCancel with the same id.
				TextView tvIgnore = (TextView) cancelDialog.findViewById(R.id.tv_cancel);
				TextView tvCnt = (TextView) cancelDialog.findViewById(R.id.tv_cnt);

				tvCnt.setText("您确定要撤销您的退款申请吗？");

				tvIgnore.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mMyDialog.dismiss();
					}
				});
				TextView tv_try = (TextView) cancelDialog.findViewById(R.id.tv_sure);
				tv_try.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// The dialog is closed before the request; the result arrives in
						// cancelRequest(DataIsEmptyBean).
						mMyDialog.dismiss();
						presenter.cancelRequest();
					}
				});
				break;

			case R.id.tv_input_logistic://物流单号
				HashMap<String, Object> map = new HashMap<>();
				// Request code 100 here must match the check in onActivityResult for the detail to
				// reload after logistics input.
				map.put("refund_id", getId());
				activityPageChangeFoResult(InputLogisticFileActivity.class, map, 100, false);
				break;
		}
	}

	@Override
	public String getId() {
		// Reads the refund id from the launch data under "refund_id", the same key passed on to
		// the logistics screen.
		return StringUtil.isStrNullToStr(getMapData("refund_id"));
	}

	@Override
	public String getToken() {
		// Assumes a LoginBean is stored under "login_msg"; the cast fails if another type is
		// stored there.
		LoginBean loginBean = (LoginBean) getObject("login_msg");
		return loginBean.getData().getToken();
	}

	@Override
	public SmartRefreshLayout getSmartRefreshLayout() {
		return srlRefreshlayout;
	}

	@Override
	public void refundDetail(RefundDetailBean bean) {
		RefundDetailBean.DataBean dataBean = bean.getData();

		tvNum.setText("订单编号: " + StringUtil.isStrNullToStr(getMapData("order_id")));
		// The label is reset on every load before the status 2 check, so a refund no longer in
		// status 2 gets the fill-in text back.
		tvInputLogistic.setText("填写物流单号");

		// Progress shows only the first timeline entry; with an empty timeline the label keeps
		// whatever text it had.
		if (dataBean.getTimeline().size() != 0) {
			tvProgress.setText("退款进度: " + dataBean.getTimeline().get(0).getContent());
		}
		// A new adapter is built on every load, so refreshed timelines replace the old list
		// entirely.
		adapter = new ReturnRefundListRcAdapter(this, bean.getData().getTimeline());
		recyclerview.setAdapter(adapter);

		// Status mapping worked through: status 0 shows cancel only; 1 shows cancel plus the
		// return address; 2 hides both and relabels the logistics action; 9 hides both and posts
		// message 0.
		if (dataBean.getStatus() == 0 || dataBean.getStatus() == 1) {
			tvCancel.setVisibility(View.VISIBLE);
		} else {
			tvCancel.setVisibility(View.GONE);
		}

		if (dataBean.getStatus() == 1) {
			llAddress.setVisibility(View.VISIBLE);
			tvReceiver.setText("收货人: " + StringUtil.isStrNullToStr(dataBean.getReceiver()) + " " + StringUtil.isStrNullToStr(dataBean.getPhone()));
			tvAddr.setText(StringUtil.isStrNullToStr(dataBean.getAddr()));
		} else {
			llAddress.setVisibility(View.GONE);
		}

		// Status 9 posts message 0 on the default EventBus for subscribers on other screens.
		if (dataBean.getStatus() == 9) {
			MessageEvent messageEvent = new MessageEvent();
			messageEvent.setMessage(0);
			EventBus.getDefault().post(messageEvent);
		}

		if (dataBean.getStatus() == 2) {
			tvInputLogistic.setText("查看物流单号");
		}
	}

	@Override
	public void cancelRequest(DataIsEmptyBean bean) {
		toast("撤销申请成功");
		presenter.getDetail(true);
		// Message 11 is posted so other screens can react to the withdrawn request before this one
		// closes.
		MessageEvent messageEvent = new MessageEvent();
		messageEvent.setMessage(11);
		EventBus.getDefault().post(messageEvent);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 100 with result 200 reloads; any other result, including a plain back
		// press, leaves the shown detail as it was.
		if (requestCode == 100 && resultCode == 200) {
			presenter.getDetail(true);
		}
	}
}
