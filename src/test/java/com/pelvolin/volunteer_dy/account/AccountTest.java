/*
 * Walks the account flows end to end against the local test server: logging in, visitor mode,
 * personal and group registration, password resets, and the forced re-login. The private logIn
 * drives LoginActivity and reports either "ok" or the toast text. fields flattens store records so
 * a single assertion can check many saved values. The tests read server.store() directly to get
 * verification codes and to confirm what the screens saved. Each test uses fresh phone numbers or
 * accounts, so its records do not collide with the seeded users or with other tests.
 */
package com.pelvolin.volunteer_dy.account;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.location.LocationManager;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.android.mylibrary.utils.SharePreferenceUtil;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.personalenter.activity.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** AC1–AC8: log in, visitor, register, profile, group registration, password resets, forced re-login. */
public class AccountTest extends AccountCase {
    private static SharePreferenceUtil prefs() {
        return SharePreferenceUtil.getInstance();
    }

    /** Logs in on LoginActivity; answers "ok" when MainIndexAct opens, else the toast shown. */
    private static String logIn(boolean group, String account, String password) {
        LoginActivity login = open(LoginActivity.class);
        if (group) tap(login, R.id.bt_tuanti);
        fill(login, R.id.login_edittext1, account, R.id.login_edittext2, password);
        int toasts = ShadowToast.shownToastCount();
        tap(login, R.id.login_loginbtn);
        // The wait ends on whichever comes first: a successful login finishes the screen, and a
        // refusal shows a toast.
        waitUntil(() -> login.isFinishing() || ShadowToast.shownToastCount() > toasts);
        if (!login.isFinishing()) return ShadowToast.getTextOfLatestToast();
        // This also asserts that the main screen was launched, not only that the login screen
        // closed.
        started(MainIndexAct.class);
        return "ok";
    }

    private static String fields(JSONObject row, String... keys) {
        StringBuilder out = new StringBuilder();
        // A key that is missing from the record appends the text "null", so an unsaved field shows
        // up in the compared string.
        for (String k : keys) out.append(row.getString(k)).append(' ');
        return out.toString().trim();
    }

    @Test
    public void logInAsVolunteerAndAsGroup() {
        assertEquals("ok", logIn(false, "13800000001", "123456"));
        assertEquals("personal 11001 张志愿", prefs().getRole() + " " + prefs().getManagerId() + " " + prefs().getUserName());
        // The bitmask test is zero only when the backup flag is absent from the manifest.
        assertEquals(0, app().getApplicationInfo().flags & ApplicationInfo.FLAG_ALLOW_BACKUP); // the stored password goes in no backup
        assertEquals("ok", logIn(true, "team01", "123456"));
        assertEquals("group 12001", prefs().getRole() + " " + prefs().getManagerId());
        assertEquals("密码错误", logIn(false, "13800000001", "wrong1"));
        // An empty password is refused on the device, with its own toast, before any request is
        // made.
        assertEquals("用户名密码不能为空", logIn(true, "team01", ""));
    }

    @Test
    public void visitorIsOfferedTheLogin() {
        // Sets a leftover alias so the test can show that choosing visitor clears it.
        JPushInterface.setAliasAndTags(null, "13800000001", null, null); // an earlier user's alias
        tap(open(LoginActivity.class), R.id.visitor);
        assertEquals("visitor", prefs().getRole());
        assertEquals("", ReflectionHelpers.getStaticField(JPushInterface.class, "alias"));
        MainIndexAct main = open(MainIndexAct.class, started(MainIndexAct.class));
        tap(main, R.id.tab_three);
        tap(main, R.id.button); // FragmentNO's login button
        started(LoginActivity.class);

        ActDetailsAct act = open(ActDetailsAct.class, new Intent(app(), ActDetailsAct.class)
                .putExtra("pid", "13001").putExtra("menu", "fxList").putExtra("state", ""));
        // Waits for the details to load before tapping, because the sign-up button's handling
        // depends on the loaded activity.
        waitUntil(() -> texts(act.getWindow().getDecorView()).contains("报 名 活 动"));
        tap(act, R.id.act_startBt);
        tapInDialog("登录");
        started(LoginActivity.class);
    }

