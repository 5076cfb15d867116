/*
 * Binds the fourteen views of ActDetailsEditActivity: inject looks up each required view by id in
 * the source and casts it into the matching field, and reset sets every one of those fields back
 * to null.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.widget.XHeader;

public class ActDetailsEditActivity$$ViewInjector<T extends ActDetailsEditActivity> implements ButterKnife.Injector<T>{

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // The single view variable is reused for each lookup and holds each result only until it
        // is cast into its field.
        View view;
        // findRequiredView stops with an error naming the field when an id is missing, so the
        // source must contain every id used here.
        view = finder.findRequiredView(source, R.id.xHeader, "field 'xHeader'");
        target.xHeader = finder.<XHeader>castView(view, R.id.xHeader, "field 'xHeader'");
        view = finder.findRequiredView(source, R.id.info_title, "field 'infoTitle'");
        target.infoTitle = finder.<TextView>castView(view, R.id.info_title, "field 'infoTitle'");
        // The id act_imageView feeds the field infoImageView; the id and field names differ here,
        // so renaming one does not rename the other.
        view = finder.findRequiredView(source, R.id.act_imageView, "field 'infoImageView'");
        target.infoImageView = finder.<ImageView>castView(view, R.id.act_imageView, "field 'infoImageView'");
        view = finder.findRequiredView(source, R.id.info_date, "field 'infoDate'");
        target.infoDate = finder.<TextView>castView(view, R.id.info_date, "field 'infoDate'");
        view = finder.findRequiredView(source, R.id.info_date_close, "field 'infoDateClose'");
        target.infoDateClose = finder.<TextView>castView(view, R.id.info_date_close, "field 'infoDateClose'");
        view = finder.findRequiredView(source, R.id.info_address, "field 'infoAddress'");
        target.infoAddress = finder.<TextView>castView(view, R.id.info_address, "field 'infoAddress'");
        view = finder.findRequiredView(source, R.id.info_type, "field 'infoType'");
        target.infoType = finder.<TextView>castView(view, R.id.info_type, "field 'infoType'");
        // info_stateUser binds to infoStateUser, which the activity fills with the owner value.
        view = finder.findRequiredView(source, R.id.info_stateUser, "field 'infoStateUser'");
        target.infoStateUser = finder.<TextView>castView(view, R.id.info_stateUser, "field 'infoStateUser'");
        view = finder.findRequiredView(source, R.id.info_integral, "field 'infoIntegral'");
        target.infoIntegral = finder.<TextView>castView(view, R.id.info_integral, "field 'infoIntegral'");
        view = finder.findRequiredView(source, R.id.info_places, "field 'infoPlaces'");
        target.infoPlaces = finder.<TextView>castView(view, R.id.info_places, "field 'infoPlaces'");
        view = finder.findRequiredView(source, R.id.info_model, "field 'infoModel'");
        target.infoModel = finder.<TextView>castView(view, R.id.info_model, "field 'infoModel'");
        view = finder.findRequiredView(source, R.id.info_desc, "field 'infoDesc'");
        target.infoDesc = finder.<TextView>castView(view, R.id.info_desc, "field 'infoDesc'");
        // submitBt is cast to Button, so the view with id submit_bt must be a Button or a subclass
        // of it.
        view = finder.findRequiredView(source, R.id.submit_bt, "field 'submitBt'");
        target.submitBt = finder.<Button>castView(view, R.id.submit_bt, "field 'submitBt'");
        // Each lookup is independent, so the order of the bindings in inject has no effect on the
        // result.
        view = finder.findRequiredView(source, R.id.info_advice, "field 'infoAdvice'");
        target.infoAdvice = finder.<TextView>castView(view, R.id.info_advice, "field 'infoAdvice'");
    }

    @Override
    public void reset(T target) {
        // Clears the fields in the same order inject filled them, dropping the activity's
        // references to the views.
        target.xHeader = null;
        target.infoTitle = null;
        target.infoImageView = null;
        target.infoDate = null;
        target.infoDateClose = null;
        target.infoAddress = null;
        target.infoType = null;
        target.infoStateUser = null;
        target.infoIntegral = null;
        target.infoPlaces = null;
        target.infoModel = null;
        target.infoDesc = null;
        target.submitBt = null;
        target.infoAdvice = null;
    }
}
