/*
 * Retrofit callback for the geo lookup. It reads country, city and region from the JSON reply
 * under configurable key names and compares them with the configured target values. It then hands
 * one boolean to onResult.l. True is passed as soon as any level matches. A failed request, a
 * non-2xx reply, an absent key or a parse error each pass false.
 */
package app.ads.ui;

import android.util.Log;

import androidx.appcompat.widget.a0_2;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GeoResultCallback implements Callback {
    public final a0_2 onResult;
    public final String countryKey;
    public final String cityKey;
    public final String regionKey;
    public final String geoCity;
    public final String geoCountry;
    public final String geoRegion;

    /**
     * The three key names pick fields out of the reply. The three geo values are the targets,
     * compared case-insensitively.
     */
    public GeoResultCallback(String countryKey, String cityKey, String regionKey, String geoCity, String geoCountry, String geoRegion, a0_2 onResult) {
        this.countryKey = countryKey;
        this.cityKey = cityKey;
        this.regionKey = regionKey;
        this.geoCity = geoCity;
        this.geoCountry = geoCountry;
        this.geoRegion = geoRegion;
        this.onResult = onResult;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // A transport or conversion failure is logged and reported as no match.
        a0_2 result = this.onResult;
        StringBuilder stringBuilder = new StringBuilder("onFailure: ");
        stringBuilder.append(th.getMessage());
        Log.e("ActivityBaseSplash 818181", stringBuilder.toString());
        result.l(false);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        a0_2 result = this.onResult;
        if (response.isSuccessful()) {
            Log.e("ActivityBaseSplash 818181", "onResponse: " + response.toString());
            try {
                JSONObject object = new JSONObject(((ResponseBody) response.body()).string());
                String country = object.getString(countryKey);
                String city = object.getString(cityKey);
                String region = object.getString(regionKey);
                // A match means the target contains the reply's value. For example, a target "New
                // York, Boston" matches a reply city "boston". An empty target is skipped, so it
                // never matches.
                Log.e("ActivityBaseSplash 818181", "onResponse: " + country + " " + city + " " + region + " "
                        + geoCity + " " + geoCountry + " " + geoRegion);
                // city is checked first, then region, then country
                if (!geoCity.isEmpty() && geoCity.toLowerCase().contains(city.toLowerCase())) {
                    Log.e("ActivityBaseSplash 818181", "onResponse: City Matched");
                } else if (!geoRegion.isEmpty() && geoRegion.toLowerCase().contains(region.toLowerCase())) {
                    Log.e("ActivityBaseSplash 818181", "onResponse: Region Matched");
                } else {
                    // Country is the last level checked. If its target is empty or does not
                    // contain the reply's country, the result is false and the true call below is
                    // skipped.
                    if (geoCountry.isEmpty() || !geoCountry.toLowerCase().contains(country.toLowerCase())) {
                        result.l(false);
                        return;
                    }
                    Log.e("ActivityBaseSplash 818181", "onResponse: Country Matched");
                }
                // Reached only after the city, region or country branch has matched.
                result.l(true);
                return;
            } catch (Exception e) {
                // getString throws JSONException when a key is absent from the reply, which lands
                // here and ends with false below.
                Log.e("ActivityBaseSplash 818181", "get geo onResponse:----- " + e.getMessage());
            }
        }
        result.l(false);
    }
}