    @Test
    public void registerThenCompleteTheProfile() throws Exception {
        tap(open(LoginActivity.class), R.id.login_registerbtn);
        tapInDialog("个人注册");
        RegisterActivity reg = open(RegisterActivity.class, started(RegisterActivity.class));
        String phone = newPhone();
        type(reg, R.id.regist_et1, phone);
        assertEquals("验证码已发送", toastOf(() -> tap(reg, R.id.regist_getcode)));
        String code = server.store().codes.get(phone);
        // Deliberately enters a wrong code that can never match: "111111" if the real code happens
        // to be "000000", otherwise "000000".
        fill(reg, R.id.regist_et2, code.equals("000000") ? "111111" : "000000", R.id.regist_et3, "secret1", R.id.regist_et4, "secret2");
        // Passes only if the screen checks the two passwords before it checks the code, since both
        // are wrong at this point.
        assertEquals("两次输入密码需一致", toastOf(() -> tap(reg, R.id.regist_change)));
        type(reg, R.id.regist_et4, "secret1");
        assertEquals("验证码错误", toastOf(() -> tap(reg, R.id.regist_change)));
        type(reg, R.id.regist_et2, code);
        tap(reg, R.id.regist_change);
        EditPersonMessageActivity edit = open(EditPersonMessageActivity.class, started(EditPersonMessageActivity.class));
        JSONObject v = server.store().volunteerByPhone(phone);
        // The store saved the password at registration. v is the live store record, so the profile
        // assertions below see what the edit screen submits.
        assertEquals("secret1", v.getString("PASSWORD"));

        fill(edit, R.id.edit_personmsg_etname, "新志愿", R.id.edit_personmsg_etnumber, "110101199505051234", R.id.address_edit, "人民路1号");
        // The photos are checked before the pickers and service fields, which are all still empty
        // here.
        assertEquals("需上传身份证照片不能为空", toastOf(() -> tap(edit, R.id.edit_personmsg_commit)));
        pickPhoto(edit, R.id.id_image1);
        // The upload runs asynchronously, and the field is empty until the server returns the
        // picture's URL.
        waitUntil(() -> !ReflectionHelpers.<String>getField(edit, "urlResult1").isEmpty());
        pickPhoto(edit, R.id.id_image2);
        waitUntil(() -> !ReflectionHelpers.<String>getField(edit, "urlResult2").isEmpty());
        tap(edit, R.id.birthday);
        pickDate(1995, 4, 5);
        // Takes the first row of every single-choice picker. The expected string below lists what
        // those rows map to.
        for (int picker : new int[]{R.id.edit_personmsg_rl_nationtype, R.id.edit_personmsg_rl_place, R.id.edit_personmsg_rl_political,
                R.id.edit_personmsg_rl_occupation, R.id.edit_personmsg_rl_degree, R.id.edit_personmsg_rl_serverplace}) {
            tap(edit, picker);
            pickRow(0);
        }
        // The commit is still refused until the multi-choice fields are ticked.
        assertEquals("服务类别不能为空", toastOf(() -> tap(edit, R.id.edit_personmsg_commit)));
        tap(edit, R.id.edit_personmsg_rl_serverarea);
        // The two ticked rows are expected back as one comma-joined value in the saved record.
        tickRows(0, 2);
        tap(edit, R.id.rl_INDUSTRYAREA);
        tickRows(1);
        tap(edit, R.id.edit_personmsg_commit);
        started(MainIndexAct.class);
        assertEquals("personal 新志愿", prefs().getRole() + " " + prefs().getUserName());
        assertEquals("110101199505051234 1995-05-05 男 汉族 东营 党员 国家公务员 博士研究生 文汇街道 法律服务,礼仪接待 青年志愿者",
                fields(v, "CARDID", "BIRTHDAY", "SEX", "NATION", "LOCATION", "POLITICALSTATUS", "PROFESSION", "EDUCATION",
                        "SERVICEAREA", "SERVICEDOMAIN", "INDUSTRYAREA"));
        // Both ID-card fields must hold URLs served by the local test server's files path.
        assertTrue(fields(v, "POSITIVECARD", "OTHERSIDECARD").matches("(http://127.0.0.1:\\d+/dyVolunteer/files/\\S+ ?){2}"));
    }

