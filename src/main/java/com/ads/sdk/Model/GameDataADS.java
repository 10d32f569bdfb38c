package com.ads.sdk.Model;

/**
 * One game ad from the config's games list; link is the page its taps open.
 */
public class GameDataADS {
    public String gameName;
    public String summary;
    public String link;
    public String logoUrl;
    public String bannerUrl;
    public String coverUrl;
    public String interstitialUrl;
    public String ctaText;

    public GameDataADS(String gameName, String summary, String link, String logoUrl, String bannerUrl,
                       String coverUrl, String interstitialUrl, String ctaText) {
        this.gameName = gameName;
        this.summary = summary;
        this.link = link;
        this.logoUrl = logoUrl;
        this.bannerUrl = bannerUrl;
        this.coverUrl = coverUrl;
        this.interstitialUrl = interstitialUrl;
        this.ctaText = ctaText;
    }
}
