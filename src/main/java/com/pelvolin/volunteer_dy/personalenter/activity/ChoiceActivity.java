/*
 * Inflates the choice layout, binds its list view, and builds a list of twelve category labels in
 * a fixed order alongside a new ChoiceAdapter.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;
import com.pelvolin.volunteer_dy.personalenter.adapter.ChoiceAdapter;
import com.pelvolin.volunteer_dy.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class ChoiceActivity extends BasePresentActivity {
    @InjectView(R.id.listView)
    MyListView listView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice);
        ButterKnife.inject(this);
        ChoiceAdapter choiceAdapter = new ChoiceAdapter();
        List<String> list1 = new ArrayList<String>();

        // Each add uses an index equal to the list's current size, so every call appends; the
        // labels end up at positions 0 to 11 in the order written.
        list1.add(0, "邻里互助");
        list1.add(1, "敬老爱老");
        list1.add(2, "家教助学");
        list1.add(3, "医疗卫生");
        list1.add(4, "扶贫助困");
        list1.add(5,"文明交通");
        list1.add(6,"文化艺术");
        list1.add(7,"法律服务");
        list1.add(8,"绿化环保");
        list1.add(9,"心理咨询");
        list1.add(10,"旅游服务");
        list1.add(11,"其他");
    }
}
