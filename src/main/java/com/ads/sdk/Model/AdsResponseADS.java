/*
 * Top-level holder grouping two config objects, a geo config, placement ids, two p_2 values, a
 * message and a status, each under a b_2 key. Getters hand back nested objects as stored, so a
 * chain like getPlaceIds().getAdmob() throws NullPointerException if a link is null.
 */
package com.ads.sdk.Model;

import b5.p_2;

import c5.b_2;

public class AdsResponseADS {
    @b_2("ads_config_advance")
    private ConfigAdvanceADS adsConfigAdvance;

    @b_2("app_config")
    private AppConfigADS appConfig;

    /**
     * Explicitly null, the same as the default, so getAppConfigGeo returns null unless the field
     * is set.
     */
    @b_2("app_config_geo")
    private AppConfigGeoADS appConfigGeo = null;

    @b_2("games")
    private p_2 games;

    @b_2("msg")
    private String msg;

    @b_2("place_ids")
    private PlaceIdsADS placeIds;

    @b_2("other_config")
    private p_2 otherConfig;

    /**
     * Boxed Boolean, so it can hold null as well as true or false.
     */
    @b_2("status")
    private Boolean status;


    public final ConfigAdvanceADS getAdsConfigAdvance() {
        return adsConfigAdvance;
    }

    public final AppConfigADS getAppConfig() {
        return appConfig;
    }

    public final AppConfigGeoADS getAppConfigGeo() {
        return appConfigGeo;
    }

    public final p_2 getGames() {
        return games;
    }

    public final p_2 getOtherConfig() {
        return otherConfig;
    }

    public final PlaceIdsADS getPlaceIds() {
        return placeIds;
    }
}
