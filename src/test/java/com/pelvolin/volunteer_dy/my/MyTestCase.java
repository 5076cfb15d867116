/*
 * Creates logged-in volunteers from a copied full profile with zero points and hours, and deletes
 * every one it made from the shared store after each test.
 */
package com.pelvolin.volunteer_dy.my;

import com.alibaba.fastjson.JSONObject;
import com.pelvolin.volunteer_dy.AppTestCase;

import org.junit.After;

import java.util.ArrayList;
import java.util.List;

/** Makes fresh volunteers, logged in as the app does (removed again after each test). */
abstract class MyTestCase extends AppTestCase {
    private final List<String> made = new ArrayList<>();

    /** A new volunteer with a complete profile (a copy of 张志愿 under a new id and phone), logged in. */
    JSONObject freshVolunteer(String phone) {
        JSONObject v = copyVolunteer(phone);
        // The name uses the phone from index 7 on, so 13912346001 gives 测试6001.
        v.put("NAME", "测试" + phone.substring(7));
        v.put("POINTS", "0");
        v.put("WORKTIME", "0");
        made.add(v.getString("ID"));
        logIn("personal", phone);
        return v;
    }

    @After
    public void removeVolunteers() {
        for (String id : made) server.store().volunteers.remove(id);
    }
}
