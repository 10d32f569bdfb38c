/*
 * Groups the AdmobADS, FacebookModelADS and QurekaADS blocks under b_2 keys; each getter returns
 * its nested object, null when unset, so check before chaining.
 */
package com.ads.sdk.Model;

import c5.b_2;

public class PlaceIdsADS {
    @b_2("Admob")
    private AdmobADS admob;

    @b_2("Facebookaudiencenetwork")
    private FacebookModelADS facebookAudienceNetwork;

    @b_2("Qureka")
    private QurekaADS qureka;


    public final QurekaADS getQureka() {
        return qureka;
    }

    public final AdmobADS getAdmob() {
        return admob;
    }

    public final FacebookModelADS getFacebookAudienceNetwork() {
        return facebookAudienceNetwork;
    }
}
