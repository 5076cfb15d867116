/*
 * Lets the user edit a profile and send it through a presenter. onCreate binds the views, hides
 * the rows not editable here, fills every field from the extras of the starting intent, builds the
 * fixed option lists and then attaches click handling. A tap on a row opens either a one-level
 * picker built from those lists or a chooser from UtilTypeMethod, and the choice is written
 * straight into that row's text view. The commit button reads all field texts back and passes them
 * to LoginPresenter. getResult, the BaseView callback for a LoginResult, shows the returned
 * message and closes the screen.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;
import com.pelvolin.volunteer_dy.base.BaseView;
import com.pelvolin.volunteer_dy.bean.LoginResult;
import com.pelvolin.volunteer_dy.bean.ProvinceBean;
import com.pelvolin.volunteer_dy.personalenter.presenter.LoginPresenter;
import com.pelvolin.volunteer_dy.personalenter.util.UtilTypeMethod;
import com.pelvolin.volunteer_dy.widget.XHeader;

import java.util.ArrayList;

import nucleus.factory.RequiresPresenter;

/**
 * Nucleus supplies the LoginPresenter for this activity, so getPresenter() in onClick needs no
 * setup here.
 */
@RequiresPresenter(LoginPresenter.class)
public class ModifyInformationActivity extends BasePresentActivity<LoginPresenter> implements BaseView<LoginResult>, View.OnClickListener {
    /**
     * Four fixed rows that are bound only so onCreate can hide them.
     */
    @InjectView(R.id.xingming)
    RelativeLayout xingming;
    @InjectView(R.id.leixing)
    RelativeLayout leixing;
    @InjectView(R.id.haoma)
    RelativeLayout haoma;
    @InjectView(R.id.xingbie)
    RelativeLayout xingbie;
    /**
     * Option rows come in pairs: a TextView holding the current value and a RelativeLayout whose
     * click opens the chooser that writes into that TextView.
     */
    @InjectView(R.id.edit_personmsg_nationtype)
    TextView edit_personmsg_nationtype;
    @InjectView(R.id.edit_personmsg_rl_nationtype)
    RelativeLayout edit_personmsg_rl_nationtype;
    @InjectView(R.id.edit_personmsg_place)
    TextView edit_personmsg_place;
    @InjectView(R.id.edit_personmsg_rl_place)
    RelativeLayout edit_personmsg_rl_place;
    @InjectView(R.id.edit_personmsg_political)
    TextView edit_personmsg_political;
    @InjectView(R.id.edit_personmsg_rl_political)
    RelativeLayout edit_personmsg_rl_political;
    @InjectView(R.id.edit_personmsg_occupation)
    TextView edit_personmsg_occupation;
    @InjectView(R.id.edit_personmsg_rl_occupation)
    RelativeLayout edit_personmsg_rl_occupation;
    @InjectView(R.id.edit_personmsg_degree)
    TextView edit_personmsg_degree;
    @InjectView(R.id.edit_personmsg_rl_degree)
    RelativeLayout edit_personmsg_rl_degree;
    @InjectView(R.id.edit_personmsg_serverarea)
    TextView edit_personmsg_serverarea;
    @InjectView(R.id.edit_personmsg_rl_serverarea)
    RelativeLayout edit_personmsg_rl_serverarea;
    @InjectView(R.id.edit_personmsg_serverplace)
    TextView edit_personmsg_serverplace;
    @InjectView(R.id.edit_personmsg_rl_serverplace)
    RelativeLayout edit_personmsg_rl_serverplace;
    @InjectView(R.id.edit_personmsg_commit)
    Button edit_personmsg_commit;
    @InjectView(R.id.edit_personmsg_xheader)
    XHeader xHeader;
    /**
     * initClick replaces this with a fresh picker on every row tap, so only the most recently
     * built picker is ever shown.
     */
    OptionsPickerView pvOptions1;
    /**
     * Option lists filled in initdefaultData. onClick pairs list1 to list5 with the nation type,
     * place, political, occupation and degree rows, in that order.
     */
    ArrayList<ProvinceBean> list1;
    ArrayList<ProvinceBean> list2;
    ArrayList<ProvinceBean> list3;
    ArrayList<ProvinceBean> list4;
    ArrayList<ProvinceBean> list5;
    ArrayList<ProvinceBean> list6;
    @InjectView(R.id.id_img)
    LinearLayout idImg;
    @InjectView(R.id.origin_edit)
    EditText origin_edit;
    @InjectView(R.id.qqid_edit)
    EditText qqid_edit;
    @InjectView(R.id.blog_edit)
    EditText blog_edit;
    @InjectView(R.id.edit_INDUSTRYAREA)
    TextView edit_INDUSTRYAREA;
    @InjectView(R.id.rl_INDUSTRYAREA)
    RelativeLayout rl_INDUSTRYAREA;
    @InjectView(R.id.email_edit)
    EditText email_edit;
    @InjectView(R.id.tel_edit)
    EditText tel_edit;
    @InjectView(R.id.birthday_edit)
    TextView birthday_edit;
    @InjectView(R.id.birthday)
    RelativeLayout birthday_rl;
    @InjectView(R.id.address_edit)
    EditText address_edit;
    String hint = "                     \t\t\t\t\t\t\t\t\t";
    /**
     * Profile values. initData first loads them from the intent extras. On commit they are
     * overwritten with the fields' current text and sent.
     */
    String volk, seat, status, vocation, education, field, region, qqid, blog, origin, email, birthday, tel, industryarea, address;
    Intent intent = new Intent();
    /**
     * The activity's fully qualified class name, passed as the final argument of the edit request.
     */
    String tag = ModifyInformationActivity.class.getName();

