/*
 * Shows the details of one volunteer event and offers actions that depend on the user's role.
 * onCreate reads the role into mark, asks the presenter for the details of the pid passed in the
 * intent, and wires the listeners. getProjectInfo later fills the views and picks the button text,
 * the visible panels and the isType code from mark, the event STATE and the record's TYPE. The
 * start button turns isType into a getActMethod code. getResult, or a result of 2 from a child
 * screen, reloads the details so the page matches the new state.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.content.Intent;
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

import com.android.mylibrary.utils.PreferencesUtil;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.api.AppManager;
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

/**
 * Nucleus creates the ProjectPresenter named here and getPresenter() returns it; its replies
 * arrive through the ProjectView methods this class implements.
 */
@RequiresPresenter(ProjectPresenter.class)
public class ActDetailsAct extends BasePresentActivity<ProjectPresenter> implements ProjectView {

    /**
     * Passed as the last argument to every presenter call made from this screen.
     */
    private static final String TAG = ActDetailsAct.class.getName();
    @InjectView(R.id.xHeader)
    XHeader xHeader;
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
    @InjectView(R.id.act_yjs_size)
    TextView actYjsSize;
    @InjectView(R.id.start_img)
    ImageView startImg;
    @InjectView(R.id.end_img)
    ImageView endImg;
    @InjectView(R.id.is_Card)
    LinearLayout isCard;
    @InjectView(R.id.button_fx)
    ImageView buttonFx;
    @InjectView(R.id.act_editDate)
    TextView editTimeBt;
    @InjectView(R.id.act_images)
    TextView mActImages;
    @InjectView(R.id.act_user_sh)
    TextView mActUserSh;
    @InjectView(R.id.act_ybm_size)
    TextView actYbmSize;
    @InjectView(R.id.act_ycj_size)
    TextView actYcjSize;

    @InjectView(R.id.renyuanshenhe)
    LinearLayout mRenyuanshenhe;
    @InjectView(R.id.yibaoming)
    LinearLayout mYibaoming;
    @InjectView(R.id.yicanjia)
    LinearLayout mYicanjia;
    @InjectView(R.id.yijieshu)
    LinearLayout mYijieshu;

    @InjectView(R.id.imageShow)
    LinearLayout mImageShow;

    @InjectView(R.id.comment)
    LinearLayout comment;


    /**
     * Picture URL from the last details load; it stays empty when no picture was given, and the
     * image viewer then receives an empty string.
     */
    private String imageUrl = "";
    /**
     * Extra key names matching the literals onCreate reads from the intent.
     */
    public static final String KEY_pid = "pid";
    public static final String KEY_MENU = "menu";
    public static final String KEY_STATE = "state";

    private String pid = "";
    /**
     * Action code set by getProjectInfo: "0" (join) and "1" (quit) for personal or visitor users,
     * "11" (start) and "12" (end) for a group owner. The start button maps these to getActMethod
     * codes 0, 4, -1 and -2; an empty value matches none of them.
     */
    private String isType = "";

    private String menu = "";
    private String state = "";
    /**
     * Role read from preferences; compared with "visitor", "personal" and "group" when choosing
     * the actions.
     */
    private String mark = "";
    /**
     * STATE of the loaded record, "0" not started, "1" running, "2" ended per the branch comments
     * below; also handed to UserCheckAct.
     */
    private String stateAct = "";