    /** Fills every field of the group form, the logo and the map-picked address. */
    private static void fillGroup(CreateOrganizationActivity create, String account) throws Exception {
        // Every text field gets a value. The contact phone is fresh each call, so the same form
        // can be filled twice.
        fill(create, R.id.org_Id, account, R.id.org_Pwd, "grp123", R.id.org_Pwd1, "grp123", R.id.org_Email, "g@example.com",
                R.id.org_title, "新团体" + account, R.id.name_value, "东城区民政局", R.id.address_value_info, "人民路2号",
                R.id.number_value, "257000", R.id.people_sumber, "30", R.id.org_name, "钱联系", R.id.org_phone, newPhone(),
                R.id.phone_number, "0546-1234567", R.id.person_name, "孙负责", R.id.person_number, "110101198001011234",
                R.id.person_phone, "13900000002", R.id.org_intro, "新团体简介");
        pickPhoto(create, R.id.org_image);
        waitUntil(() -> !ReflectionHelpers.<String>getField(create, "urlResult").isEmpty());
        tap(create, R.id.org_realm);
        tickRows(3);
        tap(create, R.id.org_service_area);
        tickRows(0);
        tap(create, R.id.type_vlaue);
        pickRow(1);
        tap(create, R.id.service_value);
        pickRow(2);
        tap(create, R.id.time_value);
        // The month is zero-based, so the saved creation date is 2020-01-15.
        pickDate(2020, 0, 15);
        tap(create, R.id.state_value2);

        tap(create, R.id.address_value);
        Intent toMap = started(MapAct.class);
        // GPS is enabled before the map screen opens, so the map can locate itself.
        shadowOf((LocationManager) app().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MapAct map = open(MapAct.class, toMap);
        BaiduMap baidu = ((MapView) map.findViewById(R.id.mapView)).getMap();
        tapMap(baidu, new LatLng(37.45, 118.5));
        idle();
        tapInfoWindow(baidu);
        // Hands the map screen's result back to the form, as if the user had returned from it.
        shadowOf(create).receiveResult(toMap, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        // The form shows the coordinates with six decimals, while the record saves them as
        // "37.45,118.5".
        assertTrue(texts(create.findViewById(R.id.address_value)).startsWith("37.450000,118.500000"));
    }

    @Test
    public void registerGroupThenItLogsIn() throws Exception {
        tap(open(LoginActivity.class), R.id.login_registerbtn);
        tapInDialog("团体注册");
        CreateOrganizationActivity create = open(CreateOrganizationActivity.class, started(CreateOrganizationActivity.class));
        // Submitting the empty form stops at the first field, the account.
        assertEquals("请输入团体账号", toastOf(() -> tap(create, R.id.org_bt)));
        String account = "grp" + newPhone();
        fillGroup(create, account);
        type(create, R.id.org_Pwd1, "grp124");
        assertEquals("两次密码输入不一致", toastOf(() -> tap(create, R.id.org_bt)));
        type(create, R.id.org_Pwd1, "grp123");
        tap(create, R.id.org_bt);
        // The request is sent only after the confirm dialog, so the server's answer appears as the
        // toast.
        assertEquals("提交成功，请等待审核", toastOf(() -> tapInDialog("确定")));
        started(LoginActivity.class);
        // Registering a group leaves the stored role as "group", so the login screen that opens
        // next is set for groups.
        assertEquals("group", prefs().getRole());
        JSONObject org = server.store().orgByAccount(account);
        assertEquals("37.45,118.5 人民路2号 1 0 教育事业单位 东城街道 2020-01-15 摄影摄像 社区志愿者", fields(org, "COORDINATES",
                "ADDRESS", "REGISTRATION", "PARTY", "UNITTYPE", "REGION", "CREATETIME", "SERVICEDOMAIN", "INDUSTRYAREA"));
        assertTrue(org.getString("LOGOURL").startsWith(server.baseUrl() + "/files/"));
        // The new account can log in at once: the store accepts it with no review step.
        assertEquals("ok", logIn(true, account, "grp123"));

        CreateOrganizationActivity again = open(CreateOrganizationActivity.class);
        // "team01" is a seeded account, so the same complete form is refused as a duplicate.
        fillGroup(again, "team01");
        tap(again, R.id.org_bt);
        assertEquals("该团体账号已存在", toastOf(() -> tapInDialog("确定")));
    }

    @Test
    public void resetVolunteerPassword() {
        JSONObject v = newVolunteer();
        String phone = v.getString("PHONENUM");
        tap(open(LoginActivity.class), R.id.login_forgetpwd);
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class, started(ForgetPasswordActivity.class));
        // A seven-digit number is rejected without a code being sent.
        type(forget, R.id.regist_et1, "1380000");
        assertEquals("请检查您所填写的手机号", toastOf(() -> tap(forget, R.id.regist_getcode)));
        type(forget, R.id.regist_et1, phone);
        assertEquals("验证码已发送", toastOf(() -> tap(forget, R.id.regist_getcode)));
        fill(forget, R.id.regist_et2, server.store().codes.get(phone), R.id.regist_et3, "newpw1", R.id.regist_et4, "newpw1");
        assertEquals("请输入个人姓名", toastOf(() -> tap(forget, R.id.regist_change)));
        // The card ID is correct and the name is wrong, so the mismatch toast comes from the
        // identity check.
        fill(forget, R.id.org_zhanghao, "别人", R.id.org_name, v.getString("CARDID"));
        assertEquals("姓名或身份证号不正确", toastOf(() -> tap(forget, R.id.regist_change)));
        type(forget, R.id.org_zhanghao, v.getString("NAME"));
        tap(forget, R.id.regist_change);
        started(LoginActivity.class);
        assertEquals("ok", logIn(false, phone, "newpw1"));
        // The old password no longer works after the reset.
        assertEquals("密码错误", logIn(false, phone, "123456"));
    }

    @Test
    public void resetGroupPassword() {
        // Clones the seeded group with a new id, account name and contact phone, so the reset
        // changes only this copy.
        JSONObject org = new JSONObject(true);
        org.putAll(server.store().orgByAccount("team04"));
        String id = server.store().nextId(), phone = newPhone();
        org.put("ID", id);
        org.put("USERNAME", "grp" + id);
        org.put("CONTACTSPHONE", phone);
        server.store().orgs.put(id, org);
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.bt_tuanti);
        tap(login, R.id.login_forgetpwd);
        OrgPasswordActivity reset = open(OrgPasswordActivity.class, started(OrgPasswordActivity.class));
        type(reset, R.id.regist_et1, phone);
        assertEquals("验证码已发送", toastOf(() -> tap(reset, R.id.regist_getcode)));
        fill(reset, R.id.regist_et2, server.store().codes.get(phone), R.id.regist_et3, "newpw2", R.id.regist_et4, "newpw2");
        assertEquals("请输入团体账号", toastOf(() -> tap(reset, R.id.regist_change)));
        fill(reset, R.id.org_zhanghao, "grp" + id, R.id.org_name, "别的团体");
        assertEquals("团体账号或团体名称不正确", toastOf(() -> tap(reset, R.id.regist_change)));
        type(reset, R.id.org_name, org.getString("NAME"));
        tap(reset, R.id.regist_change);
        started(LoginActivity.class);
        assertEquals("ok", logIn(true, "grp" + id, "newpw2"));
        assertEquals("密码错误", logIn(true, "grp" + id, "123456"));
    }

