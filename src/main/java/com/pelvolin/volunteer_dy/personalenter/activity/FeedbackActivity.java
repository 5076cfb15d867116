/*
 * Collects free-text feedback and submits it through FeedbackPresenter. The button handler sends
 * the text only when it is non-empty. The presenter's answer arrives in getResult, which thanks
 * the user and closes the screen, or in showError, which shows the error and leaves the screen
 * open. flag records that a reply was received and is reset in onDestroy.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;
import com.pelvolin.volunteer_dy.base.BaseView;
import com.pelvolin.volunteer_dy.bean.FeedbackResult;
import com.pelvolin.volunteer_dy.personalenter.presenter.FeedbackPresenter;
import com.pelvolin.volunteer_dy.widget.XHeader;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(FeedbackPresenter.class)
public class FeedbackActivity extends BasePresentActivity<FeedbackPresenter> implements BaseView<FeedbackResult> {
    @InjectView(R.id.yijian)
    EditText yijian;
    @InjectView(R.id.button2)
    Button button;
    @InjectView(R.id.xHeader)
    XHeader xHeader;
    private String content;
    String tag = FeedbackActivity.class.getName();
    private boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.inject(this);
        xHeader.setTitle("问题反馈");
        xHeader.setLeftAsBack(R.drawable.back);
        Log.e(tag, "" + flag);
    }

    @OnClick({R.id.button2})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.button2:
                content = yijian.getText().toString();
                // Empty input does nothing: no prompt and no request.
                if (!TextUtils.isEmpty(content)) {
                    showHUD();
                    getPresenter().getFeedback(content, tag);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void dismissProgress() {
    }

    @Override
    public void getResult(FeedbackResult data) {
        dismissHUD();
        // The | operator evaluates both sides, and instanceof is false for null, so the test is
        // true exactly when data is non-null; a null reply only dismisses the HUD.
        if (data != null | data instanceof FeedbackResult) {
            flag = true;
        }

        if (flag) {
            showToast("提交成功,感谢您的反馈");
            finish();
        }
    }

    @Override
    public void showError(String error) {
        // Leaves flag untouched, so a failed submit keeps the screen open for a retry.
        dismissHUD();
        showToast(error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        flag = false;
    }
}
