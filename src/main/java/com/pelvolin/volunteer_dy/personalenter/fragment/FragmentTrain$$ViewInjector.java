/*
 * Binds the four views that FragmentTrain's layout must contain to the fragment's annotated
 * fields, and clears them again. inject looks up each id in the given source, fails when a view is
 * missing, and casts it to the field's type. reset nulls the same four fields so the fragment
 * keeps no view references after its view is gone.
 */
package com.pelvolin.volunteer_dy.personalenter.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;

public class FragmentTrain$$ViewInjector<T extends com.pelvolin.volunteer_dy.personalenter.fragment.FragmentTrain> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.cbanner, "field 'banner'");
        target.banner = finder.castView(view, R.id.cbanner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.xHeader, "field 'xHeader'");
        target.xHeader = finder.castView(view, R.id.xHeader, "field 'xHeader'");
        view = finder.findRequiredView(source, R.id.gv_view, "field 'gridView'");
        target.gridView = finder.castView(view, R.id.gv_view, "field 'gridView'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    }

    /**
     * Must mirror inject: every field set there is nulled here.
     */
    @Override
    public void reset(T target) {
        target.banner = null;
        target.xHeader = null;
        target.gridView = null;
        target.scrollView = null;
    }
}
