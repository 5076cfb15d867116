/*
 * Shows an activity's HTML detail text, fetched from the server, in a WebView. onCreate reads the
 * "pid" extra, shows a HUD and asks ActMemberPresenter for the images. The presenter answers
 * through getActImages or showError, and both of them dismiss the HUD. The other ActMemberView
 * callbacks do nothing on this screen. onDestroy tears the WebView down.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;
import com.pelvolin.volunteer_dy.base.BaseResult;
import com.pelvolin.volunteer_dy.bean.ActImagesResult;
import com.pelvolin.volunteer_dy.bean.OrgMemberListResult;
import com.pelvolin.volunteer_dy.personalenter.presenter.ActMemberPresenter;
import com.pelvolin.volunteer_dy.personalenter.view.ActMemberView;
import com.pelvolin.volunteer_dy.widget.XHeader;

import nucleus.factory.RequiresPresenter;

/**
 * 精彩瞬间
 */
@RequiresPresenter(ActMemberPresenter.class)
public class ActImageAct extends BasePresentActivity<ActMemberPresenter> implements ActMemberView {
    public static final String TAG = ActImageAct.class.getName();
    /**
     * The key is lowercase "pid", while ActMemberActivity reads its extra under "PID".
     */
    public static final String KEY_PID = "pid";
    @InjectView(R.id.top)
    XHeader xHeader;
    @InjectView(R.id.webView)
    WebView webView;
    private String aid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_web_info);
        ButterKnife.inject(this);
        // Without the extra, no request is sent and the header is never titled, so only the toast
        // appears.
        if (hasExtra(KEY_PID)) {
            aid = getIntent().getStringExtra(KEY_PID);
            showHUD();
            // The class name is passed as the request tag.
            getPresenter().getActImages(aid, TAG);
            initView();
        } else {
            showToast("数据传递异常,请退出后重试");
        }
    }

    private void initView() {
        xHeader.setTitle("精彩瞬间");
        xHeader.setLeft(R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Child views are removed before destroy. Any exception from either call is ignored so
        // onDestroy still completes.
        try {
            webView.removeAllViews();
            webView.destroy();
        }catch (Exception e){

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

    /**
     * The HUD is dismissed here too, so a failed request does not leave the spinner showing.
     */
    @Override
    public void showError(String error) {
        dismissHUD();
        showToast(error);
    }

    @Override
    public void getActMemberList(OrgMemberListResult data) {

    }

    @Override
    public void getUserCheck(BaseResult data) {

    }

    @Override
    public void getActImages(ActImagesResult data) {
        dismissHUD();
        // A null response only dismisses the HUD and shows nothing.
        if (data != null) {
            // A true result from isError is the branch that renders content. A false one shows the
            // server's message instead.
            if (isError(data.getResult())) {
                ActImagesResult.DataBean bean = data.getData();
                // DETAILZP is loaded as an HTML string, with empty base and history URLs.
                webView.loadDataWithBaseURL("", bean.getDETAILZP(), "text/html", "UTF-8", "");
                webView.getSettings().setJavaScriptEnabled(true);
                WebSettings settings = webView.getSettings();
                // The single-column layout and overview mode make the page fit the screen width.
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                settings.setLoadWithOverviewMode(true);
            } else {
                showToast(data.getMessage());
            }
        }
    }
}
