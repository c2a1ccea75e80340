package model;

/**
 * One row of the language list: its flag and its name.
 */
public final class LanguageItem {
    public final int iconRes;
    public final String name;

    public LanguageItem(int iconRes, String name) {
        this.iconRes = iconRes;
        this.name = name;
    }
}
