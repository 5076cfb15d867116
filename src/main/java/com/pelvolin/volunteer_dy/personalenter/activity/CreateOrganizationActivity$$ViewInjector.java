/*
 * Binds the views of CreateOrganizationActivity's layout to that activity's fields, and wires
 * clicks for six of them. ButterKnife.inject calls inject with a Finder and the view source. Each
 * step looks up a required view by id, casts it to the field's type and stores it on the target,
 * so the target's fields must be reachable from this package. Six views forward their clicks to
 * target.onClick: org_realm, type_vlaue, address_value, service_value, org_service_area and
 * time_value. reset undoes only the field half by nulling all thirty fields.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvolin.volunteer_dy.R;

/**
 * The type bound T extends CreateOrganizationActivity, so a subclass is bound by the same steps.
 */
public class CreateOrganizationActivity$$ViewInjector<T extends com.pelvolin.volunteer_dy.personalenter.activity.CreateOrganizationActivity>
        implements ButterKnife.Injector<T> {

    /**
     * Runs the lookups in a fixed order and stops at the first failure. A layout lacking any of
     * these thirty ids makes binding fail, not just leave one field null.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One View local is reused for every lookup. Each click listener is attached right after
        // its own lookup, before the next lookup overwrites view; moving a listener block lower
        // would attach it to the wrong view.
        View view;
        // findRequiredView fails with an error carrying this description string when the id is
        // absent. castView fails when the view is not of the field's declared type, such as the
        // XHeader expected for orgXheader.
        view = finder.findRequiredView(source, R.id.org_xheader, "field 'orgXheader'");
        target.orgXheader = finder.castView(view, R.id.org_xheader, "field 'orgXheader'");
        view = finder.findRequiredView(source, R.id.org_image, "field 'orgImage'");
        target.orgImage = finder.castView(view, R.id.org_image, "field 'orgImage'");
        view = finder.findRequiredView(source, R.id.org_title, "field 'orgTitle'");
        target.orgTitle = finder.castView(view, R.id.org_title, "field 'orgTitle'");
        // The description names both the field and the onClick method, because both depend on this
        // view existing.
        view = finder.findRequiredView(source, R.id.org_realm, "field 'orgRealm' and method 'onClick'");
        target.orgRealm = finder.castView(view, R.id.org_realm, "field 'orgRealm'");
        // DebouncingOnClickListener ignores further clicks until the main thread's queue runs
        // again, so a quick double tap reaches onClick once rather than opening two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners call the same target.onClick, which chooses its action by
                // switching on p0's id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.org_name, "field 'orgName'");
        target.orgName = finder.castView(view, R.id.org_name, "field 'orgName'");
        view = finder.findRequiredView(source, R.id.org_phone, "field 'orgPhone'");
        target.orgPhone = finder.castView(view, R.id.org_phone, "field 'orgPhone'");
        view = finder.findRequiredView(source, R.id.org_box, "field 'orgBox'");
        target.orgBox = finder.castView(view, R.id.org_box, "field 'orgBox'");
        view = finder.findRequiredView(source, R.id.org_intro, "field 'orgIntro'");
        target.orgIntro = finder.castView(view, R.id.org_intro, "field 'orgIntro'");
        view = finder.findRequiredView(source, R.id.org_bt, "field 'orgBt'");
        target.orgBt = finder.castView(view, R.id.org_bt, "field 'orgBt'");
        view = finder.findRequiredView(source, R.id.org_state, "field 'orgState'");
        target.orgState = finder.castView(view, R.id.org_state, "field 'orgState'");
        view = finder.findRequiredView(source, R.id.type_vlaue, "field 'typeVlaue' and method 'onClick'");
        target.typeVlaue = finder.castView(view, R.id.type_vlaue, "field 'typeVlaue'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.name_value, "field 'nameValue'");
        target.nameValue = finder.castView(view, R.id.name_value, "field 'nameValue'");
        view = finder.findRequiredView(source, R.id.address_value, "field 'addressValue' and method 'onClick'");
        target.addressValue = finder.castView(view, R.id.address_value, "field 'addressValue'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.address_value_info, "field 'addressValueInfo'");
        target.addressValueInfo = finder.castView(view, R.id.address_value_info, "field 'addressValueInfo'");
        view = finder.findRequiredView(source, R.id.number_value, "field 'numberValue'");
        target.numberValue = finder.castView(view, R.id.number_value, "field 'numberValue'");
        view = finder.findRequiredView(source, R.id.people_sumber, "field 'peopleSumber'");
        target.peopleSumber = finder.castView(view, R.id.people_sumber, "field 'peopleSumber'");
        view = finder.findRequiredView(source, R.id.org_qq, "field 'orgQq'");
        target.orgQq = finder.castView(view, R.id.org_qq, "field 'orgQq'");
        view = finder.findRequiredView(source, R.id.person_name, "field 'personName'");
        target.personName = finder.castView(view, R.id.person_name, "field 'personName'");
        view = finder.findRequiredView(source, R.id.person_number, "field 'personNumber'");
        target.personNumber = finder.castView(view, R.id.person_number, "field 'personNumber'");
        view = finder.findRequiredView(source, R.id.person_phone, "field 'personPhone'");
        target.personPhone = finder.castView(view, R.id.person_phone, "field 'personPhone'");
        view = finder.findRequiredView(source, R.id.state_value1, "field 'stateValue1'");
        target.stateValue1 = finder.castView(view, R.id.state_value1, "field 'stateValue1'");
        view = finder.findRequiredView(source, R.id.state_value2, "field 'stateValue2'");
        target.stateValue2 = finder.castView(view, R.id.state_value2, "field 'stateValue2'");
        view = finder.findRequiredView(source, R.id.service_value, "field 'serviceValue' and method 'onClick'");
        target.serviceValue = finder.castView(view, R.id.service_value, "field 'serviceValue'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.phone_number, "field 'phoneNumber'");
        target.phoneNumber = finder.castView(view, R.id.phone_number, "field 'phoneNumber'");
        view = finder.findRequiredView(source, R.id.org_service_area, "field 'orgServiceArea' and method 'onClick'");
        target.orgServiceArea = finder.castView(view, R.id.org_service_area, "field 'orgServiceArea'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.org_Id, "field 'orgId'");
        target.orgId = finder.castView(view, R.id.org_Id, "field 'orgId'");
        view = finder.findRequiredView(source, R.id.org_Pwd, "field 'orgPwd'");
        target.orgPwd = finder.castView(view, R.id.org_Pwd, "field 'orgPwd'");
        view = finder.findRequiredView(source, R.id.org_Pwd1, "field 'orgPwd1'");
        target.orgPwd1 = finder.castView(view, R.id.org_Pwd1, "field 'orgPwd1'");
        view = finder.findRequiredView(source, R.id.org_Email, "field 'orgEmail'");
        target.orgEmail = finder.castView(view, R.id.org_Email, "field 'orgEmail'");
        // The id is time_value but the field is orgTime; the description uses the field name, so
        // an error message for this view names orgTime.
        view = finder.findRequiredView(source, R.id.time_value, "field 'orgTime' and method 'onClick'");
        target.orgTime = finder.castView(view, R.id.time_value, "field 'orgTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears only the thirty field references, so any use of these fields after reset throws
     * NullPointerException. The click listeners set in inject stay on the views.
     */
    @Override
    public void reset(T target) {
        target.orgXheader = null;
        target.orgImage = null;
        target.orgTitle = null;
        target.orgRealm = null;
        target.orgName = null;
        target.orgPhone = null;
        target.orgBox = null;
        target.orgIntro = null;
        target.orgBt = null;
        target.orgState = null;
        target.typeVlaue = null;
        target.nameValue = null;
        target.addressValue = null;
        target.addressValueInfo = null;
        target.numberValue = null;
        target.peopleSumber = null;
        target.orgQq = null;
        target.personName = null;
        target.personNumber = null;
        target.personPhone = null;
        target.stateValue1 = null;
        target.stateValue2 = null;
        target.serviceValue = null;
        target.phoneNumber = null;
        target.orgServiceArea = null;
        target.orgId = null;
        target.orgPwd = null;
        target.orgPwd1 = null;
        target.orgEmail = null;
        target.orgTime = null;
    }
}
