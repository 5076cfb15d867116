/*
 * Binds the views of FragmentMy's layout to its annotated fields and clears them again. inject
 * looks up each id in the given source through the Finder, then casts the found view to the type
 * of the field it fills. reset nulls every field that inject set. FragmentMy calls inject in
 * onCreateView right after inflating its layout, and reset in onDestroyView.
 */
package com.pelvolin.volunteer_dy.personalenter.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.widget.CircleImageView;

public class FragmentMy$$ViewInjector<T extends com.pelvolin.volunteer_dy.personalenter.fragment.FragmentMy> implements ButterKnife.Injector<T> {
  /**
   * Each pair of lines handles one field. findRequiredView fails with the quoted description if
   * the id is absent, so every one of these views must exist in the layout. castView then converts
   * the view to the field's declared type, such as LinearLayout, TextView, CircleImageView or
   * ImageView. A type mismatch in the XML surfaces here, not later in FragmentMy.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.person_ll_personinfo, "field 'person_ll_personinfo'");
    target.person_ll_personinfo = finder.castView(view, R.id.person_ll_personinfo, "field 'person_ll_personinfo'");
    view = finder.findRequiredView(source, R.id.person_ll_volunteerid, "field 'person_ll_volunteerid'");
    target.person_ll_volunteerid = finder.castView(view, R.id.person_ll_volunteerid, "field 'person_ll_volunteerid'");
    view = finder.findRequiredView(source, R.id.person_ll_setting, "field 'person_ll_setting'");
    target.person_ll_setting = finder.castView(view, R.id.person_ll_setting, "field 'person_ll_setting'");
    view = finder.findRequiredView(source, R.id.person_ll_myorganization, "field 'person_ll_myorganization'");
    target.person_ll_myorganization = finder.castView(view, R.id.person_ll_myorganization, "field 'person_ll_myorganization'");
    view = finder.findRequiredView(source, R.id.person_ll_myactivity, "field 'person_ll_myactivity'");
    target.person_ll_myactivity = finder.castView(view, R.id.person_ll_myactivity, "field 'person_ll_myactivity'");
    view = finder.findRequiredView(source, R.id.person_ll_mymessage, "field 'person_ll_mymessage'");
    target.person_ll_mymessage = finder.castView(view, R.id.person_ll_mymessage, "field 'person_ll_mymessage'");
    view = finder.findRequiredView(source, R.id.person_ll_train, "field 'person_ll_train'");
    target.person_ll_train = finder.castView(view, R.id.person_ll_train, "field 'person_ll_train'");
    view = finder.findRequiredView(source, R.id.person_ll_myintegral, "field 'person_ll_myintegral'");
    target.person_ll_myintegral = finder.castView(view, R.id.person_ll_myintegral, "field 'person_ll_myintegral'");
    view = finder.findRequiredView(source, R.id.personal_integraltv2, "field 'personal_integraltv2'");
    target.personal_integraltv2 = finder.castView(view, R.id.personal_integraltv2, "field 'personal_integraltv2'");
    view = finder.findRequiredView(source, R.id.personal_myintegral, "field 'personal_myintegral'");
    target.personal_myintegral = finder.castView(view, R.id.personal_myintegral, "field 'personal_myintegral'");
    view = finder.findRequiredView(source, R.id.personal_integrallevel, "field 'personal_integrallevel'");
    target.personal_integrallevel = finder.castView(view, R.id.personal_integrallevel, "field 'personal_integrallevel'");
    view = finder.findRequiredView(source, R.id.personal_userheader, "field 'personal_userheader'");
    target.personal_userheader = finder.castView(view, R.id.personal_userheader, "field 'personal_userheader'");
    // The description quotes the Java field name (personName), not the resource id (person_name),
    // so error messages point at the field.
    view = finder.findRequiredView(source, R.id.person_name, "field 'personName'");
    target.personName = finder.castView(view, R.id.person_name, "field 'personName'");
    view = finder.findRequiredView(source, R.id.person_ll_store, "field 'personLlStore'");
    target.personLlStore = finder.castView(view, R.id.person_ll_store, "field 'personLlStore'");
    view = finder.findRequiredView(source, R.id.party, "field 'party'");
    target.party = finder.castView(view, R.id.party, "field 'party'");
  }

  /**
   * Clears the same fields that inject sets, in the same order. A field added to inject needs a
   * matching line here, or the fragment keeps a reference to a view tree that has already been
   * destroyed.
   */
  @Override public void reset(T target) {
    target.person_ll_personinfo = null;
    target.person_ll_volunteerid = null;
    target.person_ll_setting = null;
    target.person_ll_myorganization = null;
    target.person_ll_myactivity = null;
    target.person_ll_mymessage = null;
    target.person_ll_train = null;
    target.person_ll_myintegral = null;
    target.personal_integraltv2 = null;
    target.personal_myintegral = null;
    target.personal_integrallevel = null;
    target.personal_userheader = null;
    target.personName = null;
    target.personLlStore = null;
    target.party = null;
  }
}
