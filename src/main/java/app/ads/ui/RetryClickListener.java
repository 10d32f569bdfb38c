package app.ads.ui;

import android.os.Handler;
import android.view.View;

import com.ads.sdk.UiAds.ADSBaseSplash;

import app.download.CompatHelper;

public final class RetryClickListener implements View.OnClickListener {
    public final String url;
    public final CompatHelper callback;
    public final String key;
    public final ADSBaseSplash splash;
    public final int type;

    public RetryClickListener(ADSBaseSplash splash, String str, String str2, int i, CompatHelper compatHelper) {
        this.splash = splash;
        this.url = str;
        this.key = str2;
        this.type = i;
        this.callback = compatHelper;
    }

    @Override
    public final void onClick(View view) {
        ADSBaseSplash splash = this.splash;
        if (ADSBaseSplash.isNetworkConnected(splash.baseSplash)) {
            Handler handler = splash.handler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            splash.connectInstallReferrer(this.url, this.key, this.type, this.callback);
        }
    }
}
