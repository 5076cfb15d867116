/*
 * Shows the details of one event, identified by pid, and lets the user act on it according to the
 * menu mode passed in. onCreate reads the pid, menu and state extras, shows the HUD and asks
 * ProjectPresenter for the details. The presenter's getProjectInfo callback fills the views and
 * sets isType and the action button's label. Pressing the action button opens a confirm dialog
 * whose positive choice sends getActMethod with a code taken from isType. When isError accepts the
 * result code, getResult reloads the details so the button follows the new state.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;
import com.pelvolin.volunteer_dy.base.BaseResult;
import com.pelvolin.volunteer_dy.bean.InsureResult;
import com.pelvolin.volunteer_dy.bean.ProjectInfoResult;
import com.pelvolin.volunteer_dy.bean.ProjectLeftResult;
import com.pelvolin.volunteer_dy.bean.ProjectRightResult;
import com.pelvolin.volunteer_dy.personalenter.presenter.ProjectPresenter;
import com.pelvolin.volunteer_dy.personalenter.view.ProjectView;
import com.pelvolin.volunteer_dy.widget.XHeader;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import me.drakeet.materialdialog.MaterialDialog;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(ProjectPresenter.class)
public class ProjectInfoAct extends BasePresentActivity<ProjectPresenter> implements ProjectView {
    /**
     * Passed as the tag on every presenter request from this screen.
     */
    private static final String TAG = ProjectInfoAct.class.getName();
    /**
     * Intent extra keys. onCreate needs KEY_pid to be present, and in getProjectInfo KEY_MENU "1"
     * selects the start/end controls while "0" selects the sign-up controls.
     */
    public static final String KEY_pid = "pid";
    public static final String KEY_STATE = "state";
    public static final String KEY_MENU = "menu";
    @InjectView(R.id.act_title)
    TextView actTitle;
    @InjectView(R.id.act_imageView)
    ImageView actImageView;
    @InjectView(R.id.act_date)
    TextView actDate;
    @InjectView(R.id.act_date_close)
    TextView actDateClose;
    @InjectView(R.id.act_address)
    TextView actAddress;
    @InjectView(R.id.act_type)
    TextView actType;
    @InjectView(R.id.act_stateUser)
    TextView actStateUser;
    @InjectView(R.id.act_startBt)
    Button actStartBt;
    @InjectView(R.id.act_integral)
    TextView actIntegral;
    @InjectView(R.id.act_places)
    TextView actPlaces;
    @InjectView(R.id.act_model)
    TextView actModel;
    @InjectView(R.id.act_desc)
    TextView actDesc;
    @InjectView(R.id.act_ybm_size)
    TextView actUserSize;
    @InjectView(R.id.start_img)
    ImageView startImg;
    @InjectView(R.id.end_img)
    ImageView endImg;
    @InjectView(R.id.is_Card)
    LinearLayout isCard;
    @InjectView(R.id.submit_bt)
    Button submitBt;
    @InjectView(R.id.button_fx)
    ImageView buttonFx;
    @InjectView(R.id.xHeader)
    XHeader xHeader;
    /**
     * Set from the loaded picture so the image viewer opened by tapping the picture gets the same
     * address.
     */
    private String imageUrl = "";
    private String pid = "";
    /**
     * Stays "" until getProjectInfo sets it. The confirm dialog sends a request only for "11",
     * "12" or "0"; otherwise it closes the HUD again.
     */
    private String isType = "";// "11" 开始  "12" 结束 "0" 报名
    private String menu = "";
    private String state = "";

    /**
     * Runs on the main thread. Message 1 is sent from getProjectInfo in menu "0" once the event
     * has left STATE "0". It adds a scan icon to the header that opens ScanAct with the current
     * pid as articleID.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    xHeader.setRight(R.drawable.scan, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("articleID", pid);
                            openActivity(ScanAct.class, bundle);
                        }
                    });
                    break;
            }
        }
    };

    /**
     * Views must be injected before initView attaches listeners. Without the pid extra no request
     * is made, no listeners are attached and only a toast appears.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_details);
        ButterKnife.inject(this);
        if (hasExtra(KEY_pid)) {
            pid = getIntent().getStringExtra(KEY_pid);
            menu = getIntent().getStringExtra(KEY_MENU);
            state = getIntent().getStringExtra(KEY_STATE);

            showHUD();
            getPresenter().getActInfo(menu, pid, TAG);
            initView();
        } else {
            showToast("数据传递异常,请退出后重试");
        }
    }

    private void initView() {
        xHeader.setTitle("活动详情");
        xHeader.setLeft(R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProjectInfoAct.this.finish();
            }
        });
        //活动分享
        buttonFx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShare(null, true);
            }
        });

        // The action is chosen from isType at the moment of confirming, so it reflects the last
        // getProjectInfo result; cancelling only closes the dialog.
        actStartBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final MaterialDialog dialog = new MaterialDialog(ProjectInfoAct.this);
                dialog.setTitle("温馨提示!").setMessage("确定要执行该操作吗").setPositiveButton("确定", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        showHUD();
                        // Maps isType to the action code: "11" sends -1, "12" sends -2 and "0"
                        // sends 0. The HUD is shown first and closed again when no request is
                        // sent; otherwise it stays up until a callback such as getResult or
                        // showError hides it.
                        if (isType.equals("11")) {//执行开始
                            getPresenter().getActMethod(-1, pid, TAG);
                        } else if (isType.equals("12")) {//执行结束
                            getPresenter().getActMethod(-2, pid, TAG);
                        } else if (isType.equals("0")) {//执行报名
                            getPresenter().getActMethod(0, pid, TAG);
                        } else {
                            dismissHUD();
                        }
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        });
        // Opens ImageActivity with the last loaded picture address under the key URL.
        actImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("URL", imageUrl);
                openActivity(ImageActivity.class, bundle);
            }
        });

    }

    /**
     * 分享
     *
     * @param platformToShare 要分享的平台名称
     * @param showContentEdit 是否显示编辑页面
     */
    public void showShare(String platformToShare, boolean showContentEdit) {
        OnekeyShare oks = new OnekeyShare();
        // Silent mode is the reverse of showing the editor. The share button passes true with no
        // platform, so the edit dialog appears and the user picks a platform from the list.
        oks.setSilent(!showContentEdit);
        if (platformToShare != null) {
            oks.setPlatform(platformToShare);
        }
        // 设置分享选择主题
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        // 令编辑页面显示为Dialog模式
        oks.setDialogMode(true);
        // 在自动授权时可以禁用SSO方式
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle("" + actTitle.getText());
        // titleUrl是标题的网络链接
        oks.setTitleUrl("http://mob.com");
        // text是分享文本
        oks.setText("分享内容");
        //分享网络图片
        oks.setImageUrl("http://203.0.113.10:8080/dyVolunteerAtts/uploadFiles/uploadImgs/20170117/3c858a6cae5d421d8b774db8d4dc88a2.jpg");
        // url是分享内容的链接
        oks.setUrl("http://www.mob.com");
        // comment是对这条分享的评论
        oks.setComment("评论回复");
        // site是分享此内容的网站名称
        oks.setSite("东营志愿者");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://mob.com");

        // 启动分享GUI
        oks.show(this);
    }

    @Override
    public void getLeftProject(ProjectLeftResult data) {

    }

    @Override
    public void getRightProject(ProjectRightResult data) {

    }

    @Override
    public void getProjectInfo(ProjectInfoResult data) {
        // The HUD from onCreate or a reload is hidden first, even when the result is null or
        // rejected and no view changes.
        dismissHUD();
        if (data != null && isError(data.getResult())) {
            ProjectInfoResult.DataBean dataBean = data.getData();
            // A non-empty picture is loaded without reading or writing Picasso's memory cache, so
            // a changed image at the same address shows after a reload. An empty one shows the
            // default drawable.
            if (!TextUtils.isEmpty(dataBean.getPICTURE())) {
                imageUrl = dataBean.getPICTURE();
                Picasso.with(this)
                        .load(dataBean.getPICTURE())
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .error(R.drawable.default_info)
                        .into(actImageView);
            } else {
                Picasso.with(this)
                        .load(R.drawable.default_info)
                        .error(R.drawable.default_info)
                        .into(actImageView);
            }
            actTitle.setText(dataBean.getNAME());
            actDateClose.setText(dataBean.getLIMITTIME());
            actDate.setText(dataBean.getBEGINTIME() + " 至 " + dataBean.getENDTIME());
            actAddress.setText(dataBean.getLOCATION());
            actType.setText(dataBean.getTYPE());
            actStateUser.setText(dataBean.getOWNER());
            actIntegral.setText(dataBean.getPOINTRULE());
            actPlaces.setText(dataBean.getLIMITNUM());
            actModel.setText(dataBean.getABSTRACT());
            actDesc.setText(dataBean.getDETAIL());
            actUserSize.setText("(" + dataBean.getPROPORTION() + ")");
            // With no menu extra only the fields are filled and the action button keeps its layout
            // state. In menu "1", STATE "0" sets isType "11", "1" sets "12" and shows isCard, and
            // "2" disables the button. For example, menu "1" with STATE "1" makes a confirmed
            // press send getActMethod(-2, pid, TAG).
            if (!TextUtils.isEmpty(menu)) {
                if (TextUtils.equals("1", menu)) {
                    actStartBt.setVisibility(View.VISIBLE);
                    if (dataBean.getSTATE().equals("0")) {// 0 未开始
                        isType = "11";
                        actStartBt.setText("开 始 活 动");
                    } else if (dataBean.getSTATE().equals("1")) {// 1已开始
                        isType = "12";
                        actStartBt.setText("结 束 活 动");
                        isCard.setVisibility(View.VISIBLE);
                    } else if (dataBean.getSTATE().equals("2")) {// 2结束
                        actStartBt.setText("活 动 已 结 束 ");
                        actStartBt.setClickable(false);
                        isCard.setVisibility(View.VISIBLE);
                    }
                } else if (TextUtils.equals("0", menu)) {
                    // In menu "0", every state other than "0" queues handler message 1, which adds
                    // the header scan icon.
                    if (!dataBean.getSTATE().equals("0")) {
                        handler.sendEmptyMessage(1);
                    }

                    if (dataBean.getSTATE().equals("0")) {
                        // Here TYPE serves as the sign-up flag, even though actType also displays
                        // it. "0" sets isType "0", so confirming sends code 0, and "1" disables
                        // the button. Any other TYPE still shows the button with its existing
                        // label.
                        if (dataBean.getTYPE().equals("0")) {//TYPE 0 可报名 1 已报名
                            isType = "0";
                            actStartBt.setText("报 名 活 动");
                        } else if (dataBean.getTYPE().equals("1")) {
                            actStartBt.setText("活 动 已 报 名");
                            actStartBt.setClickable(false);
                        }
                        actStartBt.setVisibility(View.VISIBLE);
                    } else if (dataBean.getSTATE().equals("1")) {//活动进行中
                        actStartBt.setText("活 动 进 行 中");
                        actStartBt.setClickable(false);
                        actStartBt.setVisibility(View.VISIBLE);

                    } else if (dataBean.getSTATE().equals("2")) {//活动结束
                        actStartBt.setText("活 动 已 结 束");
                        actStartBt.setClickable(false);
                        actStartBt.setVisibility(View.VISIBLE);
                    }
                }
            }


        }
    }

    @Override
    public void getInsure(InsureResult data) {

    }

    @Override
    public void getResult(BaseResult data) {
        // Shows the server message for any non-null result. When isError accepts the result code
        // it reloads the details, so the button moves on; for example, after code -1 it changes
        // from start to end.
        dismissHUD();
        if (data != null) {
            showToast(data.getMessage());
            if (isError(data.getResult())) {
                getPresenter().getActInfo(menu, pid, TAG);
            }
        }
    }

    /**
     * Both images open ScanCodeActivity with the pid; the method extra is "start" for sign-in and
     * "end" for sign-out. Clicks reach here through the debounced listeners set by the injector.
     */
    @OnClick({R.id.start_img,  R.id.end_img})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.start_img://签到
                bundle.putString("PID", pid);
                bundle.putString("method", "start");
                openActivity(ScanCodeActivity.class, bundle);
                break;
            case R.id.end_img://签退
                bundle.putString("PID", pid);
                bundle.putString("method", "end");
                openActivity(ScanCodeActivity.class, bundle);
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
    public void showError(String error) {
        // Hides the HUD so a failed request does not leave it covering the screen.
        dismissHUD();
        showToast(error);
    }
}
