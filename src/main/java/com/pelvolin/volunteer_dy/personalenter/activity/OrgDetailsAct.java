/*
 * Shows one organization's details and offers the single action the current user may take on it.
 * onCreate reads the organization id and menu extras and asks the presenter for details.
 * orgDetails fills the views, picks the action button's label and stores its operation code in
 * typeMethod. onClickBt confirms that action in a dialog and sends the stored code to the
 * presenter, and getResult then posts an EventBus refresh, sets a result code and finishes. The
 * other buttons open related screens, and a result code of 411 reloads the details.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.mylibrary.utils.PreferencesUtil;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.api.AppManager;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;
import com.pelvolin.volunteer_dy.base.BaseResult;
import com.pelvolin.volunteer_dy.bean.ActDetailsResult;
import com.pelvolin.volunteer_dy.bean.ActListResult;
import com.pelvolin.volunteer_dy.bean.ImageResult;
import com.pelvolin.volunteer_dy.bean.InsureResult;
import com.pelvolin.volunteer_dy.bean.MessageEvent;
import com.pelvolin.volunteer_dy.bean.OrgDetailsEditResult;
import com.pelvolin.volunteer_dy.bean.OrgDetailsResult;
import com.pelvolin.volunteer_dy.bean.OrgListResult;
import com.pelvolin.volunteer_dy.bean.TrainListResult;
import com.pelvolin.volunteer_dy.bean.TypeResult;
import com.pelvolin.volunteer_dy.personalenter.fragment.MyCreateOrganization;
import com.pelvolin.volunteer_dy.personalenter.fragment.MyJoinOrganization;
import com.pelvolin.volunteer_dy.personalenter.presenter.MyListPresenter;
import com.pelvolin.volunteer_dy.personalenter.view.ActDetailsEditResult;
import com.pelvolin.volunteer_dy.personalenter.view.MyListingView;
import com.pelvolin.volunteer_dy.widget.CircleImageView;
import com.pelvolin.volunteer_dy.widget.XHeader;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import me.drakeet.materialdialog.MaterialDialog;

import nucleus.factory.RequiresPresenter;

/**
 * Nucleus supplies the MyListPresenter returned by getPresenter(). Of the MyListingView callbacks
 * below, only orgDetails, getResult and showError have bodies.
 */
@RequiresPresenter(MyListPresenter.class)
public class OrgDetailsAct extends BasePresentActivity<MyListPresenter> implements MyListingView {

    /**
     * Passed as the last argument of every presenter request made here.
     */
    private static final String TAG = OrgDetailsAct.class.getName();
    /**
     * Intent extra keys read in onCreate. The KEY_MENU value is compared against "create", "add"
     * and "other" in orgDetails.
     */
    public static final String KEY_pid = "pid";
    public static final String KEY_MENU = "menu";