    /**
     * Order matters here. ButterKnife.inject needs the content view set first. The bound fields
     * must exist before initData writes into them. The option lists from initdefaultData must
     * exist before initdefaultClick lets a tap reach initClick.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editpersonmessage);
        ButterKnife.inject(this);
        // These rows and the image area are hidden rather than removed. findRequiredView needs
        // every bound id to be present in the layout.
        xingming.setVisibility(View.GONE);
        leixing.setVisibility(View.GONE);
        haoma.setVisibility(View.GONE);
        xingbie.setVisibility(View.GONE);
        idImg.setVisibility(View.GONE);
        xHeader.setLeftAsBack(R.drawable.back);
        xHeader.setTitle("编辑个人信息");
        initData();
        initdefaultData();
        initdefaultClick();
    }

    /**
     * Reads 15 profile values from the starting intent's extras. The caller must pass a Bundle,
     * because getExtras() returns null when there are no extras and the calls below would then
     * throw. A missing key gives null for that value only.
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();

        volk = bundle.getString("volk");
        seat = bundle.getString("seat");
        status = bundle.getString("status");
        vocation = bundle.getString("vocation");
        education = bundle.getString("education");
        field = bundle.getString("field");
        region = bundle.getString("region");
        qqid = bundle.getString("qqid");
        blog = bundle.getString("blog");
        origin = bundle.getString("origin");
        email = bundle.getString("email");
        birthday = bundle.getString("birthday");
        tel = bundle.getString("tel");
        industryarea = bundle.getString("industryarea");
        address = bundle.getString("address");

        // Every field gets the old value as text, so leaving one untouched resubmits that value.
        qqid_edit.setText(qqid);
        blog_edit.setText(blog);
        email_edit.setText(email);
        origin_edit.setText(origin);
        tel_edit.setText(tel);
        address_edit.setText(address);
        birthday_edit.setText(birthday);
        edit_INDUSTRYAREA.setText(industryarea);
        edit_personmsg_nationtype.setText(volk);
        edit_personmsg_place.setText(seat);
        edit_personmsg_political.setText(status);
        edit_personmsg_occupation.setText(vocation);
        edit_personmsg_degree.setText(education);
        edit_personmsg_serverarea.setText(field);
        edit_personmsg_serverplace.setText(region);
    }

    /**
     * Sends the nine option rows and the commit button to onClick. The EditText fields get no
     * listener because the user types into them directly.
     */
    private void initdefaultClick() {
        rl_INDUSTRYAREA.setOnClickListener(this);
        birthday_rl.setOnClickListener(this);
        edit_personmsg_rl_nationtype.setOnClickListener(this);
        edit_personmsg_rl_place.setOnClickListener(this);
        edit_personmsg_rl_political.setOnClickListener(this);
        edit_personmsg_rl_occupation.setOnClickListener(this);
        edit_personmsg_rl_degree.setOnClickListener(this);
        edit_personmsg_rl_serverarea.setOnClickListener(this);
        edit_personmsg_rl_serverplace.setOnClickListener(this);
        edit_personmsg_commit.setOnClickListener(this);
    }

