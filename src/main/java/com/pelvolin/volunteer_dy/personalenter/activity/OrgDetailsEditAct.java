/*
 * Shows one organization's details for editing and lets the user act on it with a single button.
 * onCreate reads the pid and menu extras, shows the HUD and asks MyListPresenter for the edit
 * details. orgEditDetails fills the views and turns the STATE field into typeMethod and the
 * button's label. The confirm dialog then sends pid and that code to getOrgMethod, and getResult
 * reports the outcome. The screen can only close itself and notify the list screen from getResult.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelvolin.volunteer_dy.R;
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
 * Nucleus creates a MyListPresenter for this activity, and getPresenter() returns it.
 */
@RequiresPresenter(MyListPresenter.class)
public class OrgDetailsEditAct extends BasePresentActivity<MyListPresenter> implements MyListingView {
    /**
     * Passed as the tag argument on every presenter request from this screen.
     */
    private static final String TAG = OrgDetailsEditAct.class.getName();
    /**
     * 上一级传递过来
     */
    public static final String KEY_pid = "pid";
    /**
     * Extra key for the menu value that onCreate forwards as the first argument of
     * getOrgEditDetails.
     */
    public static final String KEY_MENU = "menu";
    /**
     * Filled from the intent in onCreate and sent with both the details request and the action
     * request.
     */
    private String pid = "";
    /**
     * Stays "" if the extras lack pid; if pid is present but menu is not, getStringExtra returns
     * null here.
     */
    private String menu = "";

    @InjectView(R.id.modify_portrait)
    LinearLayout modifyPortrait;
    @InjectView(R.id.place)
    TextView place;
    @InjectView(R.id.field)
    TextView field;
    @InjectView(R.id.ze_name)
    TextView zeName;



