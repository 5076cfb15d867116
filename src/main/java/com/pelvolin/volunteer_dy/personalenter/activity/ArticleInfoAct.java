/*
 * Shows one article. onCreate reads the article id from an intent extra and asks the presenter for
 * the article. getArticleInfo then fills the title, the date and a WebView with the article's
 * HTML, and stores the text and image used for sharing. The header's right button opens a share
 * dialog through showShare, whose title and links come from the loaded title and the same id.
 * showError and onDestroy close out the HUD and the WebView.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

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
public class ArticleInfoAct extends BasePresentActivity<DynamicPresenter> implements DynamicView {
    public static final String TAG = ArticleInfoAct.class.getName();
    /**
     * Intent extra key holding the article id. Without it, onCreate only shows a toast, and the
     * header gets no title or buttons.
     */
    public static final String KEY_ARTICLE_ID = "articleID";
    @InjectView(R.id.top)
    XHeader xHeader;
    @InjectView(R.id.webView)
    WebView webView;
    @InjectView(R.id.info_title)
    TextView infoTitle;
    @InjectView(R.id.info_date)
    TextView infoDate;
    /**
     * Article id from the intent. It is sent to the presenter and appended to each share link as
     * news_id.
     */
    private String aid;
    /**
     * Share text and image, filled by getArticleInfo. Both stay null until a successful response
     * arrives, so sharing before that passes null.
     */
    private String shareComment, shareImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.article_info_act);
        ButterKnife.inject(this);
        if (hasExtra(KEY_ARTICLE_ID)) {
            aid = getIntent().getStringExtra(KEY_ARTICLE_ID);
            // The HUD shown here is dismissed by getArticleInfo or showError.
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
        xHeader.setRight(R.drawable.button_fx, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare(null, true);
            }
        });
    }

    /**
     * Builds and shows a share dialog. A null platformToShare leaves the platform choice to the
     * user, and showContentEdit false makes the share silent. The header button calls it with null
     * and true.
     */
    public void showShare(String platformToShare, boolean showContentEdit) {
        OnekeyShare oks = new OnekeyShare();
        oks.setSilent(!showContentEdit);
        if (platformToShare != null) {
            oks.setPlatform(platformToShare);
        }
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.disableSSOWhenAuthorize();
        // Appending "" turns the TextView's CharSequence into a String. Before the article loads,
        // this is whatever the view currently shows.
        oks.setTitle(infoTitle.getText() + "");
        oks.setTitleUrl("http://www.share-site.example/portal/website/share/share_news_deatil.do?news_id=" + aid);
        oks.setText(shareComment);
        oks.setImageUrl(shareImg);
        oks.setUrl("http://www.share-site.example/portal/website/share/share_news_deatil.do?news_id=" + aid);
        oks.setComment("评论回复");
        oks.setSite("示例平台");
        oks.setSiteUrl("http://www.share-site.example/portal/website/share/share_news_deatil.do?news_id=" + aid);
        oks.show(this);
    }

    @Override
    public void getArticleInfo(ActicleInfoResult data) {
        dismissHUD();
        if (data != null) {
            if (isError(data.getResult())) {
                ActicleInfoResult.DataBean bean = data.getData();
                infoTitle.setText(bean.getTOPIC());
                infoDate.setText(bean.getCREATETIME());
                // An empty or null COMMENT becomes "", and an empty or null PICURL falls back to a
                // fixed logo URL, so a loaded article always has a share image.
                shareComment = !TextUtils.isEmpty(bean.getCOMMENT()) ? bean.getCOMMENT() : "";
                shareImg = !TextUtils.isEmpty(bean.getPICURL()) ? bean.getPICURL()
                        : "http://www.share-site.example/portal/static/logo/logo.png";
                String content =
                        " <p style=\\\"font-size:14px;color:#999999\\\">%s</p> ";
                String format = String.format(content, bean.getTOPIC(), bean.getCREATETIME(), bean.getPICURL(), bean.getDETAIL());
                // DETAIL is rendered directly as HTML with empty base and history URLs.
                webView.loadDataWithBaseURL("", bean.getDETAIL(), "text/html", "UTF-8", "");
                webView.getSettings().setJavaScriptEnabled(true);
                WebSettings webSettings = webView.getSettings();
                // SINGLE_COLUMN lays the HTML out in one column, and overview mode loads it zoomed
                // out to fit the screen width.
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
    protected void onDestroy() {
        super.onDestroy();
        // Detaches and destroys the WebView after the base class teardown. Any exception here is
        // ignored, so onDestroy still completes.
        try {
            webView.removeAllViews();
            webView.destroy();
        } catch (Exception ignored) {
        }

    }

    @Override
    public void showError(String error) {
        dismissHUD();
        showToast(error);
    }
}
