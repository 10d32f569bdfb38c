package callbacks;

/** Told which row of the language list was chosen. */
public interface CountryClickListener {
    void onCountryClick(int position);
}
