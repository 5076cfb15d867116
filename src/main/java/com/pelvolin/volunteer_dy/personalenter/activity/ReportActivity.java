/*
 * Report screen built on the comment-submission layout. It needs a target id under KEY_aid in the
 * launching intent, and its submit button sends the trimmed text with that id through
 * CommentPresenter. Of the CommentView callbacks, only getReport acts. It dismisses the HUD, shows
 * any message, and closes the screen when isError returns true.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.mylibrary.utils.PreferencesUtil;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;
import com.pelvolin.volunteer_dy.base.BaseResult;
import com.pelvolin.volunteer_dy.bean.CommentListResult;
import com.pelvolin.volunteer_dy.personalenter.presenter.CommentPresenter;
import com.pelvolin.volunteer_dy.personalenter.view.CommentView;
import com.pelvolin.volunteer_dy.widget.XHeader;

import nucleus.factory.RequiresPresenter;

/**
 * 举报
 */
@RequiresPresenter(CommentPresenter.class)
public class ReportActivity extends BasePresentActivity<CommentPresenter> implements CommentView {
    public static final String KEY_aid = "aid";
    @InjectView(R.id.comment)
    EditText comment;
    @InjectView(R.id.xHeader)
    XHeader xHeader;
    @InjectView(R.id.submit_bt)
    Button submitBt;

    String token, id, content, aid;
    String tag = ReportActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_comment);
        ButterKnife.inject(this);
        xHeader.setTitle("举报");
        xHeader.setLeftAsBack(R.drawable.back);
        submitBt.setText("提 交 举 报");
        token = PreferencesUtil.getInstance(this).getAppKey();
        // The stored app key must contain at least one "-". id takes the segment after the first
        // dash, so "a-b-c" yields "b".
        id = token.split("-")[1];
        // Without the extra the button gets no listener, so taps do nothing and only the toast
        // explains why.
        if (hasExtra(KEY_aid)) {
            aid = getIntent().getStringExtra(KEY_aid);
            submitBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    content = comment.getText().toString().trim();
                    // Text made only of whitespace counts as empty, because it is trimmed first.
                    if (!TextUtils.isEmpty(content)) {
                        showHUD();
                        getPresenter().getReport(content, aid, tag);
                    } else {
                        showToast("评论内容不可为空");
                    }

                }
            });
        } else {
            showToast("数据传递异常,请退出后重试");
        }

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void showError(String error) {
        dismissHUD();
        showToast(error);
    }

    /**
     * The comment list, post and delete callbacks stay empty because this screen only issues
     * report requests.
     */
    @Override
    public void getResult(Object data) {

    }

    @Override
    public void getCommentList(CommentListResult data) {

    }

    @Override
    public void getComment(BaseResult data) {

    }

    @Override
    public void getReport(BaseResult data) {
        dismissHUD();
        if (!TextUtils.isEmpty(data.getMessage())) {
            showToast(data.getMessage());
        }
        // The screen closes only when isError returns true. Otherwise it stays open so the text
        // can be edited and sent again.
        if (isError(data.getResult())){
            finish();
        }
    }

    @Override
    public void getDeleteComment(BaseResult data) {

    }
}
