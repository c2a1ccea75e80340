package com.bumptech.glide.load.engine;

/**
 * Views of activity_images_duplicate: s backImageView, t bannerAdView, u delete_TextView,
 * v ll_no_data, w loadProgressLinearLayout, x progressTextView, y scanRecyclerView. Set one by one
 * by ImagesDuplicateActivity after the lookups.
 */
public final class m_2 {
    public Object s;
    public Object t;
    public Object u;
    public Object v;
    public Object w;
    public Object x;
    public Object y;
}
