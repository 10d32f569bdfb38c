/*
 * Handles the reply that carries the encrypted ad configuration. The body's data is decrypted in
 * two stages and parsed into an AdsResponseADS. That config is either applied to the splash at
 * once or, when geo targeting is on and fully set up, first sent through a geo lookup whose
 * GeoResultCallback reports through an a0_2. Any network error, non-2xx reply, exception or null
 * parse result ends in callback.showAd().
 */
package app.ads.ui;

import android.util.Log;

import androidx.appcompat.widget.a0_2;

import com.ads.sdk.Model.AdsResponseADS;
import com.ads.sdk.Model.AppConfigGeoADS;
import com.ads.sdk.Model.DataResponseADS;
import com.ads.sdk.RequestADS.AdsApi;
import com.ads.sdk.UiAds.ADSBaseSplash;

import app.download.CompatHelper;

import java.nio.charset.StandardCharsets;

import json.AdsResponseParser;

import network.ApiClient;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import security.Crypto;

public final class GeoSplashCallback implements Callback {
    public final CompatHelper callback;
    public final int versionCode;
    public final String key;
    public final ADSBaseSplash splash;

    /**
     * key is used by Crypto.decrypt in the first stage, and versionCode is forwarded unchanged to
     * applyAdsResponse.
     */
    public GeoSplashCallback(ADSBaseSplash splash, String key, CompatHelper callback, int versionCode) {
        this.splash = splash;
        this.key = key;
        this.callback = callback;
        this.versionCode = versionCode;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        StringBuilder stringBuilder = new StringBuilder("onFailure: ");
        Request request = call.request();
        stringBuilder.append(request.url());
        stringBuilder.append(" ");
        stringBuilder.append(th.getMessage());
        Log.e("ActivityBaseSplash 818181", stringBuilder.toString());
        // A transport failure skips the config entirely and goes straight to the splash ad.
        this.callback.showAd();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        String decodedIv = "";
        CompatHelper callback = this.callback;
        if (response.isSuccessful()) {
            try {
                // First stage: Crypto.decrypt with the stored key turns the body's data field into
                // a string, and that string's UTF-8 bytes feed the second stage.
                byte[] bytes = Crypto.decrypt(((DataResponseADS) response.body()).getData(), key)
                        .getBytes(StandardCharsets.UTF_8);
                String decodedKey;
                try {
                    // The second stage's key and IV come from Crypto.decode on fixed strings. A
                    // decode failure is logged, and the fallback is passed on without stopping.
                    decodedKey = Crypto.decode("6F0EAC265261317210669F69514A1B9F89744C91C6A9B0A66628CE7B93B4ABB5C90F1FBF6AB99903B7036BBB666287F1");
                } catch (Exception e1) {
                    e1.printStackTrace();
                    Log.e("Constants", "onCreate: " + e1.getMessage());
                    decodedKey = "";
                }
                try {
                    decodedIv = Crypto.decode("7CA3CC05C676601DD627C8CD0DA91B86C90F1FBF6AB99903B7036BBB666287F1");
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                // Second stage: decryptResponse takes the decoded key, the bytes and the decoded
                // IV, and returns the text that AdsResponseParser parses.
                String decrypted = ADSBaseSplash.decryptResponse(decodedKey, bytes, decodedIv);
                Log.e("ActivityBaseSplash 818181", "onResponse:-- " + decrypted);
                Log.e("ActivityBaseSplash 818181", "onResponse:-- " + ((DataResponseADS) response.body()).getData());
                Log.e("ActivityBaseSplash 818181", "onResponse: Response " + decrypted);
                Log.e("ActivityBaseSplash 818181", "onResponse: " + response);
                AdsResponseADS ads = (AdsResponseADS) new AdsResponseParser().parse(decrypted);
                // A null parse result means there is no usable config, so the splash ad is shown
                // instead.
                if (ads == null) {
                    callback.showAd();
                    return;
                }
                AppConfigGeoADS geo = ads.getAppConfigGeo();
                ADSBaseSplash splash = this.splash;
                // geo targeting is checked only when it is switched on and fully configured
                if (geo != null && geo.getGeoSettings() == 1 && !geo.getGeoUrl().isEmpty()
                        && !geo.getGeoFieldCountry().isEmpty() && !geo.getGeoFieldRegion().isEmpty()
                        && !geo.getGeoFieldCity().isEmpty()) {
                    // The URL and the three key names were checked non-empty above. The target
                    // values may still be empty, and GeoResultCallback skips any level whose
                    // target is empty.
                    String geoUrl = geo.getGeoUrl();
                    String countryKey = geo.getGeoFieldCountry();
                    String cityKey = geo.getGeoFieldCity();
                    String regionKey = geo.getGeoFieldRegion();
                    String geoCountry = geo.getGeoCountry();
                    String geoCity = geo.getGeoCity();
                    String geoRegion = geo.getGeoRegion();
                    // The a0_2 is built with this callback and the parsed ads, and
                    // GeoResultCallback later passes it the boolean match result.
                    a0_2 onResult = new a0_2(this, ads, 11);
                    ApiClient apiClient;
                    // Creates the shared ApiClient lazily under the class lock, so concurrent
                    // callers all get the same instance.
                    synchronized (ApiClient.class) {
                        if (ApiClient.instance == null) {
                            ApiClient.instance = new ApiClient();
                        }
                        apiClient = ApiClient.instance;
                    }
                    // The call is stored in splash.pendingCall before it is enqueued, so the
                    // splash holds a handle to the running geo request.
                    Log.e("ActivityBaseSplash 818181", "loadAdsData: Before call");
                    (splash.pendingCall = apiClient.retrofit.create(AdsApi.class).getGeoPluginData(geoUrl))
                            .enqueue(new GeoResultCallback(countryKey, cityKey, regionKey, geoCity, geoCountry,
                                    geoRegion, onResult));
                    return;
                }
                // With geo targeting off or incomplete, the parsed config is applied to the splash
                // directly.
                ADSBaseSplash.applyAdsResponse(splash, ads, callback, false, versionCode);
                return;
            } catch (Exception e) {
                // any failure falls through to showAd below
            }
        }
        // A failed answer (non-2xx) also goes on to the splash ad.
        callback.showAd();
    }
}
