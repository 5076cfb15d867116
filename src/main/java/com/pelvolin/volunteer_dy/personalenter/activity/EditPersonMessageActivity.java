/*
 * A form screen where a volunteer enters personal details, picks values from fixed lists or helper
 * dialogs, uploads two photos, and submits everything through EditPersonMessagePresenter. onCreate
 * sets the layout, binds the views, builds the option lists and then registers this activity as
 * the click listener for the selectable rows, the photo slots and the submit button. Tapping a
 * photo slot records 1 or 2 in image and opens the photo picker with request 311. onActivityResult
 * then copies the picked file into the cache and uploads it, and postImage uses image to decide
 * which URL field and ImageView receive the answer. On submit, onClick copies every field into the
 * private strings and ifEdit checks the required ones in a fixed order before sending them.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.mylibrary.utils.PreferencesUtil;
import com.bigkoo.pickerview.OptionsPickerView;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.api.AppManager;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;
import com.pelvolin.volunteer_dy.bean.ImageResult;
import com.pelvolin.volunteer_dy.bean.LoginResult;
import com.pelvolin.volunteer_dy.bean.ProvinceBean;
import com.pelvolin.volunteer_dy.personalenter.presenter.EditPersonMessagePresenter;
import com.pelvolin.volunteer_dy.personalenter.util.UtilTypeMethod;
import com.pelvolin.volunteer_dy.personalenter.view.EditPersonMessageView;
import com.pelvolin.volunteer_dy.widget.SimpleImageScaledDown;
import com.pelvolin.volunteer_dy.widget.XHeader;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.utils.PhotoPickerIntent;

import nucleus.factory.RequiresPresenter;

/**
 * Description: 个人志愿者信息完善
 */
