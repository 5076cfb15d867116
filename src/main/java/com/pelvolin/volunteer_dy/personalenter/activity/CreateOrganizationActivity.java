/*
 * Runs the sign-up form for a new organization account. It collects many inputs, uploads a chosen
 * logo, checks the fields in a fixed order and, after a confirm dialog, sends them to
 * MyListPresenter. UtilTypeMethod dialogs fill several read-only TextViews, the map screen returns
 * an address through onActivityResult, and the photo picker result is scaled, uploaded and turned
 * into urlResult by postImage. The presenter answers through MyListingView callbacks, of which
 * only postImage, getResult and showError act. A successful create registers org_id as push alias,
 * saves the role and returns to LoginActivity.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.android.mylibrary.utils.PreferencesUtil;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;
import com.pelvolin.volunteer_dy.base.BaseResult;
import com.pelvolin.volunteer_dy.bean.ActDetailsResult;
import com.pelvolin.volunteer_dy.bean.ActListResult;
import com.pelvolin.volunteer_dy.bean.ImageResult;
import com.pelvolin.volunteer_dy.bean.InsureResult;
import com.pelvolin.volunteer_dy.bean.OrgDetailsEditResult;
import com.pelvolin.volunteer_dy.bean.OrgDetailsResult;
import com.pelvolin.volunteer_dy.bean.OrgListResult;
import com.pelvolin.volunteer_dy.bean.TrainListResult;
import com.pelvolin.volunteer_dy.bean.TypeResult;
import com.pelvolin.volunteer_dy.personalenter.presenter.MyListPresenter;
import com.pelvolin.volunteer_dy.personalenter.util.MyTextWatchar;
import com.pelvolin.volunteer_dy.personalenter.util.UtilTypeMethod;
import com.pelvolin.volunteer_dy.personalenter.view.ActDetailsEditResult;
import com.pelvolin.volunteer_dy.personalenter.view.MyListingView;
import com.pelvolin.volunteer_dy.widget.SimpleImageScaledDown;
import com.pelvolin.volunteer_dy.widget.XHeader;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.drakeet.materialdialog.MaterialDialog;
import me.iwf.photopicker.utils.PhotoPickerIntent;

import nucleus.factory.RequiresPresenter;

/**
 * 创建团体
 */
