/*
 * Binds the views of the profile edit screen's layout onto the activity's fields, and later clears
 * them. inject looks each id up in the source through the ButterKnife finder, casts the view to
 * the field's declared type and stores it on the target. reset sets the same 31 fields back to
 * null. inject has to run after the layout is set and before the activity reads any of these
 * fields. reset belongs after the views are no longer needed, so that the activity stops holding
 * them.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.widget.XHeader;

/**
 * The type bound lets this injector serve the activity or a subclass of it. The target's fields
 * are assigned directly from this class, so none of them can be private in the activity.
 */
public class ModifyInformationActivity$$ViewInjector<T extends com.pelvolin.volunteer_dy.personalenter.activity.ModifyInformationActivity>implements ButterKnife.Injector<T >{
/**
 * source is the object the views are searched in; it is the activity itself when
 * ButterKnife.inject(this) is called. Each find-then-cast pair throws at once if the id is missing
 * from the layout or the view has a different type. A layout change therefore fails when the
 * screen starts, not later as a null field.
 */
@Override public void inject(final ButterKnife.Finder finder,final T target,Object source){
// One local is reused for every lookup and only carries the view from the find to the cast.
View view;
// The quoted text only goes into the error message, so it must name the field for that message to
// be useful. It is not matched against the layout.
view=finder.findRequiredView(source,R.id.xingming,"field 'xingming'");
target.xingming=finder.castView(view,R.id.xingming,"field 'xingming'");
view=finder.findRequiredView(source,R.id.leixing,"field 'leixing'");
target.leixing=finder.castView(view,R.id.leixing,"field 'leixing'");
view=finder.findRequiredView(source,R.id.haoma,"field 'haoma'");
target.haoma=finder.castView(view,R.id.haoma,"field 'haoma'");
view=finder.findRequiredView(source,R.id.xingbie,"field 'xingbie'");
target.xingbie=finder.castView(view,R.id.xingbie,"field 'xingbie'");
view=finder.findRequiredView(source,R.id.edit_personmsg_nationtype,"field 'edit_personmsg_nationtype'");
target.edit_personmsg_nationtype=finder.castView(view,R.id.edit_personmsg_nationtype,"field 'edit_personmsg_nationtype'");
// The rl_ views are the tappable rows that the activity attaches listeners to. Their TextView
// partners on the line pairs above are only written to.
view=finder.findRequiredView(source,R.id.edit_personmsg_rl_nationtype,"field 'edit_personmsg_rl_nationtype'");
target.edit_personmsg_rl_nationtype=finder.castView(view,R.id.edit_personmsg_rl_nationtype,"field 'edit_personmsg_rl_nationtype'");
view=finder.findRequiredView(source,R.id.edit_personmsg_place,"field 'edit_personmsg_place'");
target.edit_personmsg_place=finder.castView(view,R.id.edit_personmsg_place,"field 'edit_personmsg_place'");
view=finder.findRequiredView(source,R.id.edit_personmsg_rl_place,"field 'edit_personmsg_rl_place'");
target.edit_personmsg_rl_place=finder.castView(view,R.id.edit_personmsg_rl_place,"field 'edit_personmsg_rl_place'");
view=finder.findRequiredView(source,R.id.edit_personmsg_political,"field 'edit_personmsg_political'");
target.edit_personmsg_political=finder.castView(view,R.id.edit_personmsg_political,"field 'edit_personmsg_political'");
view=finder.findRequiredView(source,R.id.edit_personmsg_rl_political,"field 'edit_personmsg_rl_political'");
target.edit_personmsg_rl_political=finder.castView(view,R.id.edit_personmsg_rl_political,"field 'edit_personmsg_rl_political'");
view=finder.findRequiredView(source,R.id.edit_personmsg_occupation,"field 'edit_personmsg_occupation'");
target.edit_personmsg_occupation=finder.castView(view,R.id.edit_personmsg_occupation,"field 'edit_personmsg_occupation'");
view=finder.findRequiredView(source,R.id.edit_personmsg_rl_occupation,"field 'edit_personmsg_rl_occupation'");
target.edit_personmsg_rl_occupation=finder.castView(view,R.id.edit_personmsg_rl_occupation,"field 'edit_personmsg_rl_occupation'");
view=finder.findRequiredView(source,R.id.edit_personmsg_degree,"field 'edit_personmsg_degree'");
target.edit_personmsg_degree=finder.castView(view,R.id.edit_personmsg_degree,"field 'edit_personmsg_degree'");
view=finder.findRequiredView(source,R.id.edit_personmsg_rl_degree,"field 'edit_personmsg_rl_degree'");
target.edit_personmsg_rl_degree=finder.castView(view,R.id.edit_personmsg_rl_degree,"field 'edit_personmsg_rl_degree'");
view=finder.findRequiredView(source,R.id.edit_personmsg_serverarea,"field 'edit_personmsg_serverarea'");
target.edit_personmsg_serverarea=finder.castView(view,R.id.edit_personmsg_serverarea,"field 'edit_personmsg_serverarea'");
view=finder.findRequiredView(source,R.id.edit_personmsg_rl_serverarea,"field 'edit_personmsg_rl_serverarea'");
target.edit_personmsg_rl_serverarea=finder.castView(view,R.id.edit_personmsg_rl_serverarea,"field 'edit_personmsg_rl_serverarea'");
view=finder.findRequiredView(source,R.id.edit_personmsg_serverplace,"field 'edit_personmsg_serverplace'");
target.edit_personmsg_serverplace=finder.castView(view,R.id.edit_personmsg_serverplace,"field 'edit_personmsg_serverplace'");
view=finder.findRequiredView(source,R.id.edit_personmsg_rl_serverplace,"field 'edit_personmsg_rl_serverplace'");
target.edit_personmsg_rl_serverplace=finder.castView(view,R.id.edit_personmsg_rl_serverplace,"field 'edit_personmsg_rl_serverplace'");
view=finder.findRequiredView(source,R.id.edit_personmsg_commit,"field 'edit_personmsg_commit'");
target.edit_personmsg_commit=finder.castView(view,R.id.edit_personmsg_commit,"field 'edit_personmsg_commit'");
// Field name and id differ here (xHeader versus edit_personmsg_xheader), so renaming either one
// must keep this pairing.
view=finder.findRequiredView(source,R.id.edit_personmsg_xheader,"field 'xHeader'");
target.xHeader=finder.castView(view,R.id.edit_personmsg_xheader,"field 'xHeader'");
// Another field whose name differs from its id (idImg versus id_img). It is bound even though the
// activity only hides it.
view=finder.findRequiredView(source,R.id.id_img,"field 'idImg'");
target.idImg=finder.castView(view,R.id.id_img,"field 'idImg'");
view=finder.findRequiredView(source,R.id.origin_edit,"field 'origin_edit'");
target.origin_edit=finder.castView(view,R.id.origin_edit,"field 'origin_edit'");
view=finder.findRequiredView(source,R.id.qqid_edit,"field 'qqid_edit'");
target.qqid_edit=finder.castView(view,R.id.qqid_edit,"field 'qqid_edit'");
view=finder.findRequiredView(source,R.id.blog_edit,"field 'blog_edit'");
target.blog_edit=finder.castView(view,R.id.blog_edit,"field 'blog_edit'");
view=finder.findRequiredView(source,R.id.edit_INDUSTRYAREA,"field 'edit_INDUSTRYAREA'");
target.edit_INDUSTRYAREA=finder.castView(view,R.id.edit_INDUSTRYAREA,"field 'edit_INDUSTRYAREA'");
view=finder.findRequiredView(source,R.id.rl_INDUSTRYAREA,"field 'rl_INDUSTRYAREA'");
target.rl_INDUSTRYAREA=finder.castView(view,R.id.rl_INDUSTRYAREA,"field 'rl_INDUSTRYAREA'");
view=finder.findRequiredView(source,R.id.email_edit,"field 'email_edit'");
target.email_edit=finder.castView(view,R.id.email_edit,"field 'email_edit'");
view=finder.findRequiredView(source,R.id.tel_edit,"field 'tel_edit'");
target.tel_edit=finder.castView(view,R.id.tel_edit,"field 'tel_edit'");
// birthday_edit is the text showing the date. The row bound next, birthday_rl, uses the id
// R.id.birthday, which is the id the activity's onClick switches on.
view=finder.findRequiredView(source,R.id.birthday_edit,"field 'birthday_edit'");
target.birthday_edit=finder.castView(view,R.id.birthday_edit,"field 'birthday_edit'");
view=finder.findRequiredView(source,R.id.birthday,"field 'birthday_rl'");
target.birthday_rl=finder.castView(view,R.id.birthday,"field 'birthday_rl'");
view=finder.findRequiredView(source,R.id.address_edit,"field 'address_edit'");
target.address_edit=finder.castView(view,R.id.address_edit,"field 'address_edit'");
}
/**
 * Undoes inject by dropping every reference in the same field order. After this runs, any read of
 * these fields in the activity yields null, so nothing may touch them once reset has happened.
 */
@Override public void reset(T target){
target.xingming=null;
target.leixing=null;
target.haoma=null;
target.xingbie=null;
target.edit_personmsg_nationtype=null;
target.edit_personmsg_rl_nationtype=null;
target.edit_personmsg_place=null;
target.edit_personmsg_rl_place=null;
target.edit_personmsg_political=null;
target.edit_personmsg_rl_political=null;
target.edit_personmsg_occupation=null;
target.edit_personmsg_rl_occupation=null;
target.edit_personmsg_degree=null;
target.edit_personmsg_rl_degree=null;
target.edit_personmsg_serverarea=null;
target.edit_personmsg_rl_serverarea=null;
target.edit_personmsg_serverplace=null;
target.edit_personmsg_rl_serverplace=null;
target.edit_personmsg_commit=null;
target.xHeader=null;
target.idImg=null;
target.origin_edit=null;
target.qqid_edit=null;
target.blog_edit=null;
target.edit_INDUSTRYAREA=null;
target.rl_INDUSTRYAREA=null;
target.email_edit=null;
target.tel_edit=null;
target.birthday_edit=null;
target.birthday_rl=null;
target.address_edit=null;
}
}
