/*
 * Binds the forgot-password screen's views, by resource id, into the fields of a
 * ForgetPasswordActivity and routes clicks on its two buttons to the activity's onClick; reset
 * clears those fields again.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.widget.XHeader;

public class ForgetPasswordActivity$$ViewInjector<T extends ForgetPasswordActivity> implements ButterKnife.Injector<T> {
    /**
     * Each view is looked up and then cast into its field. The single local view is reused, so
     * each click listener goes onto the view looked up just before it. findRequiredView throws
     * when the id is missing from the source, and the quoted description names the field in that
     * error.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.regist_xheader, "field 'registXheader'");
        target.registXheader = finder.castView(view, R.id.regist_xheader, "field 'registXheader'");
        view = finder.findRequiredView(source, R.id.regist_et1, "field 'registEt1'");
        target.registEt1 = finder.castView(view, R.id.regist_et1, "field 'registEt1'");
        view = finder.findRequiredView(source, R.id.regist_et2, "field 'registEt2'");
        target.registEt2 = finder.castView(view, R.id.regist_et2, "field 'registEt2'");
        // The description names both the field and onClick because this view also gets a click
        // listener below.
        view = finder.findRequiredView(source, R.id.regist_getcode, "field 'registGetcode' and method 'onClick'");
        target.registGetcode = finder.castView(view, R.id.regist_getcode, "field 'registGetcode'");
        // A DebouncingOnClickListener drops a click that arrives right after another one, so a
        // fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.org_zhanghao, "field 'orgZhanghao'");
        target.orgZhanghao = finder.castView(view, R.id.org_zhanghao, "field 'orgZhanghao'");
        // The field orgMing is bound to R.id.org_name, so the field names and the ids do not line
        // up here.
        view = finder.findRequiredView(source, R.id.org_name, "field 'orgMing'");
        target.orgMing = finder.castView(view, R.id.org_name, "field 'orgMing'");
        view = finder.findRequiredView(source, R.id.regist_et3, "field 'registEt3'");
        target.registEt3 = finder.castView(view, R.id.regist_et3, "field 'registEt3'");
        view = finder.findRequiredView(source, R.id.regist_et4, "field 'registEt4'");
        target.registEt4 = finder.castView(view, R.id.regist_et4, "field 'registEt4'");
        view = finder.findRequiredView(source, R.id.regist_change, "field 'registChange' and method 'onClick'");
        target.registChange = finder.castView(view, R.id.regist_change, "field 'registChange'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls every field that inject set, so the target no longer holds views. The click listeners
     * stay attached to the views.
     */
    @Override public void reset(T target) {
        target.registXheader = null;
        target.registEt1 = null;
        target.registEt2 = null;
        target.registGetcode = null;
        target.orgZhanghao = null;
        target.orgMing = null;
        target.registEt3 = null;
        target.registEt4 = null;
        target.registChange = null;
    }
}
