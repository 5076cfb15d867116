/*
 * Shows one video chosen by id. onCreate reads the PID extra, shows a loading HUD and asks
 * VideoPresenter for that video, passing the class-name tag. The presenter answers through
 * getVideoResult, which fills the detail text and sets up the player, or through showError, which
 * shows a toast; both dismiss the HUD. Without the extra no request is made and only the header is
 * set. onDestroy releases the player's videos.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;
import com.pelvolin.volunteer_dy.base.BaseResult;
import com.pelvolin.volunteer_dy.bean.VideoResult;
import com.pelvolin.volunteer_dy.bean.VideoResultInfo;
import com.pelvolin.volunteer_dy.personalenter.presenter.VideoPresenter;
import com.pelvolin.volunteer_dy.personalenter.view.VideoResultView;
import com.pelvolin.volunteer_dy.widget.XHeader;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(VideoPresenter.class)
public class VideoActivity extends BasePresentActivity<VideoPresenter> implements VideoResultView {
    public static final String KEY_PID = "PID";
    private String id = "";
    private String url = "";
    private String name = "";
    @InjectView(R.id.video_player_item_1)
    JCVideoPlayer mSuperVideoPlayer;

    @InjectView(R.id.top)
    XHeader top;
    @InjectView(R.id.info_video)
    TextView infoVideo;

    @InjectView(R.id.ll_video)
    LinearLayout ll_video;

    /**
     * Class name passed with each presenter request as its tag.
     */
    private String tag = VideoActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        // Runs after setContentView so the injected views exist before top is used below.
        ButterKnife.inject(this);
        top.setTitle("视频详情");
        top.setLeftAsBack(R.drawable.back);
        if (hasExtra(KEY_PID)) {
            id = getIntent().getStringExtra(KEY_PID);
            showHUD();
            getPresenter().getVideoTrain(id, tag);

        }
    }

    @Override
    public void getResult(BaseResult data) {
        dismissHUD();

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

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Any exception from releasing the player is swallowed so teardown carries on.
        try {
            JCVideoPlayer.releaseAllVideos();
        } catch (Exception e) {
        }

    }

    @Override
    public void getVideoList(VideoResult data) {

    }

    @Override
    public void getVideoResult(VideoResultInfo data) {
        dismissHUD();
        // The screen is filled only when data is non-null and isError returns true for its result.
        if (data != null && isError(data.getResult())) {
            url = data.getData().getRESOURCE_URL();
            name = data.getData().getNAME();
            infoVideo.setText(data.getData().getDETAIL());
            // A null URL hides the player row. Any other value, even an empty string, shows the
            // row and hands the URL and name to the player.
            if (url == null) {
                ll_video.setVisibility(View.GONE);
            } else {
                ll_video.setVisibility(View.VISIBLE);
                mSuperVideoPlayer.setUp(url, name);
            }
        }
    }
}
