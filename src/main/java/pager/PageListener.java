package pager;

import androidx.viewpager.widget.ViewPager;

/**
 * Page change callbacks without the pixel offset. A ViewPager listener: the scroll-state and
 * three-argument scroll callbacks are passed on to the two methods below.
 */
public interface PageListener extends ViewPager.OnPageChangeListener {
    void onPageStateChanged(int state);

    void onPageScrolled(int position, float positionOffset);

    @Override
    default void onPageScrollStateChanged(int state) {
        onPageStateChanged(state);
    }

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        onPageScrolled(position, positionOffset);
    }
}
