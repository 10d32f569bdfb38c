package network;

import android.os.Handler;
import android.os.Looper;

import com.torvenix.speedtest.wifimonitor.MyApp;
import com.torvenix.speedtest.wifimonitor.R;

import json.AdsResponseParser;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Retrofit for the geo lookup (its calls carry full URLs; the base is the ads server setting). */
public class ApiClient {
    public static ApiClient instance;
    public final Retrofit retrofit;

    public ApiClient() {
        retrofit = new Retrofit.Builder()
                .baseUrl(MyApp.instance.getString(R.string.ads_server_url))
                // Answers are handed over on the main thread, as Retrofit does on Android.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create(AdsResponseParser.GSON))
                .build();
    }
}