    @InjectView(R.id.xHeader)
    XHeader xHeader;
    @InjectView(R.id.organization_name)
    TextView organizationName;
    @InjectView(R.id.iv_user_image)
    CircleImageView ivUserImage;
    @InjectView(R.id.modify_portrait)
    RelativeLayout modifyPortrait;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.imageView6)
    ImageView imageView6;
    @InjectView(R.id.textView37)
    TextView textView37;
    @InjectView(R.id.campaign_number)
    TextView campaignNumber;
    @InjectView(R.id.campaign)
    RelativeLayout campaign;
    @InjectView(R.id.imageView7)
    ImageView imageView7;
    @InjectView(R.id.member_number)
    TextView memberNumber;
    @InjectView(R.id.textView39)
    TextView textView39;
    @InjectView(R.id.member)
    RelativeLayout member;
    @InjectView(R.id.imageView9)
    ImageView imageView9;
    @InjectView(R.id.textView41)
    TextView textView41;
    @InjectView(R.id.pending_number)
    TextView pendingNumber;
    @InjectView(R.id.pending)
    RelativeLayout pending;
    @InjectView(R.id.place)
    TextView place;
    @InjectView(R.id.register_time)
    TextView registerTime;
    @InjectView(R.id.field)
    TextView field;
    @InjectView(R.id.ze_name)
    TextView zeName;
    @InjectView(R.id.ze_phone)
    TextView zePhone;
    @InjectView(R.id.jianjie)
    TextView jianjie;
    @InjectView(R.id.introduction)
    TextView introduction;
    @InjectView(R.id.orgDetailsBt)
    Button orgDetailsBt;
    @InjectView(R.id.party)
    ImageView party;
    /**
     * pid is the organization id from the intent. menu records which list opened the screen and
     * may be rewritten to "add" in orgDetails. typeMethod holds the operation code "0" to "4"
     * chosen in orgDetails; until details load it is empty, and a confirmed dialog then sends no
     * request.
     */
    private String pid = "", menu = "", typeMethod = "";
    /**
     * Manager id and role, read from preferences in onCreate; the role values checked here are
     * "group" and "visitor".
     */
    private String login ="",logintype="";
    /**
     * onResume refetches only while this is true; getResult sets it back to false.
     */
    private Boolean isSum = false;//判断有无更改，需要onResume()更新界面
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organization_details);
        // Injection must happen before xHeader and pending are used below, since those fields are
        // null until then.
        ButterKnife.inject(this);
        xHeader.setTitle("团体详情");
        xHeader.setLeftAsBack(R.drawable.back);
        login = PreferencesUtil.getInstance(this).getManagerId();
        logintype = PreferencesUtil.getInstance(this).getRole();
        // Without the id extra no request is made, and the screen stays unfilled after the toast.
        if (hasExtra(KEY_pid)) {
            pid = getIntent().getStringExtra(KEY_pid);
            //只有队长才能看到待审核队员（我创建的团体）
            if (logintype.equals("group")) {
                // Example: a "group" user whose manager id is "17" sees the pending row when
                // viewing pid "17". The same user viewing pid "18", or any other role, gets it
                // hidden.
                if (login.equals(pid)){
                    pending.setVisibility(View.VISIBLE);
                }else {
                    pending.setVisibility(View.GONE);
                }
            }else {
                pending.setVisibility(View.GONE);
            }

            // getStringExtra returns null when KEY_MENU is missing, and orgDetails calls
            // menu.equals, so this extra must be supplied together with the id.
            menu = getIntent().getStringExtra(KEY_MENU);
            // The HUD is hidden again in orgDetails or showError.
            showHUD();
            getPresenter().getOrgDetails(menu, pid, TAG);
        } else {
            showToast("数据传递异常,请退出后重试");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (isSum) {
            showHUD();
            getPresenter().getOrgDetails(menu, pid, TAG);
        }
    }

    /**
     * One handler serves four views. Each branch that opens a screen passes the organization id
     * under "ID" and the current menu under "MENU".
     */
    @OnClick({R.id.orgDetailsBt, R.id.member, R.id.campaign, R.id.pending})
    public void onClickBt(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("ID", pid);
        bundle.putString("MENU", menu);
        switch (view.getId()) {
            case R.id.orgDetailsBt:
                // Visitors get a login offer instead of the action. Confirming starts
                // LoginActivity and then calls AppManager's finishAllActivity.
                if (TextUtils.equals("visitor", logintype)) {
                    final MaterialDialog dialog = new MaterialDialog(this);
                    dialog.setTitle("温馨提示!").setMessage("游客不能加入团队，是否使用注册用户登录？").setPositiveButton("登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showHUD();
                            Bundle bundle = new Bundle();
                            openActivity(LoginActivity.class,bundle);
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
                    final MaterialDialog dialog = new MaterialDialog(this);
                    dialog.setTitle("温馨提示!").setMessage("确定要执行该操作吗").setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showHUD();
                            // typeMethod, set in orgDetails, maps directly to the operation number
                            // sent. For example, a joined member sees the quit label with
                            // typeMethod "4", so getOrgMethod(pid, 4, TAG) is called. An empty
                            // typeMethod matches no case and sends nothing.
                            switch (typeMethod) {
                                case "0":
                                    // 申请加入
                                    getPresenter().getOrgMethod(pid, 0, TAG);
                                    break;
                                case "1":
                                    // 撤销
                                    getPresenter().getOrgMethod(pid, 1, TAG);
                                    break;
                                case "2":
                                    // 解散
                                    getPresenter().getOrgMethod(pid, 2, TAG);
                                    break;
                                case "3":
                                    // 删除
                                    getPresenter().getOrgMethod(pid, 3, TAG);
                                    break;
                                case "4":
                                    // 队员申请退出
                                    getPresenter().getOrgMethod(pid, 4, TAG);
                                    break;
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
                break;
            case R.id.campaign:
                openActivity(OrganizationCampaignActivity.class, bundle);
                break;
            case R.id.member:
                openActivity(OrganizationMemberActivity.class, bundle);
                break;
            case R.id.pending:
                // Request code 41 opens the pending screen. onActivityResult reacts to the result
                // code that screen returns, not to this request code.
                openActivityForResult(OrganizationPendingActivity.class, bundle, 41);
                break;
        }
    }


    /**
     * This and the other empty callbacks are required by MyListingView but do no work on this
     * screen.
     */
    @Override
    public void getOrgList(OrgListResult data) {

    }

    @Override
    public void getActList(ActListResult data) {

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 判断是否有审核队员
        switch (resultCode) {
            case 411:
                getPresenter().getOrgDetails(menu, pid, TAG);
                break;
        }
    }
    /**
     * Fills the screen when isError(data.getResult()) returns true and otherwise toasts the
     * response message. typeMethod is set only here, so the action button does nothing useful
     * until this has run.
     */
    @Override
    public void orgDetails(final OrgDetailsResult data) {
        dismissHUD();
        if (data != null) {
            if (isError(data.getResult())) {
                OrgDetailsResult.DataBean bean = data.getData();
                    organizationName.setText(bean.getNAME());
                    // With a logo URL, the image is loaded at 60×60 and falls back to
                    // default_image on failure. An empty or null URL loads default_image directly.
                    if (!TextUtils.isEmpty(bean.getLOGOURL())) {
                        Picasso.with(this).load(bean.getLOGOURL()).resize(60,60).error(R.drawable.default_image).into(ivUserImage);
                    } else {
                        Picasso.with(this).load(R.drawable.default_image).into(ivUserImage);
                    }
                // PARTY "0" hides the badge and "1" shows and loads it. An empty value or any
                // other value leaves the visibility as the layout set it.
                if (!TextUtils.isEmpty(bean.getPARTY())) {
                    if (bean.getPARTY().equals("0")){
                        party.setVisibility(View.GONE);
                    }else if (bean.getPARTY().equals("1")) {
                        party.setVisibility(View.VISIBLE);
                        Picasso.with(this).load("http://www.images.example/dyVolunteer/static/img/dh.png").resize(100,100).into(party);
                    }
                }
                // The listener reads the logo URL from data when tapped; it is the same object as
                // bean here.
                ivUserImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("URL",data.getData().getLOGOURL());
                        openActivity(ImageActivity.class,bundle);
                    }
                });
                    tvTime.setText(bean.getHonoTime() + "小时");
                    // Counts are shown in parentheses; for example, an ACTIVITYCOUNT of 5 shows "(
                    // 5 )".
                    campaignNumber.setText("( " + bean.getACTIVITYCOUNT() + " )");
                    memberNumber.setText("( " + bean.getNUMBERCOUNT() + " )");
                    pendingNumber.setText("( " + bean.getCHECKCOUNT() + " )");
                    place.setText(bean.getREGPLACE());
                    registerTime.setText(bean.getREGTIME());
                    field.setText(bean.getSERVICEDOMAIN());
                    zeName.setText(bean.getOWNER());
                zePhone.setText(bean.getPHONE());
                    introduction.setText(bean.getABSTRACT());
                    // For "create", the button appears only for the "group" role, and STATE picks
                    // the code: "1" gives typeMethod "1" (revoke), "2" gives "2" (dissolve) and
                    // "3" gives "3" (delete). Any other STATE leaves the label and typeMethod
                    // unchanged.
                    if (menu.equals("create")) {
                        if (logintype.equals("group")){
                            orgDetailsBt.setVisibility(View.VISIBLE);
                        // 我创建的团体不能申请退出
                        switch (bean.getSTATE()) {
                            case "1":
                                typeMethod = "1";
                                orgDetailsBt.setText("撤 销 团 体");
                                break;
                            case "2":
                                typeMethod = "2";
                                orgDetailsBt.setText("解 散 团 体");
                                break;
                            case "3":
                                typeMethod = "3";
                                orgDetailsBt.setText("删 除 团 体");
                                break;
                        }
                        }
                    } else if (menu.equals("add")) {
                        // 从我加入的团体过来
                        pending.setVisibility(View.GONE);
                        typeMethod = "4";
                        orgDetailsBt.setText("退 出 团 体");
                        orgDetailsBt.setVisibility(View.VISIBLE);
                    } else if (menu.equals("other")) {
                        // 从其它团体过来
                        switch (bean.getTYPE()) {
                            case "1":
                                orgDetailsBt.setVisibility(View.GONE);
                                break;
                            case "2":
                                pending.setVisibility(View.GONE);
                                menu = "add";
                                orgDetailsBt.setVisibility(View.VISIBLE);
                                typeMethod = "4";
                                orgDetailsBt.setText("退 出 团 体");
                                break;
                            case "3":
                                // 其它
                                pending.setVisibility(View.GONE);
                                menu = "add";
                                orgDetailsBt.setVisibility(View.VISIBLE);
                                typeMethod = "0";
                                orgDetailsBt.setText("加 入 团 体");
                                break;
                        }
                    }
            }else {
                showToast(data.getMessage());
            }
        }
    }

    @Override
    public void orgEditDetails(OrgDetailsEditResult data) {

    }

    @Override
    public void actDetails(ActDetailsResult data) {

    }

    @Override
    public void actEditDetails(ActDetailsEditResult data) {

    }

    @Override
    public void postImage(ImageResult data) {

    }

    @Override
    public void getTypeMethod(TypeResult data) {

    }

    @Override
    public void getTrainList(TrainListResult data) {

    }

    @Override
    public void getInsure(InsureResult data) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    /**
     * Handles the outcome of the operation sent from the dialog. For any non-null response the
     * message is toasted. On the branch where isError returns true, typeMethod decides which list
     * gets an EventBus refresh and which result code reaches the caller.
     */
    @Override
    public void getResult(BaseResult data) {
        dismissHUD();
        if (data != null) {
            showToast(data.getMessage());
            if (isError(data.getResult())) {
                // 告诉我创建、我加入的团体刷新
                isSum = false;
                // The intent only carries the result code back to the caller; it is never started.
                Intent intent = new Intent(OrgDetailsAct.this, MyOrganizationActivity.class);
                // Codes "1" to "3" post "orgCreate" aimed at MyCreateOrganization and set result
                // 312. Code "4" posts "orgAdd" aimed at MyJoinOrganization and sets 311. Code "0"
                // (join) matches no case, so only the finish below runs.
                switch (typeMethod) {
                    case "1":
                        // 撤销
                        EventBus.getDefault().post(new MessageEvent("orgCreate", MyCreateOrganization.class.getName()));
                        setResult(312, intent);
                        finish();
                        break;
                    case "2":
                        // 解散
                        EventBus.getDefault().post(new MessageEvent("orgCreate", MyCreateOrganization.class.getName()));
                        setResult(312, intent);
                        finish();
                        break;
                    case "3":
                        // 删除
                        EventBus.getDefault().post(new MessageEvent("orgCreate", MyCreateOrganization.class.getName()));
                        setResult(312, intent);
                        break;
                    case "4":
                        // 队员申请退出
                        EventBus.getDefault().post(new MessageEvent("orgAdd", MyJoinOrganization.class.getName()));
                        setResult(311, intent);
                        break;
                }
                // Runs after the switch for every operation code, so the screen closes whenever
                // this branch is taken.
                finish();
            }

        }
    }

    /**
     * Hides the HUD shown before the request and toasts the error text.
     */
    @Override
    public void showError(String error) {
        dismissHUD();
        showToast(error);
    }
}
