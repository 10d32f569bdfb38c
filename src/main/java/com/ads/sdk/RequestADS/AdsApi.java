package com.ads.sdk.RequestADS;

import com.ads.sdk.Model.DataResponseADS;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/** The ads server's API: the app's ads config, and the geo lookup at a full URL. */
public interface AdsApi {
    @FormUrlEncoded
    @POST("ads/config")
    Call<DataResponseADS> getAdsIds(@Field("app_key") String appKey, @Field("package_name") String packageName,
                                    @Field("is_debug") boolean isDebug, @Field("launch_status") int launchStatus,
                                    @Field("sha1") String sha1Hash, @Field("referrer") String referrer);

    @GET
    Call<ResponseBody> getGeoPluginData(@Url String url);
}