    @InjectView(R.id.register_time)
    TextView registerTime;
    @InjectView(R.id.introduction)
    TextView introduction;
    @InjectView(R.id.iv_user_image)
    CircleImageView ivUserImage;
    @InjectView(R.id.organization_name)
    TextView organizationName;
    @InjectView(R.id.xHeader)
    XHeader xHeader;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.ze_phone)
    TextView zePhone;
    @InjectView(R.id.jianjie)
    TextView jianjie;
    @InjectView(R.id.orgDetailsBt)
    Button orgDetailsBt;

    /**
     * Action code sent to getOrgMethod: "1" for STATE "1" or "11", and "3" for STATE "3". It stays
     * "" until details arrive with one of those states, and while empty the confirm button
     * requests nothing and closes the HUD again.
     */
    private String typeMethod = "";

    /**
     * setContentView must come before ButterKnife.inject, and inject before any use of xHeader or
     * orgDetailsBt, or those fields are still null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_org_details_edit);
        ButterKnife.inject(this);
        xHeader.setTitle("团体详情");
        xHeader.setLeftAsBack(R.drawable.back);
        // Without the pid extra only a toast is shown: no request is made and initView never runs,
        // so the button has no listener.
        if (hasExtra(KEY_pid)) {
            pid = getIntent().getStringExtra(KEY_pid);
            menu = getIntent().getStringExtra(KEY_MENU);
            // The HUD opened here is closed by orgEditDetails or by showError.
            showHUD();
            getPresenter().getOrgEditDetails(menu, pid, TAG);
            initView();
        } else {
            showToast("数据传递异常,请退出后重试");
        }
    }

    /**
     * Adds a confirm-dialog step to the action button; the chosen action depends on typeMethod at
     * click time, not at the time the listener is set.
     */
    private void initView() {
        orgDetailsBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final MaterialDialog dialog = new MaterialDialog(OrgDetailsEditAct.this);
                dialog.setTitle("温馨提示!")
                        .setMessage("确定要执行该操作吗")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showHUD();
                                // typeMethod "1" sends action 1 and "3" sends action 3; the HUD
                                // shown just above then waits for getResult or showError.
                                switch (typeMethod) {
                                    case "1":
                                        getPresenter().getOrgMethod(pid, 1, TAG);
                                        break;
                                    case "3":
                                        getPresenter().getOrgMethod(pid, 3, TAG);
                                        break;
                                    // Nothing is sent while typeMethod is still "", so the HUD
                                    // that was just shown is closed at once.
                                    default:
                                        dismissHUD();
                                        break;
                                }
                                // The dialog closes in every case, whether or not a request was
                                // sent.
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                dialog.show();
            }
        });
    }

    /**
     * No-op here: this screen only issues getOrgEditDetails and getOrgMethod, so it reacts only in
     * orgEditDetails, getResult and showError.
     */
    @Override
    public void getOrgList(OrgListResult data) {

    }

    @Override
    public void getActList(ActListResult data) {

    }

    @Override
    public void orgEditDetails(OrgDetailsEditResult data) {
        // Ends the HUD opened in onCreate before anything is drawn.
        dismissHUD();
        // A null result leaves every view as the layout set it; data.getData() itself is used
        // without a null check.
        if (data != null) {
            final OrgDetailsEditResult.DataBean bean = data.getData();
            organizationName.setText(bean.getNAME());
            // An empty LOGOURL loads the default image directly; a URL that fails to load falls
            // back to the same image through error().
            if (!TextUtils.isEmpty(bean.getLOGOURL())) {
                Picasso.with(this).load(bean.getLOGOURL()).resize(60, 60).error(R.drawable.default_image).into
                        (ivUserImage);
            } else {
                Picasso.with(this).load(R.drawable.default_image).into(ivUserImage);
            }
            // Tapping the logo opens ImageActivity with the URL under key "URL" only when LOGOURL
            // is set; with no URL the tap does nothing.
            ivUserImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(bean.getLOGOURL())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("URL", bean.getLOGOURL());
                        openActivity(ImageActivity.class, bundle);
                    }
                }
            });
            // tvTime and registerTime both show REGTIME.
            tvTime.setText(bean.getREGTIME());
            place.setText(bean.getREGPLACE());
            registerTime.setText(bean.getREGTIME());
            field.setText(bean.getSERVICEDOMAIN());
            zeName.setText(bean.getOWNER());
            zePhone.setText(bean.getPHONE());
            introduction.setText(bean.getABSTRACT());
            // The button is made visible for any non-empty STATE: "1" and "11" map to code 1 with
            // the revoke label, "3" maps to code 3 with the delete label. Any other STATE leaves
            // typeMethod as it was, so a confirm then sends nothing.
            if (!TextUtils.isEmpty(bean.getSTATE())) {
                orgDetailsBt.setVisibility(View.VISIBLE);
                switch (bean.getSTATE()) {
                    case "1":
                        typeMethod = "1";
                        orgDetailsBt.setText("撤 销 团 体");
                        break;
                    case "11":
                        typeMethod = "1";
                        orgDetailsBt.setText("撤 销 团 体");
                        break;
                    case "3":
                        typeMethod = "3";
                        orgDetailsBt.setText("删 除 团 体");
                        break;
                }
            }
        }
    }

    @Override
    public void orgDetails(OrgDetailsResult data) {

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

    /**
     * Left empty; the screen uses showHUD and dismissHUD for progress instead.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    /**
     * Every reply shows its message. When isError(result) is true, an "orgCreate" MessageEvent
     * addressed to MyCreateOrganization is posted on the default EventBus, result code 312 is set
     * and the activity finishes. Otherwise it stays open.
     */
    @Override
    public void getResult(BaseResult data) {
        dismissHUD();
        if (data != null) {
            showToast(data.getMessage());
            if (isError(data.getResult())) {
                MessageEvent event = new MessageEvent("orgCreate", MyCreateOrganization.class.getName());
                EventBus.getDefault().post(event);
                Intent intent = new Intent(this, MyOrganizationActivity.class);
                // The caller sees result code 312 together with an intent that names
                // MyOrganizationActivity.
                setResult(312, intent);
                finish();
            }
        }
    }

    /**
     * Closes the HUD from whichever request failed, the details load or the action.
     */
    @Override
    public void showError(String error) {
        dismissHUD();
        showToast(error);

    }
}