@RequiresPresenter(EditPersonMessagePresenter.class)
public class EditPersonMessageActivity extends BasePresentActivity<EditPersonMessagePresenter> implements EditPersonMessageView, View.OnClickListener {
    /**
     * tag goes with each presenter request, both the photo upload and the final submit.
     */
    String tag = EditPersonMessageActivity.class.getName();
    String TAG = EditPersonMessageActivity.class.getName();
    @InjectView(R.id.edit_personmsg_etname)
    EditText edit_personmsg_etname;//姓名填写
    @InjectView(R.id.edit_personmsg_etnumber)
    EditText edit_personmsg_etnumber;//身份证号填写
    /**
     * The two radio buttons together decide sex. It is read only at submit time.
     */
    @InjectView(R.id.edit_personmsg_choseman)
    RadioButton edit_personmsg_choseman;//性别选择
    @InjectView(R.id.edit_personmsg_chosewoman)
    RadioButton edit_personmsg_chosewoman;
    @InjectView(R.id.edit_personmsg_nationtype)
    TextView edit_personmsg_nationtype;//民族
    /**
     * Each rl_ row is a click target that opens a chooser. The chosen text goes into the TextView
     * declared just before it, and that text is read back on submit.
     */
    @InjectView(R.id.edit_personmsg_rl_nationtype)
    RelativeLayout edit_personmsg_rl_nationtype;//民族的选择
    @InjectView(R.id.edit_personmsg_place)
    TextView edit_personmsg_place;//所在地
    @InjectView(R.id.edit_personmsg_rl_place)
    RelativeLayout edit_personmsg_rl_place;//所在地的选择
    @InjectView(R.id.edit_personmsg_political)
    TextView edit_personmsg_political;//政治面貌
    @InjectView(R.id.edit_personmsg_rl_political)
    RelativeLayout edit_personmsg_rl_political;//政治面貌的选择
    @InjectView(R.id.edit_personmsg_occupation)
    TextView edit_personmsg_occupation;//职业
    @InjectView(R.id.edit_personmsg_rl_occupation)
    RelativeLayout edit_personmsg_rl_occupation;//职业的选择
    @InjectView(R.id.edit_personmsg_degree)
    TextView edit_personmsg_degree;//最高学历
    @InjectView(R.id.edit_personmsg_rl_degree)
    RelativeLayout edit_personmsg_rl_degree;//最高学历的选择
    @InjectView(R.id.edit_personmsg_serverarea)
    TextView edit_personmsg_serverarea;//服务类别
    @InjectView(R.id.edit_personmsg_rl_serverarea)
    RelativeLayout edit_personmsg_rl_serverarea;//服务类别的选择
    @InjectView(R.id.edit_personmsg_serverplace)
    TextView edit_personmsg_serverplace;//服务区域
    @InjectView(R.id.edit_personmsg_rl_serverplace)
    RelativeLayout edit_personmsg_rl_serverplace;//服务区域的选择
    @InjectView(R.id.edit_personmsg_commit)
    Button edit_personmsg_commit;//提交申请
    @InjectView(R.id.edit_personmsg_xheader)
    XHeader xHeader;//头部
    /**
     * This and id_image2 act as the two upload slots. A tap opens the photo picker, and a finished
     * upload shows its thumbnail here.
     */
    @InjectView(R.id.id_image1)
    ImageView id_image1;
    @InjectView(R.id.id_image2)
    ImageView id_image2;
    @InjectView(R.id.origin_edit)
    EditText origin_edit;//来源途径
    @InjectView(R.id.qqid_edit)
    EditText qqid_edit;//QQ
    @InjectView(R.id.blog_edit)
    EditText blog_edit;//微信博客
    @InjectView(R.id.rl_INDUSTRYAREA)
    RelativeLayout rl_INDUSTRYAREA;//从属哪个行业区域
    @InjectView(R.id.edit_INDUSTRYAREA)
    TextView edit_INDUSTRYAREA;//从属哪个行业区域
    @InjectView(R.id.email_edit)
    EditText email_edit;//电子邮箱
    @InjectView(R.id.tel_edit)
    EditText tel_edit;//手机号
    @InjectView(R.id.birthday_edit)
    TextView birthday_edit;//出生日期
    @InjectView(R.id.birthday)
    RelativeLayout birthday_rl;//出生日期
    @InjectView(R.id.address_edit)
    EditText address_edit;//详细地址
    /**
     * These strings are filled only when the submit button is pressed, as a snapshot of the views
     * at that moment. They are then checked by ifEdit and passed to the presenter.
     */
    private String name;//姓名
    private String cardId;//身份证号码
    /**
     * sex is set only when one of the two radio buttons is checked. Otherwise it keeps its earlier
     * value, which is null on the first submit.
     */
    private String sex;//性别
    private String nation;//民族
    private String location;//所在地
    private String politicalStatus;//政治面貌
    private String profession;//职业
    private String education;//最高学历
    private String serviceDomain;//服务类别
    private String serviceArea;//服务区域
    private String qqid;//QQ号
    private String origin;//志愿者来源
    private String blog;//微信博客
    private String INDUSTRYAREA;//从属哪个行业区域
    private String email;//电子邮箱
    private String tel;//手机号
    private String birthday;//出生日期
    private String address;//详细地址
    /**
     * Holds the slot last tapped: 0 before any tap, then 1 or 2. postImage reads it when the
     * upload answer arrives to choose urlResult1 and id_image1, or urlResult2 and id_image2.
     */
    int image = 0;
    /**
     * This Intent is reused by the header's back button to open LoginActivity.
     */
    Intent intent = new Intent();
    /**
     * initdefaultData builds these lists. In onClick, list1 to list5 feed the pickers for nation,
     * location, political status, occupation and education, in that order.
     */
    ArrayList<ProvinceBean> list1;
    ArrayList<ProvinceBean> list2;
    ArrayList<ProvinceBean> list3;
    ArrayList<ProvinceBean> list4;
    ArrayList<ProvinceBean> list5;
    ArrayList<ProvinceBean> list6;
    /**
     * Each URL stays empty until an upload for its slot succeeds. ifEdit refuses to submit while
     * either one is empty.
     */
    private String urlResult1 = "";
    private String urlResult2 = "";

