package com.pelnemex.user.notold.base;

import android.widget.TextView;

import com.pelnemex.user.notold.R;
import com.uber.autodispose.AutoDisposeConverter;

/**
 * Activity base for MVP screens; each screen keeps and attaches its own presenter.
 */
public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity implements BaseView {

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return null;
    }

    /**
     * The SMS code button during a presenter's countdown: 59 down to 1 while waiting, 0 when a new
     * code may be asked.
     */
    protected void showSmsCountdown(TextView button, int second) {
        if (second == 0) {
            button.setText("获取验证码");
            button.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_blue_ten_seventh));
            button.setEnabled(true);
        } else {
            button.setText(second + "s");
            button.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_unblue_ten_seventh));
            button.setEnabled(false);
        }
    }
}