    @Test
    public void expiredSessionAndIncompleteProfile() {
        JSONObject v = newVolunteer();
        // The role-based logIn overload, which does not use LoginActivity, reports "1" for
        // success.
        assertEquals("1", logIn("personal", v.getString("PHONENUM"), "123456").getResult());
        JPushInterface.setAliasAndTags(null, v.getString("PHONENUM"), null, null); // as the login screen does
        forgetSession();
        ModifyPasswordActivity modify = open(ModifyPasswordActivity.class);
        fill(modify, R.id.regist_et1, "123456", R.id.regist_et3, "abcdef", R.id.regist_et4, "abcdef");
        tap(modify, R.id.regist_change);
        // The modify screen's request itself returns the expired-session code.
        started(LoginActivity.class); // "1012": preferences cleared, every screen finished
        assertTrue(modify.isFinishing());
        // Concatenating the two values checks that both are empty at once.
        assertEquals("", prefs().getPhoneNum() + prefs().getRole());
        // The refused request left the password unchanged.
        assertEquals("123456", v.getString("PASSWORD"));
        assertEquals("", ReflectionHelpers.getStaticField(JPushInterface.class, "alias"));

        assertEquals("ok", logIn(false, "13800000004", "123456"));
        tap(open(MainIndexAct.class), R.id.tab_three); // FragmentMy asks personalCenter.do: "-1"
        started(EditPersonMessageActivity.class);

        assertEquals("ok", logIn(false, "13800000001", "123456")); // the login screen sets the push alias
        forgetSession();
        tap(open(MainIndexAct.class), R.id.tab_three); // FragmentMy gets "1012": the push alias is cleared
        started(LoginActivity.class);
        assertEquals("", ReflectionHelpers.getStaticField(JPushInterface.class, "alias"));
    }
}
