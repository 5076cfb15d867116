/*
 * Binds every view field of EditPersonMessageActivity to its view in the layout, and later clears
 * those fields again. inject looks up each resource id in source through the ButterKnife Finder
 * and then casts the found view to the field's declared type. reset sets the same fields back to
 * null. inject only finds views that already exist, so it has to run after the layout is set, and
 * the activity calls ButterKnife.inject(this) right after setContentView. Both methods cover the
 * same 32 fields, so adding or removing a bound view means changing both methods.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;

/**
 * The type bound lets one injector serve the activity and any subclass of it. It writes the fields
 * directly, so those fields must stay visible from this package and cannot be private.
 */
public class EditPersonMessageActivity$$ViewInjector<T extends com.pelvolin.volunteer_dy.personalenter.activity.EditPersonMessageActivity> implements ButterKnife.Injector<T> {

  /**
   * source is the object whose view tree is searched, and finder decides how the search is done.
   * The quoted text passed with each id names the target field, so a missing or wrongly typed view
   * can be traced to the field it was meant for.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each view is fetched and then cast before the
    // next lookup overwrites it.
    View view;
    // findRequiredView treats a missing id as an error rather than returning null. So a layout
    // that lacks any of these views fails here, during inject, instead of later when the field is
    // first used.
    view = finder.findRequiredView(source, R.id.edit_personmsg_etname, "field 'edit_personmsg_etname'");
    // castView converts the found view to the field's type, here an EditText. If the layout uses
    // another widget class for this id, the mismatch is reported at this point.
    target.edit_personmsg_etname = finder.castView(view, R.id.edit_personmsg_etname, "field 'edit_personmsg_etname'");
    view = finder.findRequiredView(source, R.id.edit_personmsg_etnumber, "field 'edit_personmsg_etnumber'");
    target.edit_personmsg_etnumber = finder.castView(view, R.id.edit_personmsg_etnumber, "field 'edit_personmsg_etnumber'");
    view = finder.findRequiredView(source, R.id.edit_personmsg_choseman, "field 'edit_personmsg_choseman'");
    target.edit_personmsg_choseman = finder.castView(view, R.id.edit_personmsg_choseman, "field 'edit_personmsg_choseman'");
    view = finder.findRequiredView(source, R.id.edit_personmsg_chosewoman, "field 'edit_personmsg_chosewoman'");
    target.edit_personmsg_chosewoman = finder.castView(view, R.id.edit_personmsg_chosewoman, "field 'edit_personmsg_chosewoman'");
    view = finder.findRequiredView(source, R.id.edit_personmsg_nationtype, "field 'edit_personmsg_nationtype'");
    target.edit_personmsg_nationtype = finder.castView(view, R.id.edit_personmsg_nationtype, "field 'edit_personmsg_nationtype'");
    view = finder.findRequiredView(source, R.id.edit_personmsg_rl_nationtype, "field 'edit_personmsg_rl_nationtype'");
    target.edit_personmsg_rl_nationtype = finder.castView(view, R.id.edit_personmsg_rl_nationtype, "field 'edit_personmsg_rl_nationtype'");
    view = finder.findRequiredView(source, R.id.edit_personmsg_place, "field 'edit_personmsg_place'");
    target.edit_personmsg_place = finder.castView(view, R.id.edit_personmsg_place, "field 'edit_personmsg_place'");
    view = finder.findRequiredView(source, R.id.edit_personmsg_rl_place, "field 'edit_personmsg_rl_place'");
    target.edit_personmsg_rl_place = finder.castView(view, R.id.edit_personmsg_rl_place, "field 'edit_personmsg_rl_place'");
    view = finder.findRequiredView(source, R.id.edit_personmsg_political, "field 'edit_personmsg_political'");
    target.edit_personmsg_political = finder.castView(view, R.id.edit_personmsg_political, "field 'edit_personmsg_political'");
    view = finder.findRequiredView(source, R.id.edit_personmsg_rl_political, "field 'edit_personmsg_rl_political'");
    target.edit_personmsg_rl_political = finder.castView(view, R.id.edit_personmsg_rl_political, "field 'edit_personmsg_rl_political'");
    view = finder.findRequiredView(source, R.id.edit_personmsg_occupation, "field 'edit_personmsg_occupation'");
    target.edit_personmsg_occupation = finder.castView(view, R.id.edit_personmsg_occupation, "field 'edit_personmsg_occupation'");
    view = finder.findRequiredView(source, R.id.edit_personmsg_rl_occupation, "field 'edit_personmsg_rl_occupation'");
    target.edit_personmsg_rl_occupation = finder.castView(view, R.id.edit_personmsg_rl_occupation, "field 'edit_personmsg_rl_occupation'");
    view = finder.findRequiredView(source, R.id.edit_personmsg_degree, "field 'edit_personmsg_degree'");
    target.edit_personmsg_degree = finder.castView(view, R.id.edit_personmsg_degree, "field 'edit_personmsg_degree'");
    view = finder.findRequiredView(source, R.id.edit_personmsg_rl_degree, "field 'edit_personmsg_rl_degree'");
    target.edit_personmsg_rl_degree = finder.castView(view, R.id.edit_personmsg_rl_degree, "field 'edit_personmsg_rl_degree'");
    view = finder.findRequiredView(source, R.id.edit_personmsg_serverarea, "field 'edit_personmsg_serverarea'");
    target.edit_personmsg_serverarea = finder.castView(view, R.id.edit_personmsg_serverarea, "field 'edit_personmsg_serverarea'");
    view = finder.findRequiredView(source, R.id.edit_personmsg_rl_serverarea, "field 'edit_personmsg_rl_serverarea'");
    target.edit_personmsg_rl_serverarea = finder.castView(view, R.id.edit_personmsg_rl_serverarea, "field 'edit_personmsg_rl_serverarea'");
    view = finder.findRequiredView(source, R.id.edit_personmsg_serverplace, "field 'edit_personmsg_serverplace'");
    target.edit_personmsg_serverplace = finder.castView(view, R.id.edit_personmsg_serverplace, "field 'edit_personmsg_serverplace'");
    view = finder.findRequiredView(source, R.id.edit_personmsg_rl_serverplace, "field 'edit_personmsg_rl_serverplace'");
    target.edit_personmsg_rl_serverplace = finder.castView(view, R.id.edit_personmsg_rl_serverplace, "field 'edit_personmsg_rl_serverplace'");
    view = finder.findRequiredView(source, R.id.edit_personmsg_commit, "field 'edit_personmsg_commit'");
    target.edit_personmsg_commit = finder.castView(view, R.id.edit_personmsg_commit, "field 'edit_personmsg_commit'");
    // The field name differs from the id here. The description therefore names the field, xHeader,
    // so any error points at the member in the activity.
    view = finder.findRequiredView(source, R.id.edit_personmsg_xheader, "field 'xHeader'");
    target.xHeader = finder.castView(view, R.id.edit_personmsg_xheader, "field 'xHeader'");
    // The two photo slots are bound by their own ids. The activity later sets click listeners on
    // both and loads uploaded thumbnails into them.
    view = finder.findRequiredView(source, R.id.id_image1, "field 'id_image1'");
    target.id_image1 = finder.castView(view, R.id.id_image1, "field 'id_image1'");
    view = finder.findRequiredView(source, R.id.id_image2, "field 'id_image2'");
    target.id_image2 = finder.castView(view, R.id.id_image2, "field 'id_image2'");
    view = finder.findRequiredView(source, R.id.origin_edit, "field 'origin_edit'");
    target.origin_edit = finder.castView(view, R.id.origin_edit, "field 'origin_edit'");
    view = finder.findRequiredView(source, R.id.qqid_edit, "field 'qqid_edit'");
    target.qqid_edit = finder.castView(view, R.id.qqid_edit, "field 'qqid_edit'");
    view = finder.findRequiredView(source, R.id.blog_edit, "field 'blog_edit'");
    target.blog_edit = finder.castView(view, R.id.blog_edit, "field 'blog_edit'");
    view = finder.findRequiredView(source, R.id.edit_INDUSTRYAREA, "field 'edit_INDUSTRYAREA'");
    target.edit_INDUSTRYAREA = finder.castView(view, R.id.edit_INDUSTRYAREA, "field 'edit_INDUSTRYAREA'");
    view = finder.findRequiredView(source, R.id.rl_INDUSTRYAREA, "field 'rl_INDUSTRYAREA'");
    target.rl_INDUSTRYAREA = finder.castView(view, R.id.rl_INDUSTRYAREA, "field 'rl_INDUSTRYAREA'");
    view = finder.findRequiredView(source, R.id.email_edit, "field 'email_edit'");
    target.email_edit = finder.castView(view, R.id.email_edit, "field 'email_edit'");
    view = finder.findRequiredView(source, R.id.tel_edit, "field 'tel_edit'");
    target.tel_edit = finder.castView(view, R.id.tel_edit, "field 'tel_edit'");
    view = finder.findRequiredView(source, R.id.birthday_edit, "field 'birthday_edit'");
    target.birthday_edit = finder.castView(view, R.id.birthday_edit, "field 'birthday_edit'");
    // birthday_rl is bound to the id birthday, not to a name based on birthday_rl. The activity's
    // click switch tests R.id.birthday, and that id is this same row.
    view = finder.findRequiredView(source, R.id.birthday, "field 'birthday_rl'");
    target.birthday_rl = finder.castView(view, R.id.birthday, "field 'birthday_rl'");
    // This is the last binding. After it returns, every field that reset clears holds a view.
    view = finder.findRequiredView(source, R.id.address_edit, "field 'address_edit'");
    target.address_edit = finder.castView(view, R.id.address_edit, "field 'address_edit'");
  }

  /**
   * Sets each field that inject filled back to null, so the activity no longer holds the views.
   * Any use of these fields after reset, and before another inject, meets null.
   */
  @Override public void reset(T target) {
    target.edit_personmsg_etname = null;
    target.edit_personmsg_etnumber = null;
    target.edit_personmsg_choseman = null;
    target.edit_personmsg_chosewoman = null;
    target.edit_personmsg_nationtype = null;
    target.edit_personmsg_rl_nationtype = null;
    target.edit_personmsg_place = null;
    target.edit_personmsg_rl_place = null;
    target.edit_personmsg_political = null;
    target.edit_personmsg_rl_political = null;
    target.edit_personmsg_occupation = null;
    target.edit_personmsg_rl_occupation = null;
    target.edit_personmsg_degree = null;
    target.edit_personmsg_rl_degree = null;
    target.edit_personmsg_serverarea = null;
    target.edit_personmsg_rl_serverarea = null;
    target.edit_personmsg_serverplace = null;
    target.edit_personmsg_rl_serverplace = null;
    target.edit_personmsg_commit = null;
    // The header is cleared along with the others. Its back button listener, set in onCreate,
    // stays attached to the view itself and not to this field.
    target.xHeader = null;
    target.id_image1 = null;
    target.id_image2 = null;
    target.origin_edit = null;
    target.qqid_edit = null;
    target.blog_edit = null;
    target.edit_INDUSTRYAREA = null;
    target.rl_INDUSTRYAREA = null;
    target.email_edit = null;
    target.tel_edit = null;
    target.birthday_edit = null;
    target.birthday_rl = null;
    target.address_edit = null;
  }
}
