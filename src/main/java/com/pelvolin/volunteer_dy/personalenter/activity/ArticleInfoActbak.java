/*
 * Shows one article without sharing. onCreate reads the article id extra and requests the article
 * from the presenter. getArticleInfo then puts the title and date into text views and the article
 * HTML into a WebView. The header has only a back button, and showError clears the HUD and shows
 * the message.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;
import com.pelvolin.volunteer_dy.bean.ActicleInfoResult;
import com.pelvolin.volunteer_dy.bean.DynamicListResult;
import com.pelvolin.volunteer_dy.bean.DynamicTypeResult;
import com.pelvolin.volunteer_dy.personalenter.presenter.DynamicPresenter;
import com.pelvolin.volunteer_dy.personalenter.view.DynamicView;
import com.pelvolin.volunteer_dy.widget.XHeader;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(DynamicPresenter.class)
public class ArticleInfoActbak extends BasePresentActivity<DynamicPresenter> implements DynamicView {
    public static final String TAG = ArticleInfoActbak.class.getName();
    public static final String KEY_ARTICLE_ID = "articleID";
    @InjectView(R.id.top)
    XHeader xHeader;
    @InjectView(R.id.webView)
    WebView webView;
    @InjectView(R.id.info_title)
    TextView infoTitle;
    @InjectView(R.id.info_date)
    TextView infoDate;
    private String aid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.article_info_act);
        ButterKnife.inject(this);
        // Without the article id extra, only a toast is shown: no request is made and the header
        // stays untitled.
        if (hasExtra(KEY_ARTICLE_ID)) {
            aid = getIntent().getStringExtra(KEY_ARTICLE_ID);
            showHUD();
            getPresenter().getArticleInfo(aid, TAG);
            initView();
        } else {
            showToast("数据传递异常,请退出后重试");
        }

    }

    private void initView() {
        xHeader.setTitle("文章详情");
        xHeader.setLeft(R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void getArticleInfo(ActicleInfoResult data) {
        dismissHUD();

        if (data != null) {
            // Expects getData() and its DETAIL to be non-null once isError returns true; a null
            // there throws NullPointerException. A false result toasts the response message
            // instead.
            if (isError(data.getResult())) {
                infoTitle.setText(data.getData().getTOPIC());
                infoDate.setText(data.getData().getCREATETIME());
                String content =
                        " <p style=\\\"font-size:14px;color:#999999\\\">%s</p> ";
                String format = String.format(content,  data.getData().getDETAIL());
                // DETAIL is loaded as HTML with empty base and history URLs. JavaScript and the
                // single-column, overview-mode layout are then set on the same WebView settings.
                webView.loadDataWithBaseURL("", data.getData().getDETAIL().toString(), "text/html", "UTF-8", "");
                webView.getSettings().setJavaScriptEnabled(true);
                WebSettings webSettings = webView.getSettings();
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 设置布局
                webSettings.setLoadWithOverviewMode(true);
            } else {
                showToast(data.getMessage());
            }
        }
    }

    @Override
    public void getDynamicType(DynamicTypeResult data) {

    }

    @Override
    public void getDynamicList(DynamicListResult data) {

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
}