    /**
     * Builds the fixed option lists. The int given to each ProvinceBean is its position in its
     * list, counting from 0; for example, list4 runs from 0 to 14 for its 15 entries, and list2
     * holds a single entry at 0.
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
     * Rebuilds the shared picker for one list and title; the caller must call show() afterwards.
     * The listener captures list and textview, so confirming index options1 writes that entry's
     * text into the row that was tapped. option2 and options3 are ignored because only one level
     * is set.
     */
    private void initClick(ArrayList<ProvinceBean> list, String title,final TextView textview){
        pvOptions1 = new OptionsPickerView<>(this);
        pvOptions1.setPicker(list);//一级选择器
        pvOptions1.setTitle(title);
        pvOptions1.setCyclic(false);
        // Preselects index 1 when the list has two or more entries, and index 0 when it has one.
        // For example, list2 with one entry gives min(1, 0) = 0, and list1 with six entries gives
        // min(1, 5) = 1.
        pvOptions1.setSelectOptions(Math.min(1, list.size() - 1));
        pvOptions1.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // getPickerViewText is the label the picker displays, so the row shows exactly the
                // text that was chosen.
                String tx = list.get(options1).getPickerViewText();
                textview.setText(tx);
            }
        });
    }
    /**
     * Dispatches by view id. Picker rows call initClick and then show(), because initClick only
     * configures pvOptions1. Birthday, service place, service area and industry are handed to
     * UtilTypeMethod together with the view to write the result into.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.birthday:
                UtilTypeMethod.getInstance().getInitTime2(this,birthday_edit);
                break;
            case R.id.edit_personmsg_rl_nationtype:
                initClick(list1, "请选择民族",edit_personmsg_nationtype);
                pvOptions1.show();
                break;
            case R.id.edit_personmsg_rl_place:
                initClick(list2, "请选择所在地",edit_personmsg_place);
                pvOptions1.show();
                break;
            case R.id.edit_personmsg_rl_political:
                initClick(list3, "请选择政治面貌",edit_personmsg_political);
                pvOptions1.show();
                break;
            case R.id.edit_personmsg_rl_occupation:
                initClick(list4, "请选择职业",edit_personmsg_occupation);
                pvOptions1.show();
                break;
            case R.id.edit_personmsg_rl_degree:
                initClick(list5, "请选择最高学历",edit_personmsg_degree);
                pvOptions1.show();
                break;
            case R.id.edit_personmsg_rl_serverplace:
                UtilTypeMethod.getInstance().getOrgInitType(this,2,edit_personmsg_serverplace);
                break;
            case R.id.edit_personmsg_rl_serverarea:
                UtilTypeMethod.getInstance().getInitService(this,edit_personmsg_serverarea,2);
                break;
            case R.id.rl_INDUSTRYAREA:
                // Same chooser call as the service area row, but with 1 instead of 2, and it
                // writes into the industry field.
                UtilTypeMethod.getInstance().getInitService(this,edit_INDUSTRYAREA,1);
                break;
            // Reads every view back into its string field before the request. The request
            // therefore carries what is on screen, not the values originally taken from the
            // intent.
            case R.id.edit_personmsg_commit:
                region = edit_personmsg_serverplace.getText().toString();
                field = edit_personmsg_serverarea.getText().toString();
                education = edit_personmsg_degree.getText().toString();
                vocation = edit_personmsg_occupation.getText().toString();
                status = edit_personmsg_political.getText().toString();
                seat = edit_personmsg_place.getText().toString();
                volk = edit_personmsg_nationtype.getText().toString();
                qqid = qqid_edit.getText().toString();
                blog = blog_edit.getText().toString();
                origin = origin_edit.getText().toString();
                email = email_edit.getText().toString();
                birthday = birthday_edit.getText().toString();
                address = address_edit.getText().toString();
                tel = tel_edit.getText().toString();
                industryarea = edit_INDUSTRYAREA.getText().toString();
                // Arguments are positional: three empty strings, then the fifteen values in this
                // order, then tag. The order differs from the read order above. Because every
                // argument is a String, swapping two of them still compiles but sends the wrong
                // value in that position.
                getPresenter().getEditPersonal("", "", "", volk, seat, status, vocation, education, field, region, qqid, blog, origin, email, industryarea, address, tel, birthday, tag);
                break;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    /**
     * Dismisses the HUD in every case. The screen closes only when a non-null result arrives,
     * after its message is shown. With null the form stays open with its entries intact.
     */
    @Override
    public void getResult(LoginResult data) {
        dismissHUD();
        if (data != null) {
            showToast(data.getMessage());
            finish();
        }

    }

    @Override
    public void showError(String error) {

    }
}