    /**
     * These are filled only in the group TYPE "1" not-started branch and passed to EditTimeAct;
     * otherwise they stay empty.
     */
    private String startTime = "";
    private String endTime = "";
    private String limitTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_details);
        // Must follow setContentView so the generated injector can find the layout's views.
        ButterKnife.inject(this);
        // Read before any details arrive because getProjectInfo and the start button both branch
        // on it.
        mark = PreferencesUtil.getInstance(this).getRole();

        // Without a pid extra, no request is made and initView never runs, so no header, share or
        // button listeners are attached; only the toast appears.
        if (hasExtra("pid")) {
            pid = getIntent().getStringExtra("pid");
            menu = getIntent().getStringExtra("menu");
            state = getIntent().getStringExtra("state");
            // The HUD shown here is dismissed by getProjectInfo or showError.
            showHUD();
            getPresenter().getActInfo(menu, pid, TAG);
            // The listeners need no loaded data up front; they read pid, mark and isType when
            // clicked.
            initView();
        } else {
            showToast("数据传递异常,请退出后重试");
        }

    }

    /**
     * Message 1 puts a scan icon on the header's right that opens ScanAct with pid as "articleID".
     * getProjectInfo posts it for an enrolled personal or visitor user (TYPE "2") once the event
     * has started or ended.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    xHeader.setRight(R.drawable.scan, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("articleID", pid);
                            openActivity(ScanAct.class, bundle);
                        }
                    });
                    break;
            }
        }
    };


    private void initView() {
        xHeader.setTitle("活动详情");
        xHeader.setLeft(R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Passing null and true shows the platform grid with the edit page instead of sharing
        // straight to one platform.
        buttonFx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShare(null, true);
            }
        });

        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("aid", pid);
                openActivity(ActCommentActivity.class, bundle);
            }
        });

        // The handler reads mark and isType at click time, so it always acts on the values from
        // the latest getProjectInfo.
        actStartBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Visitors get a login prompt instead of any action; confirming opens
                // LoginActivity and then asks AppManager to finish all activities.
                if (TextUtils.equals("visitor", mark)) {
                    final MaterialDialog dialog = new MaterialDialog(ActDetailsAct.this);
                    dialog.setTitle("温馨提示!").setMessage("游客不能报名活动，是否使用注册用户登录？").setPositiveButton("登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showHUD();
                            Bundle bundle = new Bundle();
                            openActivity(LoginActivity.class, bundle);
                            AppManager.getAppManager().finishAllActivity();
                            dialog.dismiss();
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                        }
                    });
                    dialog.show();
                } else {
                    // The message depends only on isType; the join and quit codes "0" and "1" get
                    // the generic confirmation.
                    String message = "";
                    if (isType.equals("11")) {
                        message = "活动一旦开始，志愿者便不能报名活动，是否开始？";
                    } else if (isType.equals("12")) {
                        message = "是否结束活动";
                    } else {
                        message = "确定要执行该操作吗";
                    }
                    final MaterialDialog dialog = new MaterialDialog(ActDetailsAct.this);
                    dialog.setTitle("温馨提示!").setMessage(message).setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showHUD();
                            // Mapping: "11" → -1, "12" → -2, "0" → 0, "1" → 4; any other isType
                            // sends no request.
                            if (isType.equals("11")) {
                                getPresenter().getActMethod(-1, pid, TAG);

                            } else if (isType.equals("12")) {
                                getPresenter().getActMethod(-2, pid, TAG);
                            } else if (isType.equals("0")) {
                                getPresenter().getActMethod(0, pid, TAG);
                            } else if (isType.equals("1")) {
                                getPresenter().getActMethod(4, pid, TAG);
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

            }
        });

        // Opens the viewer with imageUrl, which holds the URL from the last successful load.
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
     * 一键分享
     *
     * @param platformToShare 指定直接分享平台名称，一旦设置了平台名称，则九宫格将不会显示，
     *                        如果不想直接分享，请传递null。
     * @param showContentEdit 是否显示一键分享编辑页面，false表示不显示编辑页面，直接分享。
     *                        此方法设置为true，platformToShare可以设NULL，这时将显示九宫格选择平台分享
     */
    public void showShare(String platformToShare, boolean showContentEdit) {
        OnekeyShare oks = new OnekeyShare();
        // Silent mode is the inverse of showContentEdit, so passing true shows the edit page
        // before sharing.
        oks.setSilent(!showContentEdit);
        if (platformToShare != null) {
            oks.setPlatform(platformToShare);
        }
        //尽可能配置所有平台的参数，不然,在各个平台可能收不到数据
        oks.setTheme(OnekeyShareTheme.CLASSIC);//风格
        oks.setDialogMode(true);
        oks.disableSSOWhenAuthorize();//授权时不使用SSO
        //指定点击标题的跳转用此参数封装参数，跳转到合适页面
        oks.setTitle(actTitle.getText() + "");
        // The title URL, link URL and site URL each carry pid as act_id, so the shared link points
        // at this event.
        oks.setTitleUrl("http://www.volunteer-share.example/dyVolunteer/website/share/share_act_deatil.do?act_id=" + pid);
        // An empty abstract is replaced by a single space so the share text is never empty.
        String content = "";
        if (!TextUtils.isEmpty(actModel.getText().toString())) {
            content = actModel.getText().toString();
        } else {
            content = " ";
        }
        oks.setText(content);
        //指定图片地址
        oks.setImageUrl("http://www.volunteer-share.example/dyVolunteer/static/logo/logo.png");
        oks.setUrl("http://www.volunteer-share.example/dyVolunteer/website/share/share_act_deatil.do?act_id=" + pid);
        oks.setComment("评论回复");
        oks.setSite("东营志愿者");
        oks.setSiteUrl("http://www.volunteer-share.example/dyVolunteer/website/share/share_act_deatil.do?act_id=" + pid);

        oks.show(this);
    }


    /**
     * Left empty; this screen shows and hides progress with showHUD and dismissHUD around its
     * presenter calls instead.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    /**
     * Handles the reply to getActMethod by dismissing the HUD and toasting the server message.
     * When isError returns true, the same check that lets getProjectInfo render data, the details
     * are reloaded so the button and panels follow the new state.
     */
    @Override
    public void getResult(BaseResult data) {
        dismissHUD();
        if (data != null) {
            showToast(data.getMessage());
            if (isError(data.getResult())) {
                getPresenter().getActInfo(menu, pid, TAG);
            }
        }
    }

    /**
     * Dismisses the HUD left by any pending request before showing the error text.
     */
    @Override
    public void showError(String error) {
        dismissHUD();
        showToast(error);
    }

    /**
     * The ids here must match the listeners in the injector. The scan icons open ScanCodeActivity
     * with method "start" or "end". The three count links all open ActMemberActivity and differ
     * only in TYPE: "0" for act_ybm_size, "2" for act_ycj_size and "3" for act_yjs_size. Key case
     * differs between targets ("PID" or "pid"), so each key must match what that screen reads.
     */
    @OnClick({R.id.act_editDate, R.id.act_images, R.id.act_user_sh,
            R.id.act_ybm_size, R.id.act_ycj_size, R.id.act_yjs_size, R.id.start_img, R.id.end_img})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.start_img:
                bundle.putString("PID", pid);
                bundle.putString("method", "start");
                openActivity(ScanCodeActivity.class, bundle);
                break;
            case R.id.end_img:
                bundle.putString("PID", pid);
                bundle.putString("method", "end");
                openActivity(ScanCodeActivity.class, bundle);
                break;

            case R.id.act_editDate:
                bundle.putString("pid", pid);
                bundle.putString("limit", limitTime);
                bundle.putString("start", startTime);
                bundle.putString("end", endTime);
                // EditTimeAct and UserCheckAct use request code 200 so onActivityResult can reload
                // the details when they return result 2.
                openActivityForResult(EditTimeAct.class, bundle, 200);
                break;
            case R.id.act_images:
                bundle.putString("pid", pid);
                openActivity(ActImageAct.class, bundle);
                break;
            case R.id.act_user_sh:
                bundle.putString("PID", pid);
                bundle.putString("state", stateAct);
                openActivityForResult(UserCheckAct.class, bundle, 200);
                break;
            case R.id.act_ybm_size:
                bundle.putString("PID", pid);
                bundle.putString("TYPE", "0");
                openActivity(ActMemberActivity.class, bundle);
                break;
            case R.id.act_ycj_size:
                bundle.putString("PID", pid);
                bundle.putString("TYPE", "2");
                openActivity(ActMemberActivity.class, bundle);
                break;
            case R.id.act_yjs_size:
                bundle.putString("PID", pid);
                bundle.putString("TYPE", "3");
                openActivity(ActMemberActivity.class, bundle);
                break;
        }


    }


    /**
     * Only request 200 with result 2 reloads the details; a cancel or any other result leaves the
     * page unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            if (resultCode == 2) {
                showHUD();
                getPresenter().getActInfo(menu, pid, TAG);
            }
        }
    }

    /**
     * Unused on this screen; the left and right project lists are not shown here.
     */
    @Override
    public void getLeftProject(ProjectLeftResult data) {

    }

    @Override
    public void getRightProject(ProjectRightResult data) {

    }

    /**
     * Renders the details and chooses the available actions. When data is null or isError returns
     * false, the HUD is dismissed and nothing else changes.
     */
    @Override
    public void getProjectInfo(ProjectInfoResult data) {
        dismissHUD();
        if (data != null) {
            if (isError(data.getResult())) {
                ProjectInfoResult.DataBean dataBean = data.getData();


                // Picasso neither reads nor writes the memory cache here, so a picture replaced at
                // the same URL is fetched again; a load failure shows default_info.
                if (!TextUtils.isEmpty(dataBean.getPICTURE())) {
                    imageUrl = dataBean.getPICTURE();
                    Picasso.with(ActDetailsAct.this)
                            .load(dataBean.getPICTURE())
                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                            .error(R.drawable.default_info)
                            .into(actImageView);
                } else {
                    Picasso.with(ActDetailsAct.this).load(R.drawable.default_info).error(R.drawable.default_info).into(actImageView);
                }
                actTitle.setText(dataBean.getNAME());
                actDateClose.setText(dataBean.getLIMITTIME());
                actDate.setText(dataBean.getBEGINTIME() + " 至 " + dataBean.getENDTIME());
                actAddress.setText(dataBean.getLOCATION());
                actType.setText(dataBean.getCATEGORY());
                actStateUser.setText(dataBean.getOWNER());
                // A missing point rule or place limit is shown as 0: POINTRULE "5" gives "5 积分",
                // an empty one gives "0 积分".
                actIntegral.setText(!TextUtils.isEmpty(dataBean.getPOINTRULE()) ? dataBean.getPOINTRULE() + " 积分" : "0 积分");
                actPlaces.setText(!TextUtils.isEmpty(dataBean.getLIMITNUM()) ? dataBean.getLIMITNUM() + " 人" : "0 人");
                actModel.setText(dataBean.getABSTRACT());
                actDesc.setText(dataBean.getDETAIL());
                // The three counts appear in parentheses on the links that open the matching
                // member lists.
                actYbmSize.setText("(" + dataBean.getPROPORTION() + ")");
                actYcjSize.setText("(" + dataBean.getJOIN() + ")");
                actYjsSize.setText("(" + dataBean.getREADY() + ")");

                stateAct = dataBean.getSTATE();

                // With an empty role, the button keeps its layout visibility and no role-specific
                // panel is shown.
                if (!TextUtils.isEmpty(mark)) {
                    actStartBt.setVisibility(View.VISIBLE);
                    // For STATE "0", TYPE picks the action. "3" sets isType "0" and "2" sets "1".
                    // "4" and "5" show a pending label on a disabled button, and any other TYPE
                    // hides the button.
                    if (TextUtils.equals("personal", mark) || TextUtils.equals("visitor", mark)) {
                        if (stateAct.equals("0")) {
                            if (dataBean.getTYPE().equals("3")) {//报名，报名活动
                                isType = "0";
                                actStartBt.setText("报 名 活 动");
                            } else if (dataBean.getTYPE().equals("2")) {//已报名,可以取消
                                isType = "1";
                                actStartBt.setText("退 出 活 动");
                            } else if (dataBean.getTYPE().equals("4")) {//已报名，审核中
                                actStartBt.setText("已 报 名 待 审 核");
                                // setClickable(false) runs after initView's setOnClickListener,
                                // which had made the button clickable, so taps no longer reach the
                                // confirmation handler.
                                actStartBt.setClickable(false);
                                actStartBt.setBackground(getResources().getDrawable(R.drawable.roundness_bg_line));
                            } else if (dataBean.getTYPE().equals("5")) {//退出待审核
                                actStartBt.setText("退 出 待 审 核");
                                actStartBt.setClickable(false);
                                actStartBt.setBackground(getResources().getDrawable(R.drawable.roundness_bg_line));
                            } else {
                                actStartBt.setVisibility(View.GONE);
                            }
                        } else if (stateAct.equals("1")) {
                            // An enrolled user of a running event gets the header scan icon
                            // through the handler; the button only shows status.
                            if (dataBean.getTYPE().equals("2")) {
                                handler.sendEmptyMessage(1);
                            }
                            actStartBt.setText("活 动 进 行 中");
                            actStartBt.setClickable(false);
                            actStartBt.setBackground(getResources().getDrawable(R.drawable.roundness_bg_line));
                        } else if (stateAct.equals("2")) {
                            if (dataBean.getTYPE().equals("2")) {
                                handler.sendEmptyMessage(1);
                            }
                            actStartBt.setText("活 动 已 结 束");
                            actStartBt.setClickable(false);
                            actStartBt.setBackground(getResources().getDrawable(R.drawable.roundness_bg_line));
                            // Ended events also reveal the image panel.
                            mImageShow.setVisibility(View.VISIBLE);
                        } else {
                            actStartBt.setVisibility(View.GONE);
                        }
                    } else if (TextUtils.equals("group", mark)) {
                        // Shown for every group TYPE, including those that hide the button.
                        mYibaoming.setVisibility(View.VISIBLE);
                        // In the group branch, TYPE "1" gets the management panels and the
                        // start/end button. TYPE "0" can only view the lists and never gets the
                        // button or time editing; any other TYPE hides the button.
                        if (dataBean.getTYPE().equals("1")) {
                            actStartBt.setVisibility(View.VISIBLE);
                            // The edit link is hidden first and shown again only for STATE "0", so
                            // a reload after the event starts removes it.
                            editTimeBt.setVisibility(View.GONE);
                            mRenyuanshenhe.setVisibility(View.VISIBLE);
                            mYicanjia.setVisibility(View.VISIBLE);
                            mYijieshu.setVisibility(View.VISIBLE);
                            if (stateAct.equals("0")) {//还未开始
                                editTimeBt.setVisibility(View.VISIBLE);
                                // Saved for EditTimeAct, which receives them through onClick.
                                limitTime = dataBean.getLIMITTIME();
                                startTime = dataBean.getBEGINTIME();
                                endTime = dataBean.getENDTIME();
                                isType = "11";
                                actStartBt.setText("开 始 活 动");
                            } else if (stateAct.equals("1")) {//进行中
                                isType = "12";
                                actStartBt.setText("结 束 活 动");
                                isCard.setVisibility(View.VISIBLE);
                            } else if (stateAct.equals("2")) {//已经结束
                                actStartBt.setText("活 动 已 结 束 ");
                                actStartBt.setClickable(false);
                                actStartBt.setBackground(getResources().getDrawable(R.drawable.roundness_bg_line));
                                isCard.setVisibility(View.VISIBLE);
                                mImageShow.setVisibility(View.VISIBLE);
                                // Ended events drop the review panel but keep the other member
                                // lists visible.
                                mRenyuanshenhe.setVisibility(View.GONE);
                            }
                        } else if (dataBean.getTYPE().equals("0")) {
                            if (stateAct.equals("2")) {//已经结束
                                mImageShow.setVisibility(View.VISIBLE);
                            }
                            mYibaoming.setVisibility(View.VISIBLE);
                            actStartBt.setVisibility(View.GONE);
                            editTimeBt.setVisibility(View.GONE);
                        } else {
                            actStartBt.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Unused on this screen; insurance results are not shown here.
     */
    @Override
    public void getInsure(InsureResult data) {

    }
}
