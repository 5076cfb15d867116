/*
 * Exercises SettingActivity and the screens it opens: replacing the bound phone, changing the
 * password, feedback, about, share, log-out, and the group view. Users are created through
 * newVolunteer and logged in with the role-based logIn overload. The tests then compare the
 * screens' results against the live store records.
 */
package com.pelvolin.volunteer_dy.account;

import android.app.AlertDialog;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.android.mylibrary.utils.SharePreferenceUtil;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.api.ApiService;
import com.pelvolin.volunteer_dy.bean.MyInfoResult;
import com.pelvolin.volunteer_dy.personalenter.activity.AboutWeActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.FeedbackActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.LoginActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.ModifyPasswordActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.ReplacePhoneActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SE1–SE6, from SettingActivity. */
public class SettingsTest extends AccountCase {

    @Test
    public void changeTheBoundPhone() {
        JSONObject v = newVolunteer();
        String old = v.getString("PHONENUM");
        assertEquals("1", logIn("personal", old, "123456").getResult());
        // Kept as a controller so the screen can later be paused and resumed to show the new
        // number.
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        assertEquals(old, text(settings.get().findViewById(R.id.phone)));
        // Clears earlier intents, so started() below sees only the replace screen.
        drainStarted();
        tap(settings.get(), R.id.change_phone);
        ReplacePhoneActivity replace = open(ReplacePhoneActivity.class, started(ReplacePhoneActivity.class));
        type(replace, R.id.regist_et1, old);
        // The current number is refused before any code is sent.
        assertEquals("不能填写原手机号", toastOf(() -> tap(replace, R.id.regist_getcode)));
        String phone = newPhone();
        type(replace, R.id.regist_et1, phone);
        assertEquals("验证码已发送", toastOf(() -> tap(replace, R.id.regist_getcode)));
        type(replace, R.id.regist_et2, "12345");
        // A five-digit code is refused on the device, before the server checks it.
        assertEquals("需输入6位验证码", toastOf(() -> tap(replace, R.id.regist_change)));
        // Picks a six-digit code that cannot equal the code sent to this number.
        type(replace, R.id.regist_et2, "000000".equals(server.store().codes.get(phone)) ? "111111" : "000000");
        assertEquals("验证码错误", toastOf(() -> tap(replace, R.id.regist_change)));
        type(replace, R.id.regist_et2, server.store().codes.get(phone));
        assertEquals("手机号已更换", toastOf(() -> tap(replace, R.id.regist_change)));
        assertTrue(replace.isFinishing());
        // The store record now holds the new number, because v is that live record.
        assertEquals(phone, v.getString("PHONENUM"));
        // The settings screen shows the new number only after resuming.
        settings.pause().resume();
        assertEquals(phone, text(settings.get().findViewById(R.id.phone)));
    }

    @Test
    public void changeThePassword() {
        JSONObject v = newVolunteer();
        logIn("personal", v.getString("PHONENUM"));
        SettingActivity settings = open(SettingActivity.class);
        tap(settings, R.id.change_password);
        ModifyPasswordActivity modify = open(ModifyPasswordActivity.class, started(ModifyPasswordActivity.class));
        // Checks run in order: the old password is checked first, then whether the new one equals
        // it.
        assertEquals("原密码不能为空", toastOf(() -> tap(modify, R.id.regist_change)));
        fill(modify, R.id.regist_et1, "123456", R.id.regist_et3, "123456", R.id.regist_et4, "123456");
        assertEquals("新密码不可与旧密码相同", toastOf(() -> tap(modify, R.id.regist_change)));
        // a wrong old password: the server refuses, the screen shows nothing and stays
        fill(modify, R.id.regist_et1, "999999", R.id.regist_et3, "abc123", R.id.regist_et4, "abc123");
        tap(modify, R.id.regist_change);
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing()); // the HUD closes on the answer
        // A refused change leaves both the screen and the stored password unchanged.
        assertTrue(!modify.isFinishing() && v.getString("PASSWORD").equals("123456"));
        type(modify, R.id.regist_et1, "123456");
        assertEquals("修改成功", toastOf(() -> tap(modify, R.id.regist_change)));
        started(LoginActivity.class);
        assertEquals("abc123", v.getString("PASSWORD"));
        // After a change, the saved password is wiped, so the app requires a fresh login.
        assertEquals("", SharePreferenceUtil.getInstance().getUserPassword());
        // "0" marks a refused login: the old password is no longer accepted.
        assertEquals("0", logIn("personal", v.getString("PHONENUM"), "123456").getResult());
        assertEquals("1", logIn("personal", v.getString("PHONENUM"), "abc123").getResult());
    }

    @Test
    public void feedbackAboutShareAndLogOut() {
        JSONObject v = newVolunteer();
        logIn("personal", v.getString("PHONENUM"));
        SettingActivity settings = open(SettingActivity.class);
        tap(settings, R.id.feedback);
        FeedbackActivity feedback = open(FeedbackActivity.class, started(FeedbackActivity.class));
        int stored = server.store().feedback.size();
        tap(feedback, R.id.button2); // empty: nothing is sent
        String content = "希望增加活动提醒 " + v.getString("ID");
        type(feedback, R.id.yijian, content);
        assertEquals("提交成功,感谢您的反馈", toastOf(() -> tap(feedback, R.id.button2)));
        assertTrue(feedback.isFinishing());
        // The entry is appended, so it sits at the old size's index.
        assertEquals(stored + 1, server.store().feedback.size());
        assertEquals(content, server.store().feedback.get(stored).getString("CONTENT"));
        // The server records the sender as "V" followed by the volunteer's ID.
        assertEquals("V" + v.getString("ID"), server.store().feedback.get(stored).getString("USER"));

        tap(settings, R.id.about);
        AboutWeActivity about = open(AboutWeActivity.class, started(AboutWeActivity.class));
        assertEquals("V1.0", text(about.findViewById(R.id.version)));

        tap(settings, R.id.fenxiang);
        AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("志愿东营区 服务志愿者", shadowOf(share).getTitle().toString());
        assertTrue(shadowOf(share).getMessage().toString().endsWith("http://a.app.qq.com/o/simple.jsp?pkgname=com.pelvolin.volunteer_dy"));

        JPushInterface.setAliasAndTags(settings, v.getString("PHONENUM"), null, null); // as the login screen does
        // On the settings screen, this button logs out: it clears the push alias and the stored
        // role and phone, then returns to login.
        tap(settings, R.id.back_button);
        started(LoginActivity.class);
        assertTrue(settings.isFinishing());
        assertEquals("", ReflectionHelpers.getStaticField(JPushInterface.class, "alias"));
        assertEquals("", SharePreferenceUtil.getInstance().getRole());
        assertEquals("", SharePreferenceUtil.getInstance().getPhoneNum());
        AtomicReference<MyInfoResult> after = new AtomicReference<>(); // the server session ended too
        // "1012" is the expired-session code, so this call shows that the server session ended
        // too.
        ApiService.getInstance().getMyInfo("t").subscribe(after::set);
        waitUntil(() -> after.get() != null);
        assertEquals("1012", after.get().getResult());

        SharePreferenceUtil.getInstance().setRole("group");
        // The group role hides the option to replace the phone.
        assertEquals(View.GONE, open(SettingActivity.class).findViewById(R.id.change_phone).getVisibility());
    }
}
