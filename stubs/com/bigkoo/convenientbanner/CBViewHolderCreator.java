// Stand-in for ConvenientBanner's CBViewHolderCreator: makes one page holder
// (a CBPageAdapter.Holder) for each banner page. One method, so callers may pass a lambda.
package com.bigkoo.convenientbanner;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
