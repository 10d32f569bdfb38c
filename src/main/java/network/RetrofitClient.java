package network;

import android.os.Handler;
import android.os.Looper;

import com.torvenix.speedtest.wifimonitor.MyApp;
import com.torvenix.speedtest.wifimonitor.R;

import json.AdsResponseParser;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The ads server's Retrofit, at the setting ads_server_url. */
public class RetrofitClient {
    public static RetrofitClient instance;
    public final Retrofit retrofit;

    public RetrofitClient() {
        retrofit = new Retrofit.Builder()
                .baseUrl(MyApp.instance.getString(R.string.ads_server_url))
                // Answers are handed over on the main thread, as Retrofit does on Android.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create(AdsResponseParser.GSON))
                .build();
    }
}
