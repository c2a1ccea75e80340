/*
 * Declares int constants only. Two are blank finals assigned in the static block, so those two are
 * read at runtime rather than inlined.
 */
package ads.appopen;

public abstract class GepLayoutIds {
    public static final int geplayout_list_native = 2131558485;
    public static final int geplayout_native_ad = 2131558486;
    public static final int gepshowingad_dialog = 2131558487;
    public static final int gepsmall_banner_native_ad = 2131558488;
    public static final int gepssmall_native_ad = 2131558489;
    /**
     * Not a constant variable, since it is assigned later in the static block.
     */
    public static final int gepdialog_no_internet;
    public static final int geplayout_banner_ad;

    static {
        gepdialog_no_internet = 2131558483;
        geplayout_banner_ad = 2131558484;
    }
}
