/*
 * Connects ProjectInfoAct's detail-screen fields to views in its layout by id, and routes clicks
 * on the sign-in and sign-out images to the activity's onClick. Every lookup is required, so a
 * missing id stops binding with an error naming the field. reset clears the same fields.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvolin.volunteer_dy.R;

public class ProjectInfoAct$$ViewInjector<T extends ProjectInfoAct> implements ButterKnife.Injector<T> {
    @Override
    public  void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One local view is reused. Each find is followed by a cast into the target field, and for
        // the two clickable images the listener is set on that same view before the next find
        // replaces it.
        View view;
        view = finder.findRequiredView(source, R.id.xHeader, "field 'xHeader'");
        target.xHeader = finder.castView(view, R.id.xHeader, "field 'xHeader'");
        view = finder.findRequiredView(source, R.id.act_title, "field 'actTitle'");
        target.actTitle = finder.castView(view, R.id.act_title, "field 'actTitle'");
        view = finder.findRequiredView(source, R.id.act_imageView, "field 'actImageView'");
        target.actImageView = finder.castView(view, R.id.act_imageView, "field 'actImageView'");
        view = finder.findRequiredView(source, R.id.act_date, "field 'actDate'");
        target.actDate = finder.castView(view, R.id.act_date, "field 'actDate'");
        view = finder.findRequiredView(source, R.id.act_date_close, "field 'actDateClose'");
        target.actDateClose = finder.castView(view, R.id.act_date_close, "field 'actDateClose'");
        view = finder.findRequiredView(source, R.id.act_address, "field 'actAddress'");
        target.actAddress = finder.castView(view, R.id.act_address, "field 'actAddress'");
        view = finder.findRequiredView(source, R.id.act_type, "field 'actType'");
        target.actType = finder.castView(view, R.id.act_type, "field 'actType'");
        view = finder.findRequiredView(source, R.id.act_stateUser, "field 'actStateUser'");
        target.actStateUser = finder.castView(view, R.id.act_stateUser, "field 'actStateUser'");
        view = finder.findRequiredView(source, R.id.act_startBt, "field 'actStartBt'");
        target.actStartBt = finder.castView(view, R.id.act_startBt, "field 'actStartBt'");
        view = finder.findRequiredView(source, R.id.act_integral, "field 'actIntegral'");
        target.actIntegral = finder.castView(view, R.id.act_integral, "field 'actIntegral'");
        view = finder.findRequiredView(source, R.id.act_places, "field 'actPlaces'");
        target.actPlaces = finder.castView(view, R.id.act_places, "field 'actPlaces'");
        view = finder.findRequiredView(source, R.id.act_model, "field 'actModel'");
        target.actModel = finder.castView(view, R.id.act_model, "field 'actModel'");
        view = finder.findRequiredView(source, R.id.act_desc, "field 'actDesc'");
        target.actDesc = finder.castView(view, R.id.act_desc, "field 'actDesc'");
        // The layout id act_ybm_size fills the field actUserSize, so the id and the field name
        // differ here.
        view = finder.findRequiredView(source, R.id.act_ybm_size, "field 'actUserSize'");
        target.actUserSize = finder.castView(view, R.id.act_ybm_size, "field 'actUserSize'");
        // The description names both the field and the onClick method, so an error for a missing
        // view covers both bindings.
        view = finder.findRequiredView(source, R.id.start_img, "field 'startImg' and method 'onClick'");
        target.startImg = finder.castView(view, R.id.start_img, "field 'startImg'");
        // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before the first one
        // has been posted through, so a rapid double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public  void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.end_img, "field 'endImg' and method 'onClick'");
        target.endImg = finder.castView(view, R.id.end_img, "field 'endImg'");
        // Uses the same debounced forwarding as above; onClick tells the two images apart by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public  void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // isCard, submitBt and buttonFx are plain field bindings with no listener set here;
        // buttonFx gets its click listener in ProjectInfoAct.initView.
        view = finder.findRequiredView(source, R.id.is_Card, "field 'isCard'");
        target.isCard = finder.castView(view, R.id.is_Card, "field 'isCard'");
        view = finder.findRequiredView(source, R.id.submit_bt, "field 'submitBt'");
        target.submitBt = finder.castView(view, R.id.submit_bt, "field 'submitBt'");
        view = finder.findRequiredView(source, R.id.button_fx, "field 'buttonFx'");
        target.buttonFx = finder.castView(view, R.id.button_fx, "field 'buttonFx'");
    }

    /**
     * Releases each of the nineteen bound views, including both clickable images. The listeners
     * set in inject are not removed from those views.
     */
    @Override
    public  void reset(T target) {
        target.xHeader = null;
        target.actTitle = null;
        target.actImageView = null;
        target.actDate = null;
        target.actDateClose = null;
        target.actAddress = null;
        target.actType = null;
        target.actStateUser = null;
        target.actStartBt = null;
        target.actIntegral = null;
        target.actPlaces = null;
        target.actModel = null;
        target.actDesc = null;
        target.actUserSize = null;
        target.startImg = null;
        target.endImg = null;
        target.isCard = null;
        target.submitBt = null;
        target.buttonFx = null;
    }
}
