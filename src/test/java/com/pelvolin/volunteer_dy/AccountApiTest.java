package com.pelvolin.volunteer_dy;

import com.android.mylibrary.utils.SharePreferenceUtil;
import com.pelvolin.volunteer_dy.api.ApiService;
import com.pelvolin.volunteer_dy.bean.LoginResult;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Account calls through the app's own ApiService and OkHttpClientManager against the replacement server. */
public class AccountApiTest extends AppTestCase {

    private static <T> T answer(Observable<T> call) {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        call.subscribe(result::set, error::set);
        waitUntil(() -> result.get() != null || error.get() != null);
        if (error.get() != null) throw new AssertionError(error.get());
        return result.get();
    }

    @Test
    public void registerWithTextedCodeThenLogIn() {
        ApiService api = ApiService.getInstance();
        String phone = "13912340001";
        assertEquals("1", answer(api.getvalidCode(phone, "1", "t")).getResult());
        String code = server.lastCode(phone);
        assertEquals("1", answer(api.getRegister(phone, code, "secret1", "t")).getResult());

        SharePreferenceUtil.getInstance().setStr3("personal");
        LoginResult login = answer(api.getLogin(phone, "secret1", "t"));
        assertEquals("1", login.getResult());
        String id = login.getData().getID();
        assertEquals(id, login.getData().getTOKEN().split("-")[1]);
        assertEquals(phone, server.store().volunteers.get(id).getString("PHONENUM"));
    }

    @Test
    public void refusals() {
        ApiService api = ApiService.getInstance();
        SharePreferenceUtil.getInstance().setStr3("personal");
        LoginResult login = answer(api.getLogin("13800000001", "wrong-password", "t"));
        assertEquals("0", login.getResult());
        assertEquals("密码错误", login.getMessage());

        String phone = "13912340002";
        answer(api.getvalidCode(phone, "1", "t"));
        String wrong = server.lastCode(phone).equals("000000") ? "111111" : "000000";
        assertTrue(!"1".equals(answer(api.getRegister(phone, wrong, "secret1", "t")).getResult()));
        assertTrue(server.store().volunteerByPhone(phone) == null);
    }
}
