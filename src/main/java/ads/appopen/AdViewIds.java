/*
 * Declares named int constants only, with no methods or state; some are initialized inline and the
 * rest in the static block.
 */
package ads.appopen;

public abstract class AdViewIds {
    public static final int ad_advertiser = 2131361867;
    public static final int ad_app_icon = 2131361868;
    public static final int ad_body = 2131361869;
    public static final int ad_call_to_action = 2131361870;
    public static final int ad_headline = 2131361871;
    public static final int ad_media = 2131361872;
    public static final int ad_notification_view = 2131361873;
    public static final int ad_price = 2131361874;
    public static final int ad_stars = 2131361875;
    public static final int ad_store = 2131361876;

    /**
     * Declared blank and assigned in the static block, so unlike the inline-initialized fields it
     * is not a constant variable: referencing classes read it at runtime, and it cannot serve as a
     * switch case label.
     */
    public static final int flBannerAdView;
    public static final int linAdView = 2131362282;
    public static final int rlBannerAdView = 2131362495;
    public static final int background = 2131361914;
    public static final int linSmallAdView = 2131362285;
    public static final int progress = 2131362470;
    public static final int txtProgress = 2131362704;
    public static final int row_two = 2131362501;
    public static final int headline = 2131362206;
    public static final int linSmallLoading = 2131362286;
    public static final int nativeAdView = 2131362391;
    public static final int linBannerLoading;
    public static final int tv_yes;
    public static final int tv_no;
    public static final int content = 2131361993;
    public static final int linLoading = 2131362284;

    static {
        // Each blank final field must be assigned exactly once here, or the class does not
        // compile.
        flBannerAdView = 2131362102;
        linBannerLoading = 2131362283;
        tv_yes = 2131362701;
        tv_no = 2131362694;
    }
}
