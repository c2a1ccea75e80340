/*
 * Holds int constants for the ad code. appOpenId is passed by AppOpenAdManager to
 * Context.getString to obtain the ad unit id string.
 */
package ads.appopen;

public abstract class AdUnitIds {
    public static final int appOpenId;
    public static final int bannerId;
    public static final int interId;
    public static final int no_network = 2131951813;
    public static final int nativeId;
    public static final int loading = 2131951708;
    public static final int open = 2131951826;

    static {
        // Fields assigned in this block are not compile-time constants, so other classes read them
        // at runtime rather than inlining them.
        appOpenId = 2131951645;
        bannerId = 2131951648;
        interId = 2131951706;
        nativeId = 2131951809;
    }
}