@RequiresPresenter(MyListPresenter.class)
public class CreateOrganizationActivity extends BasePresentActivity<MyListPresenter> implements MyListingView {
    /**
     * These annotated fields are filled by the view injector during ButterKnife.inject in
     * onCreate, and are null before that call.
     */
    @InjectView(R.id.org_xheader)
    XHeader orgXheader;
    @InjectView(R.id.org_image)
    ImageView orgImage;
    @InjectView(R.id.org_title)
    EditText orgTitle;
    @InjectView(R.id.org_realm)
    TextView orgRealm;
    @InjectView(R.id.org_name)
    EditText orgName;
    @InjectView(R.id.org_phone)
    EditText orgPhone;
    @InjectView(R.id.org_box)
    CheckBox orgBox;
    @InjectView(R.id.org_intro)
    EditText orgIntro;
    @InjectView(R.id.org_bt)
    Button orgBt;
    @InjectView(R.id.org_state)
    RadioGroup orgState;
    /**
     * Passed as the last argument to both getUploading and getOrgCreate.
     */
    private static final String TAG = CreateOrganizationActivity.class.getName();
    @InjectView(R.id.type_vlaue)
    TextView typeVlaue;
    @InjectView(R.id.name_value)
    EditText nameValue;
    @InjectView(R.id.address_value)
    TextView addressValue;
    @InjectView(R.id.address_value_info)
    EditText addressValueInfo;
    @InjectView(R.id.number_value)
    EditText numberValue;
    @InjectView(R.id.people_sumber)
    EditText peopleSumber;
    @InjectView(R.id.org_qq)
    EditText orgQq;
    @InjectView(R.id.person_name)
    EditText personName;
    @InjectView(R.id.person_number)
    EditText personNumber;
    @InjectView(R.id.person_phone)
    EditText personPhone;
    @InjectView(R.id.state_value1)
    RadioButton stateValue1;
    @InjectView(R.id.state_value2)
    RadioButton stateValue2;
    @InjectView(R.id.service_value)
    TextView serviceValue;
    @InjectView(R.id.phone_number)
    EditText phoneNumber;
    @InjectView(R.id.org_service_area)
    TextView orgServiceArea;
    @InjectView(R.id.org_Id)
    EditText orgId;
    @InjectView(R.id.org_Pwd)
    EditText orgPwd;
    @InjectView(R.id.org_Pwd1)
    EditText orgPwd1;
    @InjectView(R.id.org_Email)
    EditText orgEmail;
    @InjectView(R.id.time_value)
    TextView orgTime;
    /**
     * Reassigned from orgId on every submit click, before validation. getResult reads it later, so
     * the alias is the account text at the latest click.
     */
    private String org_id;
    //--------------极光推送start
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * Skips null and empty aliases. It posts a message instead of calling JPush directly, so the
     * first attempt and later retries take the same handler path.
     */
    private void setAlias(String alias) {
        if (!TextUtils.isEmpty(alias)) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
        }
    }
    /**
     * A Handler built with no Looper binds to the thread creating the activity. mAliasCallback is
     * declared below but is only read inside handleMessage, by which time it is initialized.
     */
    private final Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // Sends the alias from msg.obj with null tags, and the outcome goes to
                    // mAliasCallback.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
            }
        }
    };
    /**
     * Only code 6002 is acted on. It re-posts the same alias after 1000 * 60 = 60,000 ms, and
     * every other code is ignored.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 6002:
                    mHandler.sendMessageDelayed(
                            mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
            }
        }
    };
    private String urlResult="";
    private String realmResult="";
    private void init() {
    }
    /**
     * "1" while orgBox is checked and "0" otherwise; sent to getOrgCreate.
     */
    private String mark="0";
    /**
     * The "location" extra from the map screen. It is sent to the server but is not part of the
     * validation chain.
     */
    private String addressResult="";
    /**
     * "0" for state_value1 and "1" for state_value2. It stays "0" until the group reports a
     * change.
     */
    private String stateVlue="0";
    /**
     * Stays empty; it is passed along whenever this screen returns to LoginActivity.
     */
    private Bundle bundle=new Bundle();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.inject because the injector looks views up
        // in the content, and initView must follow inject because it uses the fields.
        setContentView(R.layout.activity_create_org);
        ButterKnife.inject(this);
        orgXheader.setTitle("注册团体");
        // The header's back arrow, like the system back key, opens LoginActivity and closes this
        // screen.
        orgXheader.setLeft(R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(LoginActivity.class,bundle);
                finish();
            }
        });
        orgBt.setClickable(true);
        init();
        initView();
    }
    private void initView() {
        orgBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mark = "1";
                } else {
                    mark = "0";
                }
            }
        });
        orgState.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.state_value1) {
                    stateVlue = "0";
                } else if (i == R.id.state_value2) {
                    stateVlue = "1";
                }
            }
        });
        // Requests a single photo with the camera option. Request code 311 is matched in
        // onActivityResult.
        orgImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoPickerIntent intent = new PhotoPickerIntent(CreateOrganizationActivity.this);
                intent.setPhotoCount(1);
                intent.setShowCamera(true);
                startActivityForResult(intent, 311);
            }
        });
        orgIntro.addTextChangedListener(new MyTextWatchar(orgIntro, 300, CreateOrganizationActivity.this));
        // Reads every input as a string on each click. The locals are final so the dialog's
        // listener captures the values typed at click time, not at confirm time.
        orgBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                org_id = orgId.getText().toString();
                final String org_pwd = orgPwd.getText().toString();
                String org_pwd1 = orgPwd1.getText().toString();
                final String org_email = orgEmail.getText().toString();
                final String org_title = orgTitle.getText().toString();
                final String server_type = orgRealm.getText().toString();
                final String zg_type = typeVlaue.getText().toString();
                final String zg_title = nameValue.getText().toString();
                final String server_qy = serviceValue.getText().toString();
                final String server_area = orgServiceArea.getText().toString();
                final String address_info = addressValueInfo.getText().toString();
                final String yb_number = numberValue.getText().toString();
                final String zy_number = peopleSumber.getText().toString();
                final String et_name = orgName.getText().toString();
                final String et_phone = orgPhone.getText().toString();
                final String et_phoneNumber = phoneNumber.getText().toString();
                final String et_qq = orgQq.getText().toString();
                final String ps_name = personName.getText().toString();
                final String ps_number = personNumber.getText().toString();
                final String ps_phone = personPhone.getText().toString();
                final String intro = orgIntro.getText().toString();
                final String time = orgTime.getText().toString();
                // The first failing check shows its toast and ends the click. Example: with the
                // account filled and password "abc12", the length check fails and nothing after it
                // is looked at. orgQq and addressResult are never checked.
                if (TextUtils.isEmpty(org_id)) {
                    showToast("请输入团体账号");
                } else if (TextUtils.isEmpty(org_pwd)) {
                    showToast("请输入团体密码");
                } else if (!IsPasswLength(org_pwd)) {
                    showToast("请输入6-16位密码");
                } else if (!org_pwd.equals(org_pwd1)) {
                    showToast("两次密码输入不一致");
                } else if (TextUtils.isEmpty(org_email)) {
                    showToast("请输入邮箱");
                } else if (TextUtils.isEmpty(urlResult)) {
                    showToast("请选择组织LOGO");
                } else if (TextUtils.isEmpty(org_title)) {
                    showToast("请输入团体名称");
                } else if (TextUtils.isEmpty(server_type)) {
                    showToast("请选择服务类别");
                } else if (TextUtils.isEmpty(server_area)) {
                    showToast("请选择服务领域");
                } else if (TextUtils.isEmpty(zg_type)) {
                    showToast("请选择主管单位类型");
                } else if (TextUtils.isEmpty(zg_title)) {
                    showToast("请输入主管单位名称");
                } else if (TextUtils.isEmpty(server_qy)) {
                    showToast("请选择区域");
                } else if (TextUtils.isEmpty(address_info)) {
                    showToast("请输入详细地址");
                } else if (TextUtils.isEmpty(yb_number)) {
                    showToast("请输入邮编");
                } else if (TextUtils.isEmpty(time)) {
                    showToast("请选择成立日期");
                } else if (TextUtils.isEmpty(zy_number)) {
                    showToast("请输入志愿者人数");
                } else if (TextUtils.isEmpty(et_name)) {
                    showToast("请输入联系人姓名");
                } else if (TextUtils.isEmpty(et_phoneNumber)) {
                    showToast("请输入联系人电话号码");
                } else if (TextUtils.isEmpty(et_phone)) {
                    showToast("请输入联系人手机号");
                } else if (TextUtils.isEmpty(ps_name)) {
                    showToast("请输入负责人姓名");
                } else if (TextUtils.isEmpty(ps_number)) {
                    showToast("请输入负责人身份证");
                } else if (TextUtils.isEmpty(ps_phone)) {
                    showToast("请输入负责人电话");
                } else if (TextUtils.isEmpty(intro)) {
                    showToast("请输入团体简介");
                } else {
                    // Confirming shows the HUD and calls the presenter. getResult or showError
                    // must later dismiss that HUD.
                    final MaterialDialog dialog = new MaterialDialog(CreateOrganizationActivity.this);
                    dialog.setTitle("温馨提示!").setMessage("确定要提交吗？").setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showHUD();
                            // Arguments are positional and must match getOrgCreate's order: mark
                            // and stateVlue follow server_type, addressResult precedes
                            // address_info, and server_area and TAG come last.
                            getPresenter().getOrgCreate(org_id, org_pwd, org_email, urlResult, org_title, server_type,
                                    mark, stateVlue, zg_type, zg_title, server_qy, addressResult, address_info, yb_number,
                                    zy_number, et_name, et_phone, et_phoneNumber, et_qq, ps_name, ps_number, ps_phone, intro, time, server_area, TAG);
                            dialog.dismiss();
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    //验证密码
    public static boolean IsPasswLength(String str) {
        // Accepts 6 to 16 characters drawn from ASCII letters, digits and the listed punctuation.
        // "abc123" passes, while "abc12" (too short) and "abc 1234" (space not in the class) fail.
        String regex = "[A-Z0-9a-z-`=\\\\\\[\\];',./~!@#$%^&*()_+|{}:\"<>?]{6,16}";
        return match(regex, str);
    }

    //正则表达式验证
    private static boolean match(String regex, String str) {
        // matches() requires the whole string to fit, so a trailing space makes "abc123 " fail.
        // The pattern is compiled anew on every call.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }
    /**
     * MyListingView callbacks that this screen has no use for are left empty.
     */
    @Override
    public void getOrgList(OrgListResult data) {

    }

    @Override
    public void getActList(ActListResult data) {

    }

    @Override
    public void orgDetails(OrgDetailsResult data) {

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

    /**
     * Null data is ignored, so the previous logo and urlResult remain.
     */
    @Override
    public void postImage(ImageResult data) {
        if (data != null) {
            if (isError(data.getResult())) {
                // urlResult is replaced even when the returned data is empty. In that case the
                // default logo is shown and the empty urlResult keeps submission blocked.
                urlResult=data.getData();
                if (!TextUtils.isEmpty(data.getData())) {
                    // Picasso loads the URL at 100×100 and falls back to the default logo drawable
                    // if loading fails.
                    Picasso.with(CreateOrganizationActivity.this).load(data.getData()).resize(100, 100)
                            .error(R.drawable.default_gray_volunteer_logo).into(orgImage);
                } else {
                    Picasso.with(CreateOrganizationActivity.this).load(R.drawable.default_gray_volunteer_logo).resize(100, 100).into(orgImage);
                }
            } else {
                // On failure the server message is shown and urlResult keeps any earlier value.
                showToast(data.getMessage());
            }
        }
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
     * Progress for this screen goes through showHUD and dismissHUD, so these two callbacks stay
     * empty.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void getResult(BaseResult data) {
        // The HUD is dismissed before the null check, so even a null result unblocks the screen,
        // though nothing is shown in that case.
        dismissHUD();
        if (data != null) {
            // The server message is shown on success and on failure alike. Only the success branch
            // sets the alias, stores role "group" and leaves for LoginActivity.
            showToast(data.getMessage());
            if (isError(data.getResult())) {
                setAlias(org_id);
                PreferencesUtil.getInstance(CreateOrganizationActivity.this).setRole("group");
                openActivity(LoginActivity.class,bundle);
                finish();
            }
        }
    }

    @Override
    public void showError(String error) {
        // Hides the HUD so the form can be corrected and submitted again.
        dismissHUD();
        showToast(error);
    }

    @OnClick({R.id.org_realm, R.id.org_service_area, R.id.type_vlaue, R.id.service_value,
            R.id.address_value, R.id.time_value})
    public void onClick(View view) {
        // This local bundle shadows the field, and only the map branch uses it, as empty extras.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.org_realm:
                // getInitService takes 2 for orgRealm and 1 for orgServiceArea, and getOrgInitType
                // takes 1 for typeVlaue and 2 for serviceValue. Each call is given the TextView it
                // fills.
                UtilTypeMethod.getInstance().getInitService(CreateOrganizationActivity.this, orgRealm, 2);
                break;
            case R.id.org_service_area:
                UtilTypeMethod.getInstance().getInitService(CreateOrganizationActivity.this, orgServiceArea, 1);
                break;
            case R.id.type_vlaue:
                UtilTypeMethod.getInstance().getOrgInitType(CreateOrganizationActivity.this, 1, typeVlaue);
                break;
            case R.id.service_value:
                UtilTypeMethod.getInstance().getOrgInitType(CreateOrganizationActivity.this, 2, serviceValue);
                break;
            case R.id.address_value:
                // Request code 3112 pairs with the map branch of onActivityResult.
                openActivityForResult(MapAct.class, bundle, 3112);
                break;
            case R.id.time_value:
                UtilTypeMethod.getInstance().getInitTime2(CreateOrganizationActivity.this, orgTime);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo branch needs both RESULT_OK and 311. The map branch instead needs result code
        // 322, so a map screen finishing with RESULT_OK is ignored here.
        if (resultCode == RESULT_OK && requestCode == 311) {
            if (data != null) {
                // Only the first path is used, which matches the single-photo limit set in
                // initView.
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                // The target file sits in the cache directory under the picked file's own name.
                File outFile = new File(getCacheDir(), (new File(photos.get(0)).getName()));
                // SimpleImageScaledDown receives the source path, the cache target path and 600,
                // 600. The cache file, not the original, is then uploaded, and the answer arrives
                // in postImage.
                SimpleImageScaledDown.decodeSampledBitmapFromResource(photos.get(0), outFile.toString(), 600, 600);
                getPresenter().getUploading(outFile, TAG);
            }
        } else if (resultCode == 322 && requestCode == 3112) {
            // "location" goes into addressResult for the server, and "address" is only displayed.
            addressResult = data.getStringExtra("location");
            String addressName = data.getStringExtra("address");
            addressValue.setText(addressName);
        }
    }
    @Override
    public void onBackPressed() {
        // After the default handling, it opens LoginActivity with the empty bundle and finishes,
        // the same exit as the header's back arrow.
        super.onBackPressed();
        openActivity(LoginActivity.class,bundle);
        finish();
    }
}