    /**
     * initClick replaces this picker on every call. onClick shows it immediately afterwards, so
     * the visible picker always belongs to the row just tapped.
     */
    OptionsPickerView pvOptions1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, because inject looks up views that
        // already exist. xHeader is used only after inject has filled it.
        setContentView(R.layout.activity_editpersonmessage);
        ButterKnife.inject(this);
        xHeader.setTitle("完善个人信息");
        xHeader.setLeft(R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button clears the saved phone number and password and starts
                // LoginActivity with the shared intent. It then asks AppManager to finish all
                // activities.
                PreferencesUtil.getInstance(EditPersonMessageActivity.this).setPhoneNum(null);
                PreferencesUtil.getInstance(EditPersonMessageActivity.this).setUserPassword(null);
                intent.setClass(EditPersonMessageActivity.this, LoginActivity.class);
                startActivity(intent);
                AppManager.getAppManager().finishAllActivity();
            }
        });
        // The lists are built before any listener is registered, so no picker can open with a null
        // list.
        initdefaultData();
        initdefaultClick();//点击事件
    }

    private void initdefaultClick() {
        edit_personmsg_rl_nationtype.setOnClickListener(this);///民族
        edit_personmsg_rl_place.setOnClickListener(this);///所在地
        edit_personmsg_rl_political.setOnClickListener(this);///政治面貌
        edit_personmsg_rl_occupation.setOnClickListener(this);///职业
        edit_personmsg_rl_degree.setOnClickListener(this);///最高学历
        edit_personmsg_rl_serverarea.setOnClickListener(this);//服务类别
        edit_personmsg_rl_serverplace.setOnClickListener(this);//服务区域
        edit_personmsg_commit.setOnClickListener(this);//提交申请
        id_image1.setOnClickListener(this);//添加图片1
        id_image2.setOnClickListener(this);//添加图片2
        birthday_rl.setOnClickListener(this);//出生日期
        rl_INDUSTRYAREA.setOnClickListener(this);//从属哪个行业区域
    }

    /**
     * Each entry's first argument counts from 0 in list order. The picker, however, uses the list
     * position through list.get(options1), not that number.
     */
    private void initdefaultData() {
        list1 = new ArrayList<>();
        list1.add(new ProvinceBean(0, "汉族", "", ""));
        list1.add(new ProvinceBean(1, "回族", "", ""));
        list1.add(new ProvinceBean(2, "满族", "", ""));
        list1.add(new ProvinceBean(3, "蒙古族", "", ""));
        list1.add(new ProvinceBean(4, "朝鲜族", "", ""));
        list1.add(new ProvinceBean(5, "其他", "", ""));
        list2 = new ArrayList<>();
        list2.add(new ProvinceBean(0, "东营", "", ""));
        list3 = new ArrayList<>();
        list3.add(new ProvinceBean(0, "党员", "", ""));
        list3.add(new ProvinceBean(1, "团员", "", ""));
        list3.add(new ProvinceBean(2, "群众", "", ""));
        list3.add(new ProvinceBean(3, "其他", "", ""));
        list4 = new ArrayList<>();
        list4.add(new ProvinceBean(0, "国家公务员", "", ""));
        list4.add(new ProvinceBean(1, "专业技术人员", "", ""));
        list4.add(new ProvinceBean(2, "职员", "", ""));
        list4.add(new ProvinceBean(3, "企业管理人员", "", ""));
        list4.add(new ProvinceBean(4, "工人", "", ""));
        list4.add(new ProvinceBean(5, "农民", "", ""));
        list4.add(new ProvinceBean(6, "学生", "", ""));
        list4.add(new ProvinceBean(7, "教师", "", ""));
        list4.add(new ProvinceBean(8, "现役军人", "", ""));
        list4.add(new ProvinceBean(9, "自由职业者", "", ""));
        list4.add(new ProvinceBean(10, "个体经营者", "", ""));
        list4.add(new ProvinceBean(11, "无业人员", "", ""));
        list4.add(new ProvinceBean(12, "退(离)休人员", "", ""));
        list4.add(new ProvinceBean(13, "事业单位", "", ""));
        list4.add(new ProvinceBean(14, "其他", "", ""));
        list5 = new ArrayList<>();
        list5.add(new ProvinceBean(0, "博士研究生", "", ""));
        list5.add(new ProvinceBean(1, "硕士研究生", "", ""));
        list5.add(new ProvinceBean(2, "大学本科", "", ""));
        list5.add(new ProvinceBean(3, "大学专科", "", ""));
        list5.add(new ProvinceBean(4, "中等专科", "", ""));
        list5.add(new ProvinceBean(5, "职业高中", "", ""));
        list5.add(new ProvinceBean(6, "技工学校", "", ""));
        list5.add(new ProvinceBean(7, "高中", "", ""));
        list5.add(new ProvinceBean(8, "初中", "", ""));
        list5.add(new ProvinceBean(9, "小学", "", ""));
        list5.add(new ProvinceBean(10, "其它", "", ""));
        list6 = new ArrayList<>();
        list6.add(new ProvinceBean(0, "文汇街道", "", ""));
        list6.add(new ProvinceBean(1, "黄河路街道", "", ""));
        list6.add(new ProvinceBean(2, "东城街道", "", ""));
        list6.add(new ProvinceBean(3, "辛店街道", "", ""));
        list6.add(new ProvinceBean(4, "胜利街道", "", ""));
        list6.add(new ProvinceBean(5, "牛庄镇", "", ""));
        list6.add(new ProvinceBean(6, "六户镇", "", ""));
        list6.add(new ProvinceBean(7, "史口镇", "", ""));
        list6.add(new ProvinceBean(8, "龙居镇", "", ""));
        list6.add(new ProvinceBean(9, "其他", "", ""));
    }

    /**
     * Builds a new single-column, non-cyclic picker over list each time it is called. A confirmed
     * choice writes that entry's getPickerViewText into textview. For example, choosing the third
     * row of list1 gives options1 = 2, so the text of list1.get(2) is shown.
     */
    private void initClick(final ArrayList<ProvinceBean> list, String title, final TextView textview) {
        pvOptions1 = new OptionsPickerView(this);
        pvOptions1.setPicker(list);
        pvOptions1.setTitle(title);
        pvOptions1.setCyclic(false);
        // The wheel opens on index 1, the second entry, not the first. A list with only one entry,
        // like list2, has no index 1 and opens on its only entry.
        pvOptions1.setSelectOptions(Math.min(1, list.size() - 1));
        pvOptions1.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Only one list is set, so only options1 carries a position. The other two indexes
                // are ignored.
                textview.setText(list.get(options1).getPickerViewText());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both photo slots use request code 311. A cancelled pick, a result with another request
        // code, or a null data intent leaves the slots unchanged.
        if (resultCode == RESULT_OK
                && requestCode == 311
                && data != null) {
            // The picker was limited to one photo, so the path read next is the first entry,
            // photos.get(0).
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            // The output file is named after the source file but placed in the app cache
            // directory. Picking a file with the same name again reuses that cache path.
            File outFile = new File(getCacheDir(), new File(photos.get(0)).getName());
            // This is called with the picked path, the cache path and a 600 by 600 bound. The
            // cache file is what gets uploaded next.
            SimpleImageScaledDown.decodeSampledBitmapFromResource(photos.get(0), outFile.toString(), 600, 600);
            // The upload answer comes back through postImage, which reads image to know which slot
            // it belongs to.
            getPresenter().getUploading(outFile, tag);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_image1://添加图片1
                // The picker allows one photo and also offers the camera. The result returns to
                // onActivityResult.
                PhotoPickerIntent intent = new PhotoPickerIntent(this);
                intent.setPhotoCount(1);
                intent.setShowCamera(true);
                // image must be set before the picker starts, because postImage reads it only
                // after the upload finishes.
                image = 1;
                startActivityForResult(intent, 311);
                break;
            case R.id.id_image2://添加图片2
                // The intent variable declared in the first case stays in scope for the whole
                // switch, so this case reassigns it instead of declaring a new one.
                intent = new PhotoPickerIntent(this);
                intent.setPhotoCount(1);
                intent.setShowCamera(true);
                image = 2;
                startActivityForResult(intent, 311);
                break;
            case R.id.birthday://出生日期
                // The helper writes the chosen date into birthday_edit, which ifEdit later
                // requires to be non-empty.
                UtilTypeMethod.getInstance().getInitTime2(this, birthday_edit);
                break;
            case R.id.edit_personmsg_rl_nationtype://民族
                // initClick only builds the picker, so show must follow it in each of these cases.
                initClick(list1, "请选择民族", edit_personmsg_nationtype);
                pvOptions1.show();
                break;
            case R.id.edit_personmsg_rl_place://所在地
                initClick(list2, "请选择所在地", edit_personmsg_place);
                pvOptions1.show();
                break;
            case R.id.edit_personmsg_rl_political://政治面貌
                initClick(list3, "请选择政治面貌", edit_personmsg_political);
                pvOptions1.show();
                break;
            case R.id.edit_personmsg_rl_occupation://职业
                initClick(list4, "请选择职业", edit_personmsg_occupation);
                pvOptions1.show();
                break;
            case R.id.edit_personmsg_rl_degree://最高学历
                initClick(list5, "请选择最高学历", edit_personmsg_degree);
                pvOptions1.show();
                break;
            case R.id.edit_personmsg_rl_serverplace://服务区域
                // The service area row and the next two rows use UtilTypeMethod helpers that write
                // straight into the given TextView. The service category gets 2 and the industry
                // area gets 1 through the same getInitService method.
                UtilTypeMethod.getInstance().getOrgInitType(this, 2, edit_personmsg_serverplace);
                break;
            case R.id.edit_personmsg_rl_serverarea://服务类别
                UtilTypeMethod.getInstance().getInitService(this, edit_personmsg_serverarea, 2);
                break;
            case R.id.rl_INDUSTRYAREA://从属哪个行业区域
                UtilTypeMethod.getInstance().getInitService(this, edit_INDUSTRYAREA, 1);
                break;
            case R.id.edit_personmsg_commit://提交申请
                // Picker text views are read as they are, while typed fields are trimmed. A field
                // holding only spaces therefore counts as empty in ifEdit.
                serviceArea = edit_personmsg_serverplace.getText().toString();//服务区域
                serviceDomain = edit_personmsg_serverarea.getText().toString();//服务类别
                education = edit_personmsg_degree.getText().toString();//最高学历
                profession = edit_personmsg_occupation.getText().toString();//职业
                politicalStatus = edit_personmsg_political.getText().toString();//政治面貌
                location = edit_personmsg_place.getText().toString();//所在地
                nation = edit_personmsg_nationtype.getText().toString();//民族
                name = edit_personmsg_etname.getText().toString().trim();//姓名
                cardId = edit_personmsg_etnumber.getText().toString().trim();//身份证号码
                origin = origin_edit.getText().toString().trim();//志愿者来源
                blog = blog_edit.getText().toString().trim();//微信博客
                qqid = qqid_edit.getText().toString().trim();//QQ号
                INDUSTRYAREA = edit_INDUSTRYAREA.getText().toString().trim();
                email = email_edit.getText().toString().trim();//电子邮箱
                birthday = birthday_edit.getText().toString().trim();
                tel = tel_edit.getText().toString().trim();
                address = address_edit.getText().toString().trim();
                // If neither radio button is checked, sex is left as it was before.
                if (edit_personmsg_choseman.isChecked()) {
                    sex = "男";
                } else if (edit_personmsg_chosewoman.isChecked()) {
                    sex = "女";
                }
                // Nothing is sent from onClick itself. ifEdit decides whether the request goes
                // out.
                ifEdit();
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
    public void getResult(Object data) {

    }

    /**
     * Hides the progress HUD shown by ifEdit before the request, then shows the error text.
     */
    @Override
    public void showError(String error) {
        dismissHUD();
        showToast(error);
    }

    /**
     * When isError returns true for the result code, the user's name, phone, level, points and
     * location are stored, the role is set to "personal", MainIndexAct opens with an empty bundle
     * and this screen finishes. Otherwise only the server message is shown.
     */
    @Override
    public void getLogin(LoginResult logdata) {
        dismissHUD();
        if (isError(logdata.getResult())) {
            Bundle bundle = new Bundle();
            PreferencesUtil.getInstance(EditPersonMessageActivity.this).setUserName(logdata.getData().getNAME());
            PreferencesUtil.getInstance(EditPersonMessageActivity.this).setPhoneNum(logdata.getData().getPHONENUM());
            PreferencesUtil.getInstance(EditPersonMessageActivity.this).setLevel(logdata.getData().getLEVEL());
            PreferencesUtil.getInstance(EditPersonMessageActivity.this).setPoints(logdata.getData().getPOINTS());
            PreferencesUtil.getInstance(EditPersonMessageActivity.this).setAddrStr(logdata.getData().getLOCATION());
            PreferencesUtil.getInstance(EditPersonMessageActivity.this).setRole("personal");
            openActivity(MainIndexAct.class, bundle);
            this.finish();
        } else {
            showToast(logdata.getMessage());
        }
    }

    @Override
    public void postImage(ImageResult data) {
        if (data != null) {
            if (isError(data.getResult())) {
                if (image == 1) {
                    // The URL is stored even when it is empty, so ifEdit still blocks submit in
                    // that case.
                    urlResult1 = data.getData();
                    if (!TextUtils.isEmpty(data.getData())) {
                        Picasso.with(EditPersonMessageActivity.this).load(data.getData()).resize(100, 100).error(R.drawable.default_gray_volunteer_logo).into(id_image1);
                    } else {
                        Picasso.with(EditPersonMessageActivity.this).load(R.drawable.default_gray_volunteer_logo).resize(100, 100).into(id_image1);
                    }
                } else if (image == 2) {
                    urlResult2 = data.getData();
                    if (!TextUtils.isEmpty(data.getData())) {
                        Picasso.with(EditPersonMessageActivity.this).load(data.getData()).resize(100, 100).error(R.drawable.default_gray_volunteer_logo).into(id_image2);
                    } else {
                        Picasso.with(EditPersonMessageActivity.this).load(R.drawable.default_gray_volunteer_logo).resize(100, 100).into(id_image2);
                    }
                } else {
                    showToast(data.getMessage());
                }
            } else if (data.getResult().equals("0")) {
                showToast(data.getMessage());
            }
        }
    }

    /**
     * Checks the required values in a fixed order: name, ID number, both photo URLs, birthday,
     * address, nation, location, political status, profession, education, service area, service
     * category and industry area. The first empty one shows its own message and stops the check.
     * For example, a filled name with an empty ID number shows only the ID-number message. The QQ
     * number, origin, blog, email, phone and sex fields are not checked.
     */
    private void ifEdit() {
        if (!TextUtils.isEmpty(name)) {//Name
            if (!TextUtils.isEmpty(cardId)) {//idcard
                if (!TextUtils.isEmpty(urlResult1) && !TextUtils.isEmpty(urlResult2)) {
                    if (!TextUtils.isEmpty(birthday)) {
                        if (!TextUtils.isEmpty(address)) {
                            if (!TextUtils.isEmpty(nation)) {//NATION
                                if (!TextUtils.isEmpty(location)) {//LOCATION
                                    if (!TextUtils.isEmpty(politicalStatus)) {//POLITICALSTATUS
                                        if (!TextUtils.isEmpty(profession)) {//PROFESSION
                                            if (!TextUtils.isEmpty(education)) {//EDUCATION
                                                if (!TextUtils.isEmpty(serviceArea)) {//SERVICEAREA
                                                    if (!TextUtils.isEmpty(serviceDomain)) {//DOMAIN
                                                        if (!TextUtils.isEmpty(INDUSTRYAREA)) {
                                                            // The HUD is shown before the request. showError and
                                                            // getLogin dismiss it when an answer arrives.
                                                            showHUD();
                                                            // Sends every collected value together with both
                                                            // photo URLs and tag.
                                                            getPresenter().getEditPersonal(name, cardId, sex, nation,
                                                                    location, politicalStatus, profession, education, serviceDomain, serviceArea, qqid, origin, blog, urlResult1, urlResult2, INDUSTRYAREA, email, tel, birthday, address, tag);
                                                        } else {
                                                            showToast("服务领域或行业区域不能为空");
                                                        }
                                                    } else {
                                                        showToast("服务类别不能为空");
                                                    }
                                                } else {
                                                    showToast("服务区域不能为空");
                                                }
                                            } else {
                                                showToast("最高学历不能为空");
                                            }
                                        } else {
                                            showToast("从业状况不能为空");
                                        }
                                    } else {
                                        showToast("政治面貌不能为空");
                                    }
                                } else {
                                    showToast("所在地不能为空");
                                }
                            } else {
                                showToast("民族不能为空");
                            }
                        } else {
                            showToast("详细地址不能为空");
                        }
                    } else {
                        showToast("出生日期不能为空");
                    }
                } else {
                    showToast("需上传身份证照片不能为空");
                }
            } else {
                showToast("身份证号不能为空");
            }
        } else {
            showToast("姓名不能为空");
        }
    }
}
