/*
 * Creates a fragment with no arguments; the class adds nothing to BasePresentFragment.
 */
package com.pelvolin.volunteer_dy.personalenter.fragment;

import com.pelvolin.volunteer_dy.base.BasePresentFragment;

public class FragmentStoreMap extends BasePresentFragment {
    public static FragmentStoreMap newInstance() {
        FragmentStoreMap fragment = new FragmentStoreMap();
        return fragment;
    }
}
