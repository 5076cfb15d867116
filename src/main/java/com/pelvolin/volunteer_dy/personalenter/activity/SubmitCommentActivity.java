/*
 * Lets the user post a comment on the item whose id arrives as the aid extra. onCreate takes the
 * user id from the stored app key and wires the submit button. A click sends the trimmed text
 * through CommentPresenter, which replies through getComment or showError; the other CommentView
 * callbacks are empty.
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

@RequiresPresenter(CommentPresenter.class)
public class SubmitCommentActivity extends BasePresentActivity<CommentPresenter> implements CommentView {

    String tag = SubmitCommentActivity.class.getName();

    /**
     * Intent extra key for the item being commented on. If it is absent the submit button gets no
     * listener, so taps do nothing.
     */
    public static final String KEY_aid = "aid";
    @InjectView(R.id.xHeader)
    XHeader xHeader;
    @InjectView(R.id.comment)
    EditText comment;
    @InjectView(R.id.submit_bt)
    Button submitBt;
    String token, id;
    String aid,content;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_comment);
        ButterKnife.inject(this);
        xHeader.setTitle("评论");
        xHeader.setLeftAsBack(R.drawable.back);

        token = PreferencesUtil.getInstance(this).getAppKey();
        // The stored app key must contain a '-', because the user id is its second
        // hyphen-separated part: "abc-42" yields "42", while a key with no hyphen makes this index
        // throw.
        id = token.split("-")[1];
        if (hasExtra(KEY_aid)) {
            aid=getIntent().getStringExtra(KEY_aid);
            submitBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Input made only of whitespace trims to empty and is rejected with a toast,
                    // before any request is sent or busy indicator is shown.
                    content = comment.getText().toString().trim();
                    if (!TextUtils.isEmpty(content)) {
                        showHUD();
                        getPresenter().getComment(content, aid, id, tag);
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
    public void getResult(Object data) {

    }

    @Override
    public void showError(String error) {
        dismissHUD();
        showToast(error);
    }

    @Override
    public void getCommentList(CommentListResult data) {

    }

    @Override
    public void getComment(BaseResult data) {
        // The server message is toasted in both outcomes; the screen closes only when isError
        // returns true for the result code.
        dismissHUD();
        showToast(data.getMessage());
        if (isError(data.getResult())) {
            finish();
        }
    }

    @Override
    public void getReport(BaseResult data) {

    }

    @Override
    public void getDeleteComment(BaseResult data) {

    }
}
