package models;

/** A row of the language list: its name as shown, its language code and its icon. */
public final class CountryItem {
    public final String name;
    public final String code;
    public final int icon;

    public CountryItem(String name, String code, int icon) {
        this.name = name;
        this.code = code;
        this.icon = icon;
    }
}
