/*
 * Presenter-backed fragment that adds no members to BasePresentFragment.
 */
package com.pelvolin.volunteer_dy.personalenter.fragment;

import com.pelvolin.volunteer_dy.base.BasePresentFragment;

public class ContentFragment extends BasePresentFragment {
}
