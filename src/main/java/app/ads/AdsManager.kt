/*
 * Chooses, loads and shows banner, native, medium-rectangle, interstitial and app-open ads from
 * AdMob and Facebook Audience Network, and falls back to game promotions drawn from gameDataList.
 * Enable switches and unit ids sit in companion and instance fields that must be filled before any
 * call. buildPlatformList turns the configured comma lists into a rotated queue of platform names.
 * Each show method tries the head of that queue; on a disabled platform, an empty id or an empty
 * cache it pops the head and recurses, and it hides the container once the queue is empty. In
 * cache mode (bannerMode or nativeMode equal to 1) shown views are taken from per-type lists, and
 * a preload call refills them afterwards. Callers get the shared object from getInstance, which
 * replaces its context, so every method that casts context to Activity needs it to be a live
 * Activity.
 */
package app.ads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.ads.sdk.Model.AdsResponseADS
import com.ads.sdk.Model.GameDataADS
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.BaseRequestOptions
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeBannerAd
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.gson.Gson
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.torvenix.speedtest.wifimonitor.R

import app.flow.AdDismissHandler
import app.flow.FlowStep
import app.views.BannerSlot

import java.util.Date
import java.util.Random

/**
 * Holds per-instance configuration, ad caches and the working platform queues. The global
 * switches, unit ids, rotation counters and held interstitials live in the companion and are
 * shared by every instance, including the one getInstance hands out and defaultManager.
 */
class AdsManager {
    /**
     * Set by getInstance. Reading it before that throws UninitializedPropertyAccessException, and
     * many methods cast it to Activity.
     */
    lateinit var context: Context
    @JvmField var response: AdsResponseADS? = null
    /**
     * Completion hook for the interstitial in progress. It is set by showInterstitial and cleared
     * right after onComplete runs, so each registered callback fires at most once through
     * notifyInterstitialClosed.
     */
    @JvmField var interstitialCallback: InterstitialCallback? = null
    @JvmField var appOpenCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    /**
     * Milliseconds that showInterstitialWithDelay keeps its dialog up before it calls the
     * listener. It is separate from interstitialDelayMillis, which only scheduleRetry reads.
     */
    @JvmField var interstitialDelay: Long = 0L
    /**
     * Gets "Admob" or "FB" appended each time a view from that network is bound into a container.
     * In this class it is only read to log it as JSON.
     */
    @JvmField val platformRecord = ArrayList<String>()
    /**
     * Working queue shared by the banner, native, smart-banner and interstitial fallback chains.
     * Each top-level show call replaces it with a new rotation from nextPlatformList, and each
     * fallback step removes its head.
     */
    @JvmField var interstitialPlatforms = ArrayList<String>()
    @JvmField var smartBannerPlatforms = ArrayList<String>()
    @JvmField var bannerPlatforms = ArrayList<String>()
    @JvmField var nativePlatforms = ArrayList<String>()
    @JvmField var nativeBannerPlatforms = ArrayList<String>()
    /**
     * Comma-separated platform names such as "Admob,FacebookAudienceNetwork". platformMode 0 uses
     * only this list. Mode 1 picks its head from platformsCsvAlt and appends this list after it.
     */
    @JvmField var platformsCsv = ""
    @JvmField var platformsCsvAlt = ""
    @JvmField var newAppPackage = ""
    @JvmField var updateVersionCode = ""
    /**
     * Selects how buildPlatformList builds the queue. Only 0 and 1 produce entries; any other
     * value gives an empty list, and then show calls do nothing.
     */
    @JvmField var platformMode = 0
    @JvmField var interstitialDialogEnabled = 0
    @JvmField var checkInternet = 0
    @JvmField var updateAppStatus = 0
    @JvmField var appRedirectStatus = 0
    @JvmField var interstitialDelayMillis: Long = 0L
    @JvmField var splashLoaderText = ""
    @JvmField var splashAdType = ""
    @JvmField var bannerType = ""
    /**
     * Compared case-insensitively with "small", "medium" and "large" to choose a native layout.
     * Any other value hides the container in the bind methods.
     */
    @JvmField var nativeSize = ""
    /**
     * Color strings passed to Color.parseColor, for example "#FFFFFF". They are applied only when
     * nativeStyleEnabled is 1, and an empty string leaves the layout's own color.
     */
    @JvmField var backgroundColor = ""
    @JvmField var textColor = ""
    @JvmField var buttonColor = ""
    @JvmField var buttonTextColor = ""
    @JvmField var bannerTitle = ""
    @JvmField var interstitialTitle = ""
    @JvmField var appOpenEnabled = 0
    @JvmField var interstitialEnabled = 0
    @JvmField var backAdsStatus = 0
    @JvmField var smartBannerEnabled = 0
    @JvmField var bannerEnabled = 0
    @JvmField var nativeEnabled = 0
    @JvmField var splashAdsLoader = 0
    /**
     * When 1, banners (bannerMode) or natives (nativeMode) are shown from the caches below and
     * refilled afterwards. Any other value requests a fresh ad for each show.
     */
    @JvmField var bannerMode = 0
    @JvmField var nativeMode = 0
    @JvmField var nativeStyleEnabled = 0
    @JvmField var backAdsType = ""
    @JvmField var otherConfig: String? = null
    /**
     * FIFO caches: index 0 is the oldest entry and is the one removed and shown. Each network,
     * size and ad type has its own list.
     */
    @JvmField val admobNativeCache = ArrayList<NativeAd>()
    @JvmField val facebookNativeCache = ArrayList<com.facebook.ads.NativeAd>()
    @JvmField val facebookNativeBannerCache = ArrayList<NativeBannerAd>()
    @JvmField val admobBannerCache = ArrayList<AdView>()
    @JvmField val facebookBannerCache = ArrayList<com.facebook.ads.AdView>()
    @JvmField val admobSmartCache = ArrayList<AdView>()
    @JvmField val facebookSmartCache = ArrayList<com.facebook.ads.AdView>()
    @JvmField val admobMediumCache = ArrayList<AdView>()
    @JvmField val facebookMediumCache = ArrayList<com.facebook.ads.AdView>()
    /**
     * Unit ids for native, native-banner and banner loads. The show and preload entry points
     * overwrite them on every call, so later loads in the same chain use the ids of the latest
     * caller.
     */
    @JvmField var admobNativeId2 = ""
    @JvmField var facebookNativeId = ""
    @JvmField var facebookNativeBannerId = ""
    @JvmField var smartBannerAdmobId = ""
    @JvmField var smartBannerFbId = ""
    /**
     * Used with appOpenLoadTime by isAppOpenAdValid. It is checked before every app-open show and
     * before every app-open load.
     */
    @JvmField var appOpenAd: AppOpenAd? = null
    /**
     * Once true, showAppOpenAd skips any held app-open ad and goes straight to the game dialog or
     * proceed. In this class it is only ever set to true.
     */
    @JvmField var appOpenForced = false
    @JvmField var appOpenLoadTime: Long = 0L

    /**
     * Inflates the small native layout, registers headline, body, icon and call-to-action as asset
     * views, and replaces whatever ly held. When the Activity behind context is already destroyed,
     * the ad is destroyed and ly is left as it was. Either way the NativeAd handed in is used up.
     */
    fun bindAdmobNativeSmall(ad: NativeAd, ly: ViewGroup) {
        if ((context as Activity).isDestroyed) {
            ad.destroy()
            return
        }
        // ly is made visible first because an earlier fallback in the same chain may have set it
        // to GONE.
        ly.visibility = View.VISIBLE
        val adView = (context as Activity).layoutInflater
            .inflate(R.layout.banner_layout_nativead, null) as NativeAdView
        adView.iconView = adView.findViewById(R.id.imgAppIcon)
        Log.e("AdsConfigManager--", "Icons: $adView")
        adView.headlineView = adView.findViewById(R.id.tvHeadline)
        adView.callToActionView = adView.findViewById(R.id.btnCTA)
        (adView.headlineView as TextView).text = ad.headline
        adView.bodyView = adView.findViewById(R.id.tvBody)
        (adView.bodyView as TextView).text = ad.body
        // A missing icon or call to action becomes INVISIBLE rather than GONE, so the view keeps
        // its space and the layout stays the same size from one ad to the next.
        if (ad.icon == null) {
            adView.iconView!!.visibility = View.INVISIBLE
        } else {
            adView.iconView!!.visibility = View.VISIBLE
            (adView.iconView as ImageView).setImageDrawable(
                ad.icon!!.drawable
            )
        }
        if (ad.callToAction == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = ad.callToAction
        }
        // parseColor throws IllegalArgumentException on a malformed string. The catch stops the
        // remaining style steps but still lets the ad bind below. Example: backgroundColor
        // "#1E88E5" applies, then a bad buttonColor skips both the button and the text colors.
        try {
            if (nativeStyleEnabled == 1) {
                if (backgroundColor.isNotEmpty()) {
                    val layout = adView.findViewById<LinearLayout>(R.id.Bg)
                    layout.setBackgroundColor(Color.parseColor(backgroundColor))
                }
                if (buttonColor.isNotEmpty()) {
                    if (adView.callToActionView != null) {
                        (adView.callToActionView as Button)
                            .setBackgroundColor(Color.parseColor(buttonColor))
                    }
                }
                if (buttonTextColor.isNotEmpty()) {
                    if (adView.callToActionView != null) {
                        (adView.callToActionView as Button)
                            .setTextColor(Color.parseColor(buttonTextColor))
                    }
                }
                if (textColor.isNotEmpty()) {
                    if (adView.headlineView != null) {
                        (adView.headlineView as TextView)
                            .setTextColor(Color.parseColor(textColor))
                    }
                    if (adView.bodyView != null) {
                        (adView.bodyView as TextView)
                            .setTextColor(Color.parseColor(textColor))
                    }
                }
            }
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
        // setNativeAd runs after every asset view is assigned because the SDK reads those views
        // when the ad is attached.
        adView.setNativeAd(ad)
        Log.e("AdsConfigManager--", "AppIcon: $adView")
        // Clearing ly first keeps a single ad view in the container across repeated shows.
        ly.removeAllViews()
        ly.addView(adView)
        platformRecord.add("Admob")
    }

    /**
     * Starts an AdMob native load for admobNativeId2 with video muted at start. type is passed to
     * loadAds as the number of ads to request, and preloadNativeBanner-style callers pass 1. The
     * loaded ads and failures go to the listener objects built here, which receive ly and this.
     * When ads, AdMob or natives are switched off, or the id is empty, ly is hidden if it is
     * non-null.
     */
    fun loadAdmobNative(ly: ViewGroup?, type: Int, small: Boolean, large: Boolean) {
        if (adsEnabled == 1 && admobEnabled == 1 && nativeEnabled == 1) {
            if (admobNativeId2.isNotEmpty()) {
                val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
                val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
                AdLoader.Builder(context, admobNativeId2)
                    .withNativeAdOptions(adOptions)
                    .forNativeAd(NativeAdLoadCallback(ly, this, small))
                    .withAdListener(AdFailureListener(3))
                    .withAdListener(InlineAdListener(type, ly, this, small, large))
                    .build().loadAds(AdManagerAdRequest.Builder().build(), type)
                return
            }
        }
        ly?.visibility = View.GONE
    }

    /**
     * Stores both unit ids and builds a new rotation from ++bannerIndex, then asks the head
     * platform to refill its banner cache with no target container. bannerIndex starts at -1, so
     * the first call rotates from 0. isFallback goes to loadBannerOfPlatform as its small flag,
     * and a true value there skips the load.
     */
    fun loadBanner(adAdmobId: String, adFbId: String, isFallback: Boolean, bannerType: String) {
        if (adsEnabled == 0) return
        smartBannerAdmobId = adAdmobId
        smartBannerFbId = adFbId
        bannerPlatforms = buildPlatformList(++bannerIndex)
        if (bannerPlatforms.size != 0) {
            loadBannerOfPlatform(bannerPlatforms[0], 1, null, isFallback, bannerType)
        }
    }

    /**
     * Only an enabled FacebookAudienceNetwork has a native-banner preload: it requests two more
     * ads when the cache holds two or fewer. Any other name removes the head of
     * nativeBannerPlatforms and recurses on the new head. The walk therefore stops at the first
     * usable Facebook entry or at an empty list.
     */
    fun preloadNativeBanner(p: String) {
        Log.e("AdsConfigManager--", "preloadNativeBannerOfSpecificPlatform: $p")
        if (p == "FacebookAudienceNetwork" && facebookEnabled == 1) {
            if (facebookNativeBannerCache.size <= 2) {
                preloadFacebookNativeBanner(2, true, false)
            }
        } else if (nativeBannerPlatforms.size != 0) {
            nativeBannerPlatforms.removeAt(0)
            if (nativeBannerPlatforms.size != 0) {
                preloadNativeBanner(nativeBannerPlatforms[0])
            }
        }
    }

    /**
     * Shows a random game promotion as a native-sized card, and does nothing when gameDataList is
     * empty. ly must already hold a child at index 0, which is removed first. The card is added
     * only if ly is empty after that removal, so a container that held two or more children does
     * not get the card.
     */
    fun showGameTemplate(ly: ViewGroup) {
        if (gameDataList.size != 0) {
            // randomIndex(size - 1) yields 0 to size - 1. For example, three entries give
            // randomIndex(2), which calls nextInt(3) and returns 0, 1 or 2.
            val item = gameDataList[randomIndex(gameDataList.size - 1)]
            ly.removeViewAt(0)
            val view: View =
                LayoutInflater.from(context).inflate(R.layout.custom_native_game_template, null, false)
            val imgNative = view.findViewById<ImageView>(R.id.lcna_img_Cover)
            val imgAppIcon = view.findViewById<ImageView>(R.id.lcna_img_Logo)
            val tvAppName = view.findViewById<TextView>(R.id.lcna_tv_AppName)
            val tvAppDesc = view.findViewById<TextView>(R.id.lcna_tv_Description)
            val tvInstallBtn = view.findViewById<TextView>(R.id.lcna_tv_InstallNow)
            val imgLoader = view.findViewById<ImageView>(R.id.lcna_img_loader)
            tvAppDesc.text = item.summary
            tvAppName.text = item.gameName
            tvInstallBtn.text = item.ctaText
            tvInstallBtn.setBackgroundResource(R.drawable.adsbg_btn_play)
            // Glide loads are skipped when the Activity is finishing. The texts and click handler
            // are still set, and the card is still added.
            if (!(context as Activity).isFinishing) {
                Glide.with(context).load(item.logoUrl).into(imgAppIcon)
                Glide.with(context).load(R.drawable.ads_anim_loader).into(imgLoader)
                // The cover request gets an ImageViewHider built around the loader image, so that
                // listener can act on the loader once the cover request ends.
                Glide.with(context).load(item.coverUrl).listener(ImageViewHider(imgLoader, 2)).into(imgNative)
            }
            tvInstallBtn.setOnClickListener(
                GameDataClickListener(this, item, 1)
            )
            if (ly.childCount == 0) {
                ly.addView(view)
            }
        }
    }

    /**
     * Shows one native ad from platform p and records p in currentPlatform. For AdMob in cache
     * mode it takes the oldest cached ad, or loads one when the cache is empty; outside cache mode
     * it always requests a fresh ad. Facebook uses the native-banner path for small and the full
     * native path otherwise. Unknown or disabled platforms show a game promotion when game ads are
     * on and data exists; otherwise they move to the next queued platform.
     */
    fun showNativeAd(ly: ViewGroup?, p: String, small: Boolean, large: Boolean) {
        currentPlatform = p
        when {
            p == "Admob" && admobEnabled == 1 -> {
                if (admobNativeId2.isEmpty() || admobEnabled == 0) {
                    showNextFallbackNative(ly, small, large)
                } else if (nativeMode == 1) {
                    if (admobNativeCache.size == 0) {
                        loadAdmobNative(ly, 1, small, large)
                    } else {
                        val nativeAd = admobNativeCache[0]
                        admobNativeCache.removeAt(0)
                        // ly must be non-null here or the !! throws. small selects the small
                        // layout; otherwise bindAdmobNativeMedium chooses a layout from
                        // nativeSize.
                        if (small) bindAdmobNativeSmall(nativeAd, ly!!) else bindAdmobNativeMedium(nativeAd, ly!!)
                        // The refill starts only after the cached ad is bound, so the next
                        // cache-mode show finds an ad waiting.
                        preloadNativeNext(small, admobNativeId2, facebookNativeId, large)
                    }
                } else {
                    val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
                    val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
                    AdLoader.Builder(context, admobNativeId2)
                        .withNativeAdOptions(adOptions)
                        .forNativeAd(NativeAdLoadListener(ly, this, small))
                        .withAdListener(AdFailureListener(2))
                        .withAdListener(RetryAdListener(2, ly, this, small, large))
                        .build().loadAd(AdRequest.Builder().build())
                }
            }
            p == "FacebookAudienceNetwork" && facebookEnabled == 1 -> {
                if (small) showFacebookNativeBanner(ly, small, large) else showFacebookNative(ly, small, large)
            }
            else -> {
                if (adsEnabled == 1 && gameAdsEnabled == 1) {
                    if (gameDataList.size != 0) {
                        if (small) showGameBanner(ly!!) else showGameTemplate(ly!!)
                    } else {
                        showNextNativeOfPlatform(ly, small, large)
                    }
                } else {
                    showNextNativeOfPlatform(ly, small, large)
                }
            }
        }
    }

    /**
     * Removes the platform just tried from the shared queue and retries showNativeAd with the new
     * head. For example, [Admob, FacebookAudienceNetwork, Admob, FacebookAudienceNetwork] with an
     * empty AdMob id becomes a showNativeAd call for Facebook. When the queue is empty before or
     * after the removal, ly is hidden if it is non-null.
     */
    fun showNextFallbackNative(ly: ViewGroup?, small: Boolean, large: Boolean) {
        if (interstitialPlatforms.size != 0) {
            interstitialPlatforms.removeAt(0)
            if (interstitialPlatforms.size != 0) {
                showNativeAd(ly, interstitialPlatforms[0], small, large)
                return
            }
            if (ly == null) return
        } else if (ly == null) { return }
        ly.visibility = View.GONE
    }

    /**
     * Banner-sized game promotion. It uses the same random pick and the same child-0 replacement
     * rule as showGameTemplate, loads only the bannerUrl image, and binds clicks on that image to
     * GameDataClickListener with mode 0.
     */
    fun showGameBanner(ly: ViewGroup) {
        if (gameDataList.size != 0) {
            val item = gameDataList[randomIndex(gameDataList.size - 1)]
            ly.removeViewAt(0)
            val view: View =
                LayoutInflater.from(context).inflate(R.layout.custom_banner_game_template, null, false)
            val imgBanner = view.findViewById<ImageView>(R.id.lcbg_img_BannerGame)
            if (!(context as Activity).isFinishing) {
                Log.e("Banner_url", item.bannerUrl)
                Glide.with(context).load(item.bannerUrl).into(imgBanner)
            }
            imgBanner.setOnClickListener(
                GameDataClickListener(this, item, 0)
            )
            if (ly.childCount == 0) {
                ly.addView(view)
            }
        }
    }

    /**
     * currentPlatform is the platform chosen by an earlier show call; with none chosen yet, ly is
     * hidden.
     */
    fun showCollapsibleBanner(
        imgBannerBtn: ImageView,
        activity: Activity,
        adUnitId: String,
        ly: FrameLayout,
        lySdk: View?
    ) {
        // Ads, banners and smart banners must all be non-zero to enter. Each branch that handles a
        // platform ends at the return below, so the lySdk cleanup at the end runs only when a
        // switch is off.
        if (adsEnabled != 0 && bannerEnabled != 0 && smartBannerEnabled != 0) {
            if (currentPlatform == "Admob" && admobEnabled == 1) {
                // When offline, both ly and lySdk are hidden, and lySdk must be non-null then or
                // the !! throws.
                if (isNetworkAvailable(activity)) {
                    val callback = BannerSlot(ly, lySdk, activity)
                    // bannerAdsAllowed is a constant true in the companion, so this check only
                    // repeats the network test.
                    if (bannerAdsAllowed && isNetworkAvailable(activity)) {
                        val adView = AdView(activity)
                        adView.setAdUnitId(adUnitId)
                        val display = activity.windowManager.defaultDisplay
                        val outMetrics = DisplayMetrics()
                        display.getMetrics(outMetrics)
                        // The width in dp is pixels divided by density. For example, 1080 px at
                        // density 2.625 gives 411 dp, and the SDK returns the anchored adaptive
                        // banner height for that width in the current orientation.
                        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                            activity,
                            (outMetrics.widthPixels / outMetrics.density).toInt()
                        )
                        adView.setAdSize(adSize)
                        ly.removeAllViews()
                        // The loading layout goes in at index 0 and the AdView at index 1.
                        // AdmobPlaceholderListener receives both, plus the BannerSlot callback and
                        // the chosen size.
                        val view = activity.layoutInflater.inflate(R.layout.layoutbanner_loading, null, false)
                        ly.addView(view, 0)
                        ly.addView(adView, 1)
                        // Kept in the companion so it outlives this call; every collapsible
                        // request overwrites it.
                        shimmerView = view.findViewById<View>(R.id.shimmer_view_container) as ShimmerFrameLayout
                        adView.setAdListener(AdmobPlaceholderListener(ly, view, callback, adSize))
                        val extras = Bundle()
                        // The "collapsible" = "bottom" extra asks AdMob for a collapsible banner
                        // anchored at the bottom. It reaches the adapter only through
                        // addNetworkExtrasBundle keyed by AdMobAdapter.
                        extras.putString("collapsible", "bottom")
                        adView.loadAd(
                            AdRequest.Builder()
                                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                                .build()
                        )
                    } else {
                        ly.visibility = View.GONE
                    }
                    return
                }
                ly.visibility = View.GONE
                lySdk!!.visibility = View.GONE
            } else if (currentPlatform == "FacebookAudienceNetwork" && facebookEnabled == 1) {
                // The Facebook path goes by this instance's bannerType: "banner" or "smart_banner"
                // call showBanner and "native" calls showNativeBannerAd, both with the companion
                // unit ids. Any other type leaves ly untouched.
                if (!bannerType.equals("banner", true) && !bannerType.equals("smart_banner", true)) {
                    if (bannerType.equals("native", true)) {
                        showNativeBannerAd(ly, admobBannerId, facebookBannerId)
                    }
                } else {
                    showBanner(ly, admobBannerId, facebookBannerId, bannerType)
                }
            } else if (currentPlatform == "Qureka") {
                Log.e("AdsConfigManager--", "CollapsibleBanner: start")
                if (gameDataList.size != 0) {
                    if (gameDataList.size == 0) return
                    val model = gameDataList[randomIndex(gameDataList.size - 1)]
                    if (!activity.isFinishing) {
                        Glide.getRetriever(activity).get(activity).load(model.bannerUrl).into(imgBannerBtn)
                    }
                    imgBannerBtn.setOnClickListener(
                        SpeedTestClickHandler(this, model, activity, 0)
                    )
                }
            } else {
                ly.visibility = View.GONE
            }
            return
        }
        // When lySdk is null, neither container is hidden.
        if (lySdk != null) {
            lySdk.visibility = View.GONE
            ly.visibility = View.GONE
        }
    }

    /**
     * Records platform, then either refills the cache or binds the oldest cached ad. A call that
     * is not large loads while the cache holds 2 or fewer (sizes 0, 1 and 2 load, 3 binds); a
     * large call loads only when the cache is empty. With the null ly that preloadNativeNext
     * passes, only the loading branch does anything. Unknown or disabled platforms continue with
     * nativePlatforms.
     */
    fun showNativeOfPlatform(platform: String, type: Int, ly: ViewGroup?, small: Boolean, large: Boolean) {
        currentPlatform = platform
        if (platform == "Admob" && admobEnabled == 1) {
            val list = admobNativeCache
            if ((!large && list.size <= 2) || (large && list.size == 0)) {
                // type is the ad count given to loadAds; preloadNativeNext passes 1.
                loadAdmobNative(ly, type, small, large)
            } else if (ly != null) {
                val na = list[0]
                list.removeAt(0)
                bindAdmobNativeBanner(na, ly)
                bindAdmobNativeMedium(na, ly)
                bindAdmobNativeLarge(na, ly)
            }
        } else if (platform == "FacebookAudienceNetwork" && facebookEnabled == 1) {
            val list = facebookNativeCache
            if ((!large && list.size <= 2) || (large && list.size == 0)) {
                // A Facebook native load needs ads, Facebook and natives switched on plus a
                // non-empty id. Otherwise ly is hidden if it is non-null.
                if (adsEnabled == 1 && facebookEnabled == 1 && nativeEnabled == 1 && facebookNativeId.isNotEmpty()) {
                    val fbNative: NativeAdBase = com.facebook.ads.NativeAd(context, facebookNativeId)
                    val listener = FbNativeAdListener(type, ly, this, small, large)
                    // Requests a single Facebook native ad per call. Its listener gets type, ly
                    // and this to decide where the result goes.
                    fbNative.loadAd(fbNative.buildLoadAdConfig().withAdListener(listener).build())
                    return
                }
                ly?.visibility = View.GONE
            } else if (ly != null) {
                val na = list[0]; list.removeAt(0); bindFacebookNativeAd(na, ly)
            }
        } else {
            showNextNativePlatform(ly, type, small, large)
        }
    }

    /**
     * Binds a Facebook native ad into a layout chosen by nativeSize and records "FB". When the
     * Activity is destroyed, the ad is destroyed instead. An unrecognised nativeSize hides ly and
     * leaves the ad unbound.
     */
    fun bindFacebookNativeAd(ad: com.facebook.ads.NativeAd, ly: ViewGroup) {
        if ((context as Activity).isDestroyed) { ad.destroy(); return }
        val inflater = LayoutInflater.from(context)
        val layoutRes: Int
        when {
            nativeSize.equals("small", true) -> { ly.visibility = View.VISIBLE; layoutRes = R.layout.fbook_nativead_small_layout }
            nativeSize.equals("medium", true) -> { ly.visibility = View.VISIBLE; layoutRes = R.layout.fbook_nativead_medium_layout }
            nativeSize.equals("large", true) -> { ly.visibility = View.VISIBLE; layoutRes = R.layout.fbook_nativead_large_layout }
            else -> { ly.visibility = View.GONE; return }
        }
        // Inflating with ly as parent but attachToRoot false gives the view layout params of ly's
        // type without attaching it. It is attached only after binding finishes.
        val ad_view = inflater.inflate(layoutRes, ly, false) as NativeAdLayout
        bindFacebookNative(ad, ad_view)
        ly.removeAllViews(); ly.addView(ad_view)
        platformRecord.add("FB")
    }

    /**
     * Fills a Facebook native layout and registers it for clicks. unregisterView first clears any
     * earlier registration so the same ad can be attached to a new layout. The AdOptionsView is
     * placed at index 0 of the choices container. Only the headline and call-to-action are
     * registered as clickable, besides the media cover and icon.
     */
    fun bindFacebookNative(ad: com.facebook.ads.NativeAd, adView: NativeAdLayout) {
        ad.unregisterView()
        val adChoices = adView.findViewById<LinearLayout>(R.id.ad_choices_container)
        val adOptionsView = AdOptionsView(context, ad, adView)
        adChoices.removeAllViews()
        adChoices.addView(adOptionsView, 0)
        val adLogo: MediaView = adView.findViewById(R.id.native_ad_icon)
        val tvHeadline = adView.findViewById<TextView>(R.id.native_ad_title)
        val adCover: MediaView = adView.findViewById(R.id.native_ad_media)
        val tvSubTitle = adView.findViewById<TextView>(R.id.native_ad_social_context)
        val tvDesc = adView.findViewById<TextView>(R.id.native_ad_body)
        val tvSponser = adView.findViewById<TextView>(R.id.native_ad_sponsored_label)
        val btnAction = adView.findViewById<AppCompatButton>(R.id.native_ad_call_to_action)
        tvHeadline.text = ad.advertiserName
        tvDesc.text = ad.adBodyText
        tvSubTitle.text = ad.adSocialContext
        // An ad without a call to action keeps the button's space but hides it. Its text is still
        // assigned.
        btnAction.visibility = if (!ad.hasCallToAction()) View.INVISIBLE else View.VISIBLE
        btnAction.text = ad.adCallToAction
        tvSponser.text = ad.sponsoredTranslation
        val clickableViews = ArrayList<View>()
        clickableViews.add(tvHeadline)
        clickableViews.add(btnAction)
        try {
            if (nativeStyleEnabled == 1) {
                if (backgroundColor.isNotEmpty()) {
                    (adView.findViewById<LinearLayout>(R.id.Bg)).setBackgroundColor(Color.parseColor(backgroundColor))
                }
                if (buttonColor.isNotEmpty()) btnAction.setBackgroundColor(Color.parseColor(buttonColor))
                if (buttonTextColor.isNotEmpty()) btnAction.setTextColor(Color.parseColor(buttonTextColor))
                if (textColor.isNotEmpty()) {
                    tvHeadline.setTextColor(Color.parseColor(textColor))
                    tvSubTitle.setTextColor(Color.parseColor(textColor))
                    tvDesc.setTextColor(Color.parseColor(textColor))
                }
            }
        } catch (e: Exception) { e.printStackTrace() }
        // Registration comes last, after the texts and styles, so the registered views already
        // hold their final content.
        ad.registerViewForInteraction(adView, adCover, adLogo, clickableViews)
    }

    /**
     * Fills the native-banner layout, which is added to ly before it is populated. Unlike
     * bindFacebookNativeAd, it has no destroyed-Activity check, no nativeSize choice and no
     * platformRecord entry. Text color applies to the title and social context only.
     */
    fun bindFacebookNativeBanner(nativeBannerAd: NativeBannerAd, ly: ViewGroup) {
        ly.removeAllViews()
        nativeBannerAd.unregisterView()
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.fbook_nativebannerad_layout, ly, false) as NativeAdLayout
        ly.addView(view)
        val adChoices = view.findViewById<RelativeLayout>(R.id.ad_choices_container)
        val adChoicesView = AdOptionsView(context, nativeBannerAd, view)
        adChoices.removeAllViews()
        adChoices.addView(adChoicesView, 0)
        val title = view.findViewById<TextView>(R.id.native_ad_title)
        val socialContext = view.findViewById<TextView>(R.id.native_ad_social_context)
        val sponsoredLabel = view.findViewById<TextView>(R.id.native_ad_sponsored_label)
        val adIcon = view.findViewById<MediaView>(R.id.native_icon_view)
        val action = view.findViewById<Button>(R.id.native_ad_call_to_action)
        action.text = nativeBannerAd.adCallToAction
        action.visibility = if (!nativeBannerAd.hasCallToAction()) View.INVISIBLE else View.VISIBLE
        title.text = nativeBannerAd.advertiserName
        socialContext.text = nativeBannerAd.adSocialContext
        sponsoredLabel.text = nativeBannerAd.sponsoredTranslation
        val clickableViews = ArrayList<View>()
        clickableViews.add(title)
        clickableViews.add(action)
        try {
            if (nativeStyleEnabled == 1) {
                if (backgroundColor.isNotEmpty()) view.findViewById<LinearLayout>(R.id.Bg).setBackgroundColor(Color.parseColor(backgroundColor))
                if (buttonColor.isNotEmpty()) action.setBackgroundColor(Color.parseColor(buttonColor))
                if (buttonTextColor.isNotEmpty()) action.setTextColor(Color.parseColor(buttonTextColor))
                if (textColor.isNotEmpty()) {
                    title.setTextColor(Color.parseColor(textColor))
                    socialContext.setTextColor(Color.parseColor(textColor))
                }
            }
        } catch (e: Exception) { e.printStackTrace() }
        // The native-banner overload registers the whole view with the icon MediaView and the
        // clickable list.
        nativeBannerAd.registerViewForInteraction(view, adIcon, clickableViews)
    }

    /**
     * Binds an AdMob native into a layout chosen by nativeSize. The three bind methods for banner,
     * medium and large differ only in their medium layout: medium_layout_nativead here,
     * custom_medium_layout_nativead in bindAdmobNativeMedium and medium_layout_video_item_nativead
     * in bindAdmobNativeLarge. Small and large use the same layouts in all three.
     */
    fun bindAdmobNativeBanner(ad: NativeAd, ly: ViewGroup) {
        if ((context as Activity).isDestroyed) { ad.destroy(); return }
        val nativeAdView: NativeAdView
        when {
            nativeSize.equals("small", true) -> {
                ly.visibility = View.VISIBLE
                nativeAdView = (context as Activity).layoutInflater
                    .inflate(R.layout.banner_layout_nativead, null) as NativeAdView
                bindAdmobNativeSmall(ad, nativeAdView)
            }
            nativeSize.equals("medium", true) -> {
                ly.visibility = View.VISIBLE
                nativeAdView = (context as Activity).layoutInflater
                    .inflate(R.layout.medium_layout_nativead, null) as NativeAdView
                populateAdmobNativeView(ad, nativeAdView)
            }
            nativeSize.equals("large", true) -> {
                ly.visibility = View.VISIBLE
                nativeAdView = (context as Activity).layoutInflater
                    .inflate(R.layout.large_layout_nativead, null) as NativeAdView
                populateAdmobNativeView(ad, nativeAdView)
            }
            else -> { ly.visibility = View.GONE; return }
        }
        ly.removeAllViews(); ly.addView(nativeAdView)
        platformRecord.add("Admob")
    }

    /**
     * Registers media, icon, headline, body and call-to-action views and hides any asset the ad
     * lacks, keeping its space. Styling runs after setNativeAd. Here the background id Bg is
     * looked up as a CardView, while the small layout uses a LinearLayout, so each layout must use
     * the view type its binder expects.
     */
    fun populateAdmobNativeView(ad: NativeAd, adView: NativeAdView) {
        val mediaView = adView.findViewById<com.google.android.gms.ads.nativead.MediaView>(R.id.mediaView)
        adView.mediaView = mediaView
        adView.iconView = adView.findViewById(R.id.imgAppIcon)
        adView.headlineView = adView.findViewById(R.id.tvHeadline)
        adView.bodyView = adView.findViewById(R.id.tvBody)
        adView.callToActionView = adView.findViewById(R.id.btnCTA)
        (adView.headlineView as TextView).text = ad.headline
        if (ad.icon == null) adView.iconView!!.visibility = View.INVISIBLE
        else { adView.iconView!!.visibility = View.VISIBLE; (adView.iconView as ImageView).setImageDrawable(ad.icon!!.drawable) }
        if (ad.body == null) adView.bodyView!!.visibility = View.INVISIBLE
        else { adView.bodyView!!.visibility = View.VISIBLE; (adView.bodyView as TextView).text = ad.body }
        if (ad.callToAction == null) adView.callToActionView!!.visibility = View.INVISIBLE
        else { adView.callToActionView!!.visibility = View.VISIBLE; (adView.callToActionView as Button).text = ad.callToAction }
        adView.setNativeAd(ad)
        if (nativeStyleEnabled == 1) {
            if (backgroundColor.isNotEmpty()) {
                val cv = adView.findViewById<CardView>(R.id.Bg)
                cv.setCardBackgroundColor(Color.parseColor(backgroundColor))
            }
            if (buttonColor.isNotEmpty() && adView.callToActionView != null)
                (adView.callToActionView as Button).setBackgroundColor(Color.parseColor(buttonColor))
            if (buttonTextColor.isNotEmpty() && adView.callToActionView != null)
                (adView.callToActionView as Button).setTextColor(Color.parseColor(buttonTextColor))
            if (textColor.isNotEmpty()) {
                if (adView.headlineView != null) (adView.headlineView as TextView).setTextColor(Color.parseColor(textColor))
                if (adView.bodyView != null) (adView.bodyView as TextView).setTextColor(Color.parseColor(textColor))
            }
        }
    }

    /**
     * Same flow as bindAdmobNativeBanner, with custom_medium_layout_nativead for the medium size.
     */
    fun bindAdmobNativeMedium(ad: NativeAd, ly: ViewGroup) {
        if ((context as Activity).isDestroyed) { ad.destroy(); return }
        val nativeAdView: NativeAdView
        when {
            nativeSize.equals("small", true) -> {
                ly.visibility = View.VISIBLE
                nativeAdView = (context as Activity).layoutInflater
                    .inflate(R.layout.banner_layout_nativead, null) as NativeAdView
                bindAdmobNativeSmall(ad, nativeAdView)
            }
            nativeSize.equals("medium", true) -> {
                ly.visibility = View.VISIBLE
                nativeAdView = (context as Activity).layoutInflater
                    .inflate(R.layout.custom_medium_layout_nativead, null) as NativeAdView
                populateAdmobNativeView(ad, nativeAdView)
            }
            nativeSize.equals("large", true) -> {
                ly.visibility = View.VISIBLE
                nativeAdView = (context as Activity).layoutInflater
                    .inflate(R.layout.large_layout_nativead, null) as NativeAdView
                populateAdmobNativeView(ad, nativeAdView)
            }
            else -> { ly.visibility = View.GONE; return }
        }
        ly.removeAllViews(); ly.addView(nativeAdView)
        platformRecord.add("Admob")
    }

    /**
     * Same flow as bindAdmobNativeBanner, with medium_layout_video_item_nativead for the medium
     * size.
     */
    fun bindAdmobNativeLarge(ad: NativeAd, ly: ViewGroup) {
        if ((context as Activity).isDestroyed) { ad.destroy(); return }
        val nativeAdView: NativeAdView
        when {
            nativeSize.equals("small", true) -> {
                ly.visibility = View.VISIBLE
                nativeAdView = (context as Activity).layoutInflater
                    .inflate(R.layout.banner_layout_nativead, null) as NativeAdView
                bindAdmobNativeSmall(ad, nativeAdView)
            }
            nativeSize.equals("medium", true) -> {
                ly.visibility = View.VISIBLE
                nativeAdView = (context as Activity).layoutInflater
                    .inflate(R.layout.medium_layout_video_item_nativead, null) as NativeAdView
                populateAdmobNativeView(ad, nativeAdView)
            }
            nativeSize.equals("large", true) -> {
                ly.visibility = View.VISIBLE
                nativeAdView = (context as Activity).layoutInflater
                    .inflate(R.layout.large_layout_nativead, null) as NativeAdView
                populateAdmobNativeView(ad, nativeAdView)
            }
            else -> { ly.visibility = View.GONE; return }
        }
        ly.removeAllViews(); ly.addView(nativeAdView)
        platformRecord.add("Admob")
    }

    // Banner loads
    fun loadAdmobSmartBanner(ly: ViewGroup?, index: Int, small: Boolean, bannerType: String) {
        // Loads one AdMob banner for smartBannerAdmobId when ads, AdMob and banners are on and the
        // id is set; otherwise ly is hidden if it is non-null. AdmobBannerSlotListener receives
        // the view together with ly, type, index and small, and owns what happens once the load
        // ends.
        if (adsEnabled == 1 && admobEnabled == 1 && bannerEnabled == 1) {
            if (smartBannerAdmobId.isNotEmpty()) {
                val adView = AdView(context)
                adView.setAdUnitId(smartBannerAdmobId)
                val loadAdRequest = AdRequest.Builder().build()
                // "smart_banner" gets the fixed 320x100 dp LARGE_BANNER. Every other type gets a
                // full-width anchored adaptive size.
                adView.setAdSize(if (bannerType.equals("smart_banner", true)) AdSize.LARGE_BANNER else getAdaptiveBannerSize())
                adView.loadAd(loadAdRequest)
                adView.setAdListener(AdmobBannerSlotListener(this, ly, adView, bannerType, index, small))
                return
            }
        }
        ly?.visibility = View.GONE
    }

    /**
     * Computes the screen width in dp (pixels divided by density) and asks AdMob for the anchored
     * adaptive banner of that width in the current orientation. context must be an Activity for
     * the windowManager cast.
     */
    fun getAdaptiveBannerSize(): AdSize {
        val defaultDisplay = (context as Activity).windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        defaultDisplay.getMetrics(outMetrics)
        val adWidth = (outMetrics.widthPixels / outMetrics.density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }

    /**
     * Facebook counterpart of loadAdmobSmartBanner: "smart_banner" uses the 90 dp height and every
     * other type uses 50 dp. The same three switches and a non-empty id are required, otherwise ly
     * is hidden.
     */
    fun loadFacebookBanner(ly: ViewGroup?, index: Int, small: Boolean, bannerType: String) {
        if (adsEnabled == 1 && facebookEnabled == 1 && bannerEnabled == 1) {
            if (smartBannerFbId.isNotEmpty()) {
                val adView: com.facebook.ads.AdView = if (bannerType.equals("smart_banner", ignoreCase = true)) {
                    com.facebook.ads.AdView(context, smartBannerFbId, com.facebook.ads.AdSize.BANNER_HEIGHT_90)
                } else {
                    com.facebook.ads.AdView(context, smartBannerFbId, com.facebook.ads.AdSize.BANNER_HEIGHT_50)
                }
                adView.loadAd(adView.buildLoadAdConfig().withAdListener(FbBannerListener(this, ly, index, small, bannerType, adView)).build())
                return
            }
        }
        ly?.visibility = View.GONE
    }

    /**
     * Issues total load calls on a single NativeBannerAd object, all with one shared listener that
     * receives total, small and large. The calls are skipped silently when any switch is off or
     * the id is empty.
     */
    fun preloadFacebookNativeBanner(total: Int, small: Boolean, large: Boolean) {
        if (adsEnabled == 1 && facebookEnabled == 1 && nativeEnabled == 1) {
            if (facebookNativeBannerId.isNotEmpty()) {
                val adView = NativeBannerAd(context, facebookNativeBannerId)
                val listener = FbNativeBannerListener(this, total, small, large, adView)
                for (i in 0 until total) {
                    adView.loadAd(adView.buildLoadAdConfig().withAdListener(listener).build())
                }
            }
        }
    }

    /**
     * Refills a banner cache for one platform and shows nothing itself. Standard banners are
     * capped at 2 cached views and smart banners at 1; for example, a standard cache of size 1
     * triggers one load and size 2 triggers none. A true small flag skips loading entirely.
     * Unknown names move on to the next queued platform.
     */
    fun loadBannerOfPlatform(platform: String, index: Int, ly: ViewGroup?, small: Boolean, bannerType: String) {
        if (platform == "Admob" && admobEnabled == 1) {
            if (if (bannerType.equals("smart_banner", true)) !small && admobSmartCache.size < 1 else !small && admobBannerCache.size < 2) {
                loadAdmobSmartBanner(ly, index, small, bannerType)
            }
        } else if (platform == "FacebookAudienceNetwork") {
            if (if (bannerType.equals("smart_banner", true)) !small && facebookSmartCache.size < 1 else !small && facebookBannerCache.size < 2) {
                loadFacebookBanner(ly, index, small, bannerType)
            }
        } else {
            showNextBannerPlatform(ly, index, small, bannerType)
        }
    }

    /**
     * Removes the head of nativePlatforms and continues with the new head. Unlike the show chains,
     * an empty queue ends here without hiding ly.
     */
    fun showNextNativePlatform(ly: ViewGroup?, type: Int, small: Boolean, large: Boolean) {
        if (nativePlatforms.size != 0) {
            nativePlatforms.removeAt(0)
            if (nativePlatforms.size != 0) showNativeOfPlatform(nativePlatforms[0], type, ly, small, large)
        }
    }

    /**
     * Removes the head of bannerPlatforms and tries the next one. When the queue runs out, ly is
     * hidden if it is non-null.
     */
    fun showNextBannerPlatform(ly: ViewGroup?, index: Int, small: Boolean, bannerType: String) {
        if (bannerPlatforms.size != 0) {
            bannerPlatforms.removeAt(0)
            if (bannerPlatforms.size != 0) {
                loadBannerOfPlatform(bannerPlatforms[0], index, ly, small, bannerType)
                return
            }
            if (ly == null) return
        } else if (ly == null) return
        ly.visibility = View.GONE
    }

    /**
     * Same pop-and-continue step for the smart-banner preload queue. It hides ly when nothing is
     * left.
     */
    fun preloadNextPlatformSmartBanner(ly: ViewGroup?, large: Boolean) {
        if (smartBannerPlatforms.size != 0) {
            smartBannerPlatforms.removeAt(0)
            if (smartBannerPlatforms.size != 0) {
                Log.e("AdsConfigManager--", "preloadNextPlatformSmartBanner: ${smartBannerPlatforms[0]}")
                preloadSmartBannerOfPlatform(smartBannerPlatforms[0], ly, large)
                return
            }
            if (ly == null) return
        } else if (ly == null) return
        ly.visibility = View.GONE
    }

    /**
     * Shows the non-cancelable "showing ad" dialog before an interstitial. Because it cannot be
     * cancelled, a back press cannot skip the wait.
     */
    fun showInterstitialWithDelay(listener: LoadingDialogListener) {
        // With the dialog disabled, onDialogDismiss runs immediately. Otherwise it runs after
        // interstitialDelay ms, which defaults to 0 and then only defers to the next message loop.
        if (interstitialDialogEnabled == 1) {
            val dialog = Dialog(context)
            val view: View = LayoutInflater.from(context).inflate(R.layout.showingad_dialog, null)
            // The window background is transparent, so only the inflated layout is visible.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(view)
            dialog.setCancelable(false)
            dialog.show()
            val tvDialogTitle = dialog.findViewById<TextView>(R.id.tvDialogMessage)
            if (interstitialTitle.isNotEmpty()) tvDialogTitle.text = interstitialTitle
            // The no-argument Handler binds to the calling thread's Looper, so this must run on a
            // Looper thread such as the main thread. The isShowing check skips dismissing a dialog
            // that is already gone, and the listener runs in both cases.
            Handler().postDelayed({ if (dialog.isShowing) dialog.dismiss(); listener.onDialogDismiss() }, interstitialDelay)
        } else listener.onDialogDismiss()
    }

    /**
     * Routes by this instance's bannerType: "banner" and "smart_banner" go to showBanner with the
     * banner ids, and "native" goes to showNativeBannerAd with the native ids. A null ly does
     * nothing unless smart banners are off.
     */
    fun showBannerByType(ly: ViewGroup?, bannerAdmobId: String, bannerFbId: String, nativeAdmobId: String, nativeFbId: String) {
        if (smartBannerEnabled == 0) { ly?.visibility = View.GONE; return }
        if (ly != null) {
            when {
                bannerType.equals("banner", true) -> showBanner(ly, bannerAdmobId, bannerFbId, bannerType)
                bannerType.equals("smart_banner", true) -> showBanner(ly, bannerAdmobId, bannerFbId, bannerType)
                bannerType.equals("native", true) -> showNativeBannerAd(ly, nativeAdmobId, nativeFbId)
                else -> ly.visibility = View.GONE
            }
        }
    }

    /**
     * Shows a banner through the shared queue, starting a new rotation each call. If ly's first
     * child is a TextView and bannerTitle is set, that label text is replaced first. small and
     * large both start as false.
     */
    fun showBanner(ly: ViewGroup?, adAdmobBanner: String, adFacebookBanner: String, bannerType: String) {
        if (adsEnabled == 0 || bannerEnabled == 0) { ly?.visibility = View.GONE; return }
        if (ly != null) {
            val childAt = ly.getChildAt(0)
            if (childAt is TextView) {
                if (bannerTitle.isNotEmpty()) childAt.text = bannerTitle
            }
        }
        smartBannerAdmobId = adAdmobBanner
        smartBannerFbId = adFacebookBanner
        interstitialPlatforms = nextPlatformList()
        if (interstitialPlatforms.size != 0) {
            showBannerOfPlatform(interstitialPlatforms[0], ly, false, false, bannerType)
        }
    }

    /**
     * Shows a banner from one platform and records it in currentPlatform. In cache mode AdMob
     * loads directly into ly when the matching cache is empty, while Facebook moves on to the next
     * platform instead. When a cached view is used, loadBanner refills the cache. A missing id or
     * disabled platform goes to showBannerFallback.
     */
    fun showBannerOfPlatform(platform: String, ly: ViewGroup?, small: Boolean, large: Boolean, bannerType: String) {
        currentPlatform = platform
        when {
            platform == "Admob" && admobEnabled == 1 -> {
                if (smartBannerAdmobId.isEmpty() || admobEnabled == 0) { showBannerFallback(ly, bannerType, small, large); return }
                if (bannerMode == 1) {
                    if (bannerType.equals("smart_banner", true)) {
                        if (admobSmartCache.size == 0) { loadAdmobSmartBanner(ly, 1, large, bannerType); return }
                        val av = admobSmartCache[0]; admobSmartCache.removeAt(0)
                        if (ly != null) { ly.removeAllViews(); ly.addView(av); platformRecord.add("Admob") }
                    } else {
                        if (admobBannerCache.size == 0) { loadAdmobSmartBanner(ly, 1, large, bannerType); return }
                        val av = admobBannerCache[0]; admobBannerCache.removeAt(0)
                        if (ly != null) { ly.removeAllViews(); ly.addView(av); platformRecord.add("Admob") }
                    }
                    // loadBanner receives large as its flag, and a true value there skips the
                    // refill load in loadBannerOfPlatform.
                    loadBanner(smartBannerAdmobId, smartBannerFbId, large, bannerType)
                } else {
                    // Fresh-request mode needs a non-null ly because of the !! below.
                    // AdmobViewListener decides what happens once the load ends.
                    val adView = AdView(context)
                    adView.setAdUnitId(smartBannerAdmobId)
                    ly!!.visibility = View.VISIBLE
                    val adRequest = AdRequest.Builder().build()
                    val size = if (bannerType.equals("smart_banner", true)) AdSize.LARGE_BANNER else getAdaptiveBannerSize()
                    adView.setAdSize(size)
                    adView.loadAd(adRequest)
                    adView.setAdListener(AdmobViewListener(this, ly, adView, small, large, bannerType))
                }
            }
            platform == "FacebookAudienceNetwork" && facebookEnabled == 1 -> {
                if (smartBannerFbId.isEmpty() || facebookEnabled == 0) { showBannerFallback(ly, bannerType, small, large); return }
                if (bannerMode == 1) {
                    if (bannerType.equals("smart_banner", true)) {
                        if (facebookSmartCache.size != 0) {
                            val av = facebookSmartCache[0]; facebookSmartCache.removeAt(0)
                            if (ly != null) { ly.removeAllViews(); ly.addView(av); platformRecord.add("FB") }
                            loadBanner(smartBannerAdmobId, smartBannerFbId, large, bannerType); return
                        }
                    } else {
                        if (facebookBannerCache.size != 0) {
                            val av = facebookBannerCache[0]; facebookBannerCache.removeAt(0)
                            if (ly != null) { ly.removeAllViews(); ly.addView(av); platformRecord.add("FB") }
                            loadBanner(smartBannerAdmobId, smartBannerFbId, large, bannerType); return
                        }
                    }
                    showBannerFallback(ly, bannerType, small, large)
                    return
                }
                // fresh request for FB
                val fbAdView = if (bannerType.equals("smart_banner", true)) {
                    com.facebook.ads.AdView(context, smartBannerFbId, com.facebook.ads.AdSize.BANNER_HEIGHT_90)
                } else {
                    com.facebook.ads.AdView(context, smartBannerFbId, com.facebook.ads.AdSize.BANNER_HEIGHT_50)
                }
                fbAdView.loadAd(fbAdView.buildLoadAdConfig().withAdListener(FbViewListener(this, ly, small, large, bannerType, fbAdView)).build())
            }
            else -> {
                // The game fallback always uses the banner-sized card, whatever bannerType is.
                if (gameAdsEnabled == 1 && adsEnabled == 1 && gameDataList.size != 0) {
                    showGameBanner(ly!!)
                } else {
                    showBannerFallback(ly, bannerType, small, large)
                }
            }
        }
    }

    /**
     * Works like showNativeAd, except that non-small AdMob ads bind through bindAdmobNativeBanner
     * and misses continue through showNextNativeOfPlatform. Fresh loads use listeners built with
     * mode 0.
     */
    fun showNativeAdOfPlatform(ly: ViewGroup?, p: String, small: Boolean, large: Boolean) {
        currentPlatform = p
        when {
            p == "Admob" && admobEnabled == 1 -> {
                if (admobNativeId2.isEmpty() || admobEnabled == 0) { showNextNativeOfPlatform(ly, small, large); return }
                if (nativeMode == 1) {
                    if (admobNativeCache.size == 0) loadAdmobNative(ly, 1, small, large)
                    else {
                        val na = admobNativeCache[0]; admobNativeCache.removeAt(0)
                        if (small) bindAdmobNativeSmall(na, ly!!) else bindAdmobNativeBanner(na, ly!!)
                        preloadNativeNext(small, admobNativeId2, facebookNativeId, large)
                    }
                } else {
                    val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
                    val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
                    AdLoader.Builder(context, admobNativeId2)
                        .withNativeAdOptions(adOptions)
                        .forNativeAd(ConditionalNativeAdLoader(ly, this, small))
                        .withAdListener(AdFailureListener(0))
                        .withAdListener(RetryAdListener(0, ly, this, small, large))
                        .build().loadAd(AdRequest.Builder().build())
                }
            }
            p == "FacebookAudienceNetwork" && facebookEnabled == 1 -> {
                if (small) showFacebookNativeBanner(ly, small, large) else showFacebookNative(ly, small, large)
            }
            else -> {
                if (adsEnabled == 1 && gameAdsEnabled == 1 && gameDataList.size != 0) {
                    if (small) showGameBanner(ly!!) else showGameTemplate(ly!!)
                } else showNextNativeOfPlatform(ly, small, large)
            }
        }
    }

    /**
     * Removes the head of the shared queue and retries showNativeAdOfPlatform. showFacebookNative
     * and showFacebookNativeBanner also fall back here, so a Facebook miss reached from
     * showNativeAd or showNativeAdWithFallback continues in this chain. An exhausted queue hides
     * ly if it is non-null.
     */
    fun showNextNativeOfPlatform(ly: ViewGroup?, small: Boolean, large: Boolean) {
        if (interstitialPlatforms.size != 0) {
            interstitialPlatforms.removeAt(0)
            if (interstitialPlatforms.size != 0) {
                showNativeAdOfPlatform(ly, interstitialPlatforms[0], small, large)
                return
            }
            if (ly == null) return
        } else if (ly == null) return
        ly.visibility = View.GONE
    }

    /**
     * Works like showNativeAd, except that non-small AdMob ads bind through bindAdmobNativeLarge
     * and misses go through showNextAdPlatform. Fresh loads use listeners built with mode 1.
     */
    fun showNativeAdWithFallback(ly: ViewGroup?, p: String, small: Boolean, large: Boolean) {
        currentPlatform = p
        when {
            p == "Admob" && admobEnabled == 1 -> {
                if (admobNativeId2.isEmpty() || admobEnabled == 0) { showNextAdPlatform(ly, small, large); return }
                if (nativeMode == 1) {
                    if (admobNativeCache.size == 0) loadAdmobNative(ly, 1, small, large)
                    else {
                        val na = admobNativeCache[0]; admobNativeCache.removeAt(0)
                        if (small) bindAdmobNativeSmall(na, ly!!) else bindAdmobNativeLarge(na, ly!!)
                        preloadNativeNext(small, admobNativeId2, facebookNativeId, large)
                    }
                } else {
                    val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
                    val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
                    AdLoader.Builder(context, admobNativeId2)
                        .withNativeAdOptions(adOptions)
                        .forNativeAd(NativeAdLoader(ly, this, small))
                        .withAdListener(AdFailureListener(1))
                        .withAdListener(RetryAdListener(1, ly, this, small, large))
                        .build().loadAd(AdRequest.Builder().build())
                }
            }
            p == "FacebookAudienceNetwork" && facebookEnabled == 1 -> {
                if (small) showFacebookNativeBanner(ly, small, large) else showFacebookNative(ly, small, large)
            }
            else -> {
                if (adsEnabled == 1 && gameAdsEnabled == 1 && gameDataList.size != 0) {
                    if (small) showGameBanner(ly!!) else showGameTemplate(ly!!)
                } else showNextAdPlatform(ly, small, large)
            }
        }
    }

    /**
     * Removes the head of the shared queue and retries showNativeAdWithFallback. An exhausted
     * queue hides ly if it is non-null.
     */
    fun showNextAdPlatform(ly: ViewGroup?, small: Boolean, large: Boolean) {
        if (interstitialPlatforms.size != 0) {
            interstitialPlatforms.removeAt(0)
            if (interstitialPlatforms.size != 0) {
                showNativeAdWithFallback(ly, interstitialPlatforms[0], small, large)
                return
            }
            if (ly == null) return
        } else if (ly == null) return
        ly.visibility = View.GONE
    }

    /**
     * Refills the medium-rectangle cache of one platform, up to 2 views, and loads nothing when
     * large is true. For example, cache size 1 with large false loads one more. Unknown or
     * disabled platforms move on through preloadNextPlatformSmartBanner.
     */
    fun preloadSmartBannerOfPlatform(platform: String, ly: ViewGroup?, large: Boolean) {
        Log.e("AdsConfigManager--", "preloadSmartBannerOfSpecificPlatform: $platform")
        if (platform == "Admob" && admobEnabled == 1) {
            if (!large && admobMediumCache.size < 2) loadAdmobMediumBanner(ly, large)
        } else if (platform == "FacebookAudienceNetwork" && facebookEnabled == 1) {
            if (!large && facebookMediumCache.size < 2) {
                if (adsEnabled == 1 && facebookEnabled == 1 && bannerEnabled == 1 && smartBannerFbId.isNotEmpty()) {
                    // RECTANGLE_HEIGHT_250 is Facebook's 300x250 size, the same size as AdMob's
                    // MEDIUM_RECTANGLE used for this cache.
                    val adView = com.facebook.ads.AdView(context, smartBannerFbId, com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250)
                    Log.e("AdsConfigManager--", "FbAds preloadFBSmartBannerAd: Loading Start")
                    adView.loadAd(adView.buildLoadAdConfig().withAdListener(FbSmartBannerListener(this, ly, large, adView)).build())
                    return
                }
                ly?.visibility = View.GONE
            }
        } else {
            preloadNextPlatformSmartBanner(ly, large)
        }
    }

    /**
     * Stores both ids, rotates from ++smartBannerIndex and starts a preload with a null container,
     * so it only fills caches and never shows anything. It returns early when ads or smart banners
     * are off.
     */
    fun preloadSmartBanner(admobId: String, fbId: String, large: Boolean) {
        if (adsEnabled == 0 || smartBannerEnabled == 0) return
        smartBannerAdmobId = admobId
        smartBannerFbId = fbId
        smartBannerPlatforms = buildPlatformList(++smartBannerIndex)
        Log.e("AdsConfigManager--", "preloadSmartBannerAd: ${Gson().toJson(smartBannerPlatforms)}")
        if (smartBannerPlatforms.size != 0) preloadSmartBannerOfPlatform(smartBannerPlatforms[0], null, large)
    }

    /**
     * Shows a medium rectangle from one platform through the shared queue; unlike the other show
     * methods it does not set currentPlatform. In cache mode with a null ly, the cached view is
     * added back at the end of its list, and the refill runs either way.
     */
    fun showSmartBannerOfPlatform(platform: String, ly: ViewGroup?, small: Boolean, large: Boolean) {
        when {
            platform == "Admob" && admobEnabled == 1 -> {
                if (smartBannerAdmobId.isEmpty() || admobEnabled == 0) { showNextSmartBanner(ly, small, large); return }
                if (bannerMode == 1) {
                    if (admobMediumCache.size == 0) loadAdmobMediumBanner(ly, large)
                    else {
                        val av = admobMediumCache[0]; admobMediumCache.removeAt(0)
                        if (ly != null) { ly.removeAllViews(); ly.addView(av); platformRecord.add("Admob") }
                        else admobMediumCache.add(av)
                        preloadSmartBanner(smartBannerAdmobId, smartBannerFbId, large)
                    }
                } else {
                    val adView = AdView(context)
                    adView.setAdUnitId(smartBannerAdmobId)
                    ly!!.visibility = View.VISIBLE
                    val adRequest = AdRequest.Builder().build()
                    // MEDIUM_RECTANGLE is the fixed 300x250 dp size. Fresh mode needs a non-null
                    // ly because of the !! above.
                    adView.setAdSize(AdSize.MEDIUM_RECTANGLE)
                    adView.loadAd(adRequest)
                    adView.setAdListener(AdmobMediumBannerListener(this, ly, adView, small, large))
                }
            }
            platform == "FacebookAudienceNetwork" && facebookEnabled == 1 -> {
                if (smartBannerFbId.isEmpty() || facebookEnabled == 0) { showNextSmartBanner(ly, small, large); return }
                // Outside cache mode Facebook always requests a fresh rectangle. In cache mode an
                // empty cache moves on to the next platform without loading.
                if (bannerMode != 1) {
                    val fbAdView = com.facebook.ads.AdView(context, smartBannerFbId, com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250)
                    ly!!.visibility = View.VISIBLE
                    Log.e("AdsConfigManager--", "FbAds showFacebookSmartBanner:  FB Smarrt banner load Start")
                    fbAdView.loadAd(fbAdView.buildLoadAdConfig().withAdListener(FbMediumBannerListener(this, ly, small, large, fbAdView)).build())
                    return
                }
                if (facebookMediumCache.size != 0) {
                    val av = facebookMediumCache[0]; facebookMediumCache.removeAt(0)
                    if (ly != null) { ly.removeAllViews(); ly.addView(av); platformRecord.add("FB") }
                    else facebookMediumCache.add(av)
                    preloadSmartBanner(smartBannerAdmobId, smartBannerFbId, large)
                    return
                }
                showNextSmartBanner(ly, small, large)
            }
            else -> {
                // The game fallback here uses the native-sized card, because the slot is
                // rectangle-sized.
                if (gameAdsEnabled == 1 && adsEnabled == 1 && gameDataList.size != 0) {
                    showGameTemplate(ly!!)
                } else showNextSmartBanner(ly, small, large)
            }
        }
    }

    /**
     * Removes the head of the shared queue and retries showSmartBannerOfPlatform, hiding ly once
     * nothing is left.
     */
    fun showNextSmartBanner(ly: ViewGroup?, small: Boolean, large: Boolean) {
        if (interstitialPlatforms.size != 0) {
            interstitialPlatforms.removeAt(0)
            if (interstitialPlatforms.size != 0) {
                showSmartBannerOfPlatform(interstitialPlatforms[0], ly, small, large)
                return
            }
            if (ly == null) return
        } else if (ly == null) return
        ly.visibility = View.GONE
    }

    /**
     * Loads one AdMob medium rectangle. AdmobBannerLoadListener receives ly and large and decides
     * between showing and caching. When a switch is off or the id is empty, ly is hidden if it is
     * non-null.
     */
    fun loadAdmobMediumBanner(ly: ViewGroup?, large: Boolean) {
        if (adsEnabled == 1 && admobEnabled == 1 && bannerEnabled == 1) {
            if (smartBannerAdmobId.isNotEmpty()) {
                val adView = AdView(context)
                adView.setAdUnitId(smartBannerAdmobId)
                val loadAdRequest = AdRequest.Builder().build()
                adView.setAdSize(AdSize.MEDIUM_RECTANGLE)
                adView.loadAd(loadAdRequest)
                adView.setAdListener(AdmobBannerLoadListener(this, ly, adView, large))
                return
            }
        }
        ly?.visibility = View.GONE
    }

    /**
     * Entry point keyed by a type string. An adType of "0" or ads switched off hide ly. A null
     * adType passes the first check but matches neither branch, so it is hidden too.
     * "smart_banner" starts the medium-rectangle chain and "native" starts showNativeAd, both with
     * large set to true.
     */
    fun showAdByType(ly: ViewGroup?, adType: String?, nativeAdmobId: String, nativeFbId: String, bannerFbId: String, bannerAdmobId: String) {
        if (adsEnabled != 0 && (adType == null || !adType.equals("0", ignoreCase = true))) {
            when {
                adType != null && adType.equals("smart_banner", ignoreCase = true) -> {
                    if (adsEnabled != 0 && bannerEnabled != 0) {
                        if (ly != null) {
                            val childAt = ly.getChildAt(0)
                            if (childAt is TextView) {
                                if (bannerTitle.isNotEmpty()) childAt.text = bannerTitle
                            }
                        }
                        smartBannerAdmobId = bannerAdmobId
                        smartBannerFbId = bannerFbId
                        interstitialPlatforms = nextPlatformList()
                        if (interstitialPlatforms.size != 0) {
                            showSmartBannerOfPlatform(interstitialPlatforms[0], ly, false, true)
                        }
                    } else ly?.visibility = View.GONE
                }
                adType != null && adType.equals("native", ignoreCase = true) -> {
                    // Logs the networks bound so far as a JSON array, for example ["Admob","FB"].
                    if (platformRecord.size != 0) Log.e("AdsConfigManager--", "adsPlatformRecord: ${Gson().toJson(platformRecord)}")
                    if (adsEnabled != 0 && nativeEnabled != 0) {
                        if (ly != null) {
                            val childAt = ly.getChildAt(0)
                            if (childAt is TextView) {
                                if (bannerTitle.isNotEmpty()) {
                                    childAt.text = bannerTitle
                                    if (nativeSize.equals("small", ignoreCase = true)) {
                                        // Full width. Heights are raw pixels: 250 for
                                        // small and 650 for large, while other sizes keep their
                                        // params.
                                        childAt.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 250)
                                    } else if (nativeSize.equals("large", ignoreCase = true)) {
                                        childAt.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 650)
                                    }
                                }
                            }
                        }
                        admobNativeId2 = nativeAdmobId
                        facebookNativeId = nativeFbId
                        interstitialPlatforms = nextPlatformList()
                        if (interstitialPlatforms.size != 0) {
                            showNativeAd(ly, interstitialPlatforms[0], false, true)
                        }
                    } else ly?.visibility = View.GONE
                }
                else -> ly?.visibility = View.GONE
            }
            return
        }
        ly?.visibility = View.GONE
    }

    /**
     * Same as the "native" branch of showAdByType, but it shows through showNativeAdOfPlatform
     * with both small and large false.
     */
    fun showNativeWithRecord(ly: ViewGroup?, adAdmobNative: String, adFacebookNative: String) {
        if (platformRecord.size != 0) Log.e("AdsConfigManager--", "adsPlatformRecord: ${Gson().toJson(platformRecord)}")
        if (adsEnabled != 0 && nativeEnabled != 0) {
            if (ly != null) {
                val childAt = ly.getChildAt(0)
                if (childAt is TextView) {
                    if (bannerTitle.isNotEmpty()) {
                        childAt.text = bannerTitle
                        if (nativeSize.equals("small", ignoreCase = true)) childAt.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 250)
                        else if (nativeSize.equals("large", ignoreCase = true)) childAt.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 650)
                    }
                }
            }
            admobNativeId2 = adAdmobNative
            facebookNativeId = adFacebookNative
            interstitialPlatforms = nextPlatformList()
            if (interstitialPlatforms.size != 0) {
                showNativeAdOfPlatform(ly, interstitialPlatforms[0], false, false)
            }
        } else ly?.visibility = View.GONE
    }

    /**
     * Native-banner entry point: the Facebook id goes into facebookNativeBannerId, and small is
     * true. As a result AdMob binds the small layout, and Facebook takes the native-banner path.
     */
    fun showNativeBannerAd(ly: ViewGroup?, admobNative: String, fbNative: String) {
        if (adsEnabled == 0 || nativeEnabled == 0) { ly?.visibility = View.GONE; return }
        if (ly != null) {
            val childAt = ly.getChildAt(0)
            if (childAt is TextView) {
                if (bannerTitle.isNotEmpty()) childAt.text = bannerTitle
            }
        }
        admobNativeId2 = admobNative
        facebookNativeBannerId = fbNative
        interstitialPlatforms = nextPlatformList()
        if (interstitialPlatforms.size != 0) {
            showNativeAdOfPlatform(ly, interstitialPlatforms[0], true, false)
        }
    }

    /**
     * Refills the native caches: it stores both ids, rotates from ++nativeIndex and calls the head
     * platform with a null ly and a count of 1. Because nativeIndex starts at -1, the first refill
     * rotates from 0 and the next from 1.
     */
    fun preloadNativeNext(small: Boolean, admobNativeID: String, facebookNativeID: String, large: Boolean) {
        if (adsEnabled == 0 || nativeEnabled == 0) return
        admobNativeId2 = admobNativeID
        facebookNativeId = facebookNativeID
        nativePlatforms = buildPlatformList(++nativeIndex)
        if (nativePlatforms.size != 0) {
            showNativeOfPlatform(nativePlatforms[0], 1, null, small, large)
        }
    }

    /**
     * Facebook native-banner show. In cache mode an empty cache moves on to the next platform;
     * otherwise it binds the oldest ad and requests exactly one replacement. Outside cache mode it
     * always loads a fresh ad through FbNativeShowListener with mode 0.
     */
    fun showFacebookNativeBanner(ly: ViewGroup?, small: Boolean, large: Boolean) {
        if (facebookNativeBannerId.isEmpty() || facebookEnabled == 0) {
            showNextNativeOfPlatform(ly, small, large); return
        }
        if (nativeMode == 1) {
            if (facebookNativeBannerCache.size == 0) {
                showNextNativeOfPlatform(ly, small, large)
            } else {
                val ad = facebookNativeBannerCache[0]
                facebookNativeBannerCache.removeAt(0)
                // A cached bind requires a non-null ly.
                bindFacebookNativeBanner(ad, ly!!)
                preloadFacebookNativeBanner(1, small, large)
            }
        } else {
            val nativeAd: NativeAdBase = NativeBannerAd(context, facebookNativeBannerId)
            val listener = FbNativeShowListener(this, ly, small, large, nativeAd, 0)
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(listener).build())
        }
    }

    /**
     * Facebook full-native show. A cached bind is followed by preloadNativeNext, which starts a
     * new rotation, so the refill may go to AdMob instead of Facebook.
     */
    fun showFacebookNative(ly: ViewGroup?, small: Boolean, large: Boolean) {
        if (facebookNativeId.isEmpty() || facebookEnabled == 0) {
            showNextNativeOfPlatform(ly, small, large); return
        }
        if (nativeMode == 1) {
            if (facebookNativeCache.size == 0) {
                showNextNativeOfPlatform(ly, small, large)
            } else {
                val ad = facebookNativeCache[0]
                facebookNativeCache.removeAt(0)
                bindFacebookNativeAd(ad, ly!!)
                preloadNativeNext(small, admobNativeId2, facebookNativeId, large)
            }
        } else {
            val nativeAd: NativeAdBase = com.facebook.ads.NativeAd(context, facebookNativeId)
            val listener = FbNativeShowListener(this, ly, small, large, nativeAd, 1)
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(listener).build())
        }
    }

    /**
     * Removes the head if the queue is non-empty, then retries showBannerOfPlatform with the new
     * head. When nothing is left, ly is hidden.
     */
    fun showBannerFallback(ly: ViewGroup?, bannerType: String, small: Boolean, large: Boolean) {
        if (interstitialPlatforms.size != 0) interstitialPlatforms.removeAt(0)
        if (interstitialPlatforms.size != 0) {
            showBannerOfPlatform(interstitialPlatforms[0], ly, small, large, bannerType)
        } else {
            ly?.visibility = View.GONE
        }
    }

    /**
     * Dispatches one interstitial request for platform p, compared case-insensitively, according
     * to interstitialMode ("0", "appopen" or "qureka"). With interstitialPreload 0 a fresh ad is
     * loaded behind a dialog; otherwise the held ad is shown after showInterstitialWithDelay. A
     * path that starts nothing ends at notifyInterstitialClosed, for example when preloading is on
     * but no ad is held.
     */
    fun showInterstitialAd(context: Context, p: String) {
        Log.e("AdsConfigManager--", "Test 1 showInterstitialAd: ")
        // The companion constant, fixed at 2.
        val frequency = interstitialFrequency
        if (p.equals("Admob", true) && admobEnabled == 1) {
            Log.e("AdsConfigManager--", "Test Enters admob howInterstitialAd: ")
            if (interstitialMode.equals("0", true)) {
                // When interstitialPreload is 0, a fresh interstitial is loaded behind the
                // progress dialog. When it is non-zero, the already held interstitialAd is shown
                // instead. If neither applies, the request falls through to the final close.
                if (interstitialPreload == 0) {
                    loadAdmobInterstitial(context, admobInterstitialId)
                    return
                }
                if (interstitialAd != null) {
                    showInterstitialWithDelay(AdAfterDialogListener(this, 2))
                    return
                }
            } else if (interstitialMode.equals("appopen", true)) {
                // appOpenIndex starts at -1. The first request gives count 0, and 0 % 2 = 0, so it
                // takes the interstitial path. The next gives 1 and goes to the dialog path with
                // mode 1; then 2 returns to the interstitial path.
                val count = ++appOpenIndex
                // Only every n-th request goes through the interstitial itself
                if ((if (frequency != 0) count % frequency else 0) != 0) {
                    showInterstitialWithDelay(AdAfterDialogListener(this, 1))
                    return
                }
                if (interstitialPreload == 0) {
                    loadAdmobInterstitial(context, admobInterstitialId)
                    return
                }
                if (interstitialAd != null) {
                    showInterstitialWithDelay(AdAfterDialogListener(this, 2))
                    return
                }
            } else {
                // Any mode other than the three named ones completes the callback at once without
                // showing anything.
                if (!interstitialMode.equals("qureka", true)) { notifyInterstitialClosed(); return }
                val count = ++appOpenIndex
                // With an odd count and a non-empty qurekaUrl, the callback completes first and
                // then the URL opens. Even counts, or an empty URL, fall through to the
                // interstitial path.
                if ((if (frequency != 0) count % frequency else 0) != 0 && qurekaUrl.isNotEmpty()) {
                    notifyInterstitialClosed()
                    val url = qurekaUrl
                    if (url.isEmpty()) return
                    openCustomTab(context, url)
                    return
                }
                if (interstitialPreload == 0) {
                    loadAdmobInterstitial(context, admobInterstitialId)
                    return
                }
                if (interstitialAd != null) {
                    showInterstitialWithDelay(AdAfterDialogListener(this, 2))
                    return
                }
            }
        } else if (p.equals("FacebookAudienceNetwork", true) && facebookEnabled == 1) {
            // For Facebook, modes "0" and "appopen" share the else branch below, which has no
            // frequency step. Any other mode except "qureka" completes at once.
            if (!interstitialMode.equals("0", true) && !interstitialMode.equals("appopen", true)) {
                if (!interstitialMode.equals("qureka", true)) {
                    notifyInterstitialClosed()
                    Log.e("AdsConfigManager--", "Test Facebook callback showInterstitialAd: ")
                    return
                }
                val count = ++appOpenIndex
                if ((if (frequency != 0) count % frequency else 0) != 0 && qurekaUrl.isNotEmpty()) {
                    notifyInterstitialClosed()
                    val url = qurekaUrl
                    if (url.isEmpty()) return
                    openCustomTab(context, url)
                    return
                }
                if (interstitialPreload == 0) {
                    loadFacebookInterstitial(context, facebookInterstitialId)
                    return
                }
                if (facebookInterstitialAd != null) {
                    showInterstitialWithDelay(AdAfterDialogListener(this, 0))
                    return
                }
            } else {
                Log.e("AdsConfigManager--", "Test Facebook showInterstitialAd  : $interstitialMode")
                if (interstitialPreload == 0) {
                    loadFacebookInterstitial(context, facebookInterstitialId)
                    return
                }
                Log.e("AdsConfigManager--", "showInterstitialAd: $facebookInterstitialAd")
                if (facebookInterstitialAd != null) {
                    showInterstitialWithDelay(AdAfterDialogListener(this, 0))
                    return
                }
                Log.e("AdsConfigManager--", "Test Facebook onDialogDismiss: ")
            }
        } else if (adsEnabled == 1 && gameAdsEnabled == 1) {
            if (interstitialMode.equals("0", true)) {
                if (gameDataList.size != 0) {
                    showGameInterstitialCustom(context)
                    return
                }
            } else if (interstitialMode.equals("appopen", true)) {
                val count = ++appOpenIndex
                if ((if (frequency != 0) count % frequency else 0) != 0) {
                    showInterstitialWithDelay(AdAfterDialogListener(this, 1))
                    return
                }
                if (gameDataList.size != 0) {
                    showGameInterstitialCustom(context)
                    return
                }
            } else if (interstitialMode.equals("qureka", true)) {
                val count = ++appOpenIndex
                if ((if (frequency != 0) count % frequency else 0) != 0 && qurekaUrl.isNotEmpty()) {
                    notifyInterstitialClosed()
                    val url = qurekaUrl
                    if (url.isEmpty()) return
                    openCustomTab(context, url)
                    return
                }
                if (gameDataList.size != 0) {
                    showGameInterstitialCustom(context)
                    return
                }
            }
        } else {
            Log.e("AdsConfigManager--", "Test End callback showInterstitialAd: ")
        }
        // Shared fallback for every branch that started nothing.
        notifyInterstitialClosed()
    }

    /**
     * Shows a full-screen, non-cancelable game interstitial built from a random entry. Its link
     * goes to AdDialogDismissListener together with context when the dialog is dismissed. With an
     * empty gameDataList the dialog still appears, with no images and an empty link.
     */
    fun showGameInterstitialCustom(context: Context) {
        // Reset before every show; it is only ever reset here.
        openSearchOnPlayStore = false
        val dialog = Dialog(context, android.R.style.Theme_Light)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_interstitial_game_one)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        var imgURL = ""
        val item = if (gameDataList.size != 0) {
            val temp = gameDataList[randomIndex(gameDataList.size - 1)]
            imgURL = temp.link
            temp
        } else null
        val img = dialog.findViewById<ImageView>(R.id.aigo_img_Interstitial)
        val imgClose = dialog.findViewById<ImageView>(R.id.aigo_img_Close)
        val imgLoader = dialog.findViewById<ImageView>(R.id.aigo_img_loader)
        val imgBgBlur = dialog.findViewById<ImageView>(R.id.aigo_img_Background)
        // Images load only for a live Activity; context must be an Activity here or the cast
        // throws.
        if (item != null && !(context as Activity).isFinishing) {
            Glide.getRetriever(context).get(context).load(R.drawable.ads_anim_loader).into(imgLoader)
            // interstitialUrl is requested twice, once for the background image and once for the
            // main image. Only the main request gets the ImageViewHider around the loader image.
            val requestManager: RequestManager = Glide.getRetriever(context).get(context)
            val imageUrl = item.interstitialUrl
            val request: BaseRequestOptions = requestManager.load(imageUrl)
            val diskCacheStrategy: d3.o_2 = d3.p_2.a
            val cachedRequest: BaseRequestOptions = request.diskCacheStrategy(diskCacheStrategy) as RequestBuilder
            val priority = Priority.IMMEDIATE
            ((cachedRequest.priority(priority) as RequestBuilder).transform(MultiTransformation(a7.a_2()), true) as RequestBuilder).into(imgBgBlur)
            (((Glide.getRetriever(context).get(context).load(imageUrl).priority(priority) as RequestBuilder)
                .diskCacheStrategy(diskCacheStrategy) as RequestBuilder).transform(MultiTransformation(a7.b_2()), true) as RequestBuilder)
                .listener(ImageViewHider(imgLoader, 1)).into(img)
            Log.e("Ads", "displayInterstitialGameCust1: $imageUrl")
        }
        // The close button and the main image each get a DialogDismissClick for this dialog, with
        // different modes.
        imgClose.setOnClickListener(DialogDismissClick(dialog, 3))
        val slideDown = AnimationUtils.loadAnimation(context, R.anim.slide_down)
        val slideUp = AnimationUtils.loadAnimation(context, R.anim.slide_up)
        slideDown.setAnimationListener(NoOpAnimationListener(0))
        slideUp.setAnimationListener(NoOpAnimationListener(1))
        // The main image plays slide_up once when the dialog opens.
        img.startAnimation(slideUp)
        img.setOnClickListener(DialogDismissClick(dialog, 4))
        // The dismiss listener gets this, the chosen link and the context to act on once the
        // dialog closes.
        dialog.setOnDismissListener(AdDialogDismissListener(this, imgURL, context))
    }

    /**
     * The callback is read into a local and the field cleared right after it runs, so a second
     * call does nothing until showInterstitial registers a new callback.
     */
    fun notifyInterstitialClosed() {
        val callback = interstitialCallback
        if (callback != null) {
            callback.onComplete()
            interstitialCallback = null
        }
    }

    /**
     * Shows the non-cancelable waiting dialog first, then loads the AdMob interstitial.
     * InterstitialDialogLoadCallback receives the dialog and the context, so what happens after
     * the load, including closing the dialog, is up to it.
     */
    fun loadAdmobInterstitial(context: Context, interstitialId: String) {
        val dialog = Dialog(context)
        val view: View = LayoutInflater.from(context).inflate(R.layout.showingad_dialog, null)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
        val tvDialogTitle = dialog.findViewById<TextView>(R.id.tvDialogMessage)
        if (interstitialTitle.isNotEmpty()) tvDialogTitle.text = interstitialTitle
        InterstitialAd.load(
            context,
            interstitialId,
            AdRequest.Builder().build(),
            InterstitialDialogLoadCallback(this, dialog, context)
        )
    }

    /**
     * Does nothing while a Facebook interstitial is already held. The field is set before loading,
     * so a second call made during the load returns early instead of starting another request.
     */
    fun preloadFacebookInterstitial(activity: Activity, interstitialId: String) {
        if (facebookInterstitialAd != null) return
        val ad = com.facebook.ads.InterstitialAd(activity, interstitialId)
        facebookInterstitialAd = ad
        val adListener = FbInterstitialListener(this, 0)
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(adListener).build())
    }

    /**
     * Same waiting dialog as loadAdmobInterstitial. The new Facebook ad replaces any held one in
     * the shared field before loading, and FbInterstitialDialogListener receives the dialog.
     */
    fun loadFacebookInterstitial(context: Context, interstitialId: String) {
        val dialog = Dialog(context)
        val view: View = LayoutInflater.from(context).inflate(R.layout.showingad_dialog, null)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
        val tvDialogTitle = dialog.findViewById<TextView>(R.id.tvDialogMessage)
        if (interstitialTitle.isNotEmpty()) tvDialogTitle.text = interstitialTitle
        val ad = com.facebook.ads.InterstitialAd(context, interstitialId)
        facebookInterstitialAd = ad
        val adListener = FbInterstitialDialogListener(this, dialog)
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(adListener).build())
    }

    /**
     * Each call advances the shared platformIndex. Starting from -1, the first list rotates from
     * 0, the next from 1, and so on.
     */
    fun nextPlatformList(): ArrayList<String> = buildPlatformList(++platformIndex)

    // Mode 1 puts the platform picked by the rotation index first, followed by the default order; the list is then doubled
    fun buildPlatformList(startIndex: Int): ArrayList<String> {
        // An unrecognised platformMode, or an empty list for the chosen mode, returns an empty
        // list, and show chains then do nothing.
        val platformList = ArrayList<String>()
        // Example: platformsCsv "Admob,FacebookAudienceNetwork" gives [Admob,
        // FacebookAudienceNetwork, Admob, FacebookAudienceNetwork], so each platform gets two
        // attempts in order.
        if (platformMode == 0 && platformsCsv.isNotEmpty()) {
            val split = platformsCsv.split(",".toRegex()).dropLastWhile { it.isEmpty() }
            platformList.addAll(split)
            platformList.addAll(split)
        } else if (platformMode == 1 && platformsCsvAlt.isNotEmpty()) {
            val split = platformsCsvAlt.split(",".toRegex()).dropLastWhile { it.isEmpty() }
            // Picks platformsCsvAlt[startIndex % size], but only from the first eleven entries; a
            // remainder above 10 adds nothing and leaves the result empty. Example: three entries
            // with startIndex 4 give 4 % 3 = 1, the second entry.
            for (i in 0..10) if (startIndex % split.size == i) platformList.add(split[i])
            val split1 = platformsCsv.split(",".toRegex()).dropLastWhile { it.isEmpty() }
            // Appends the default order, skipping only entries equal to the chosen head. Example:
            // head Admob and platformsCsv "Admob,FacebookAudienceNetwork" give [Admob,
            // FacebookAudienceNetwork].
            for (i in split1.indices) if (platformList.size != 0 && platformList[0] != split1[i]) platformList.add(split1[i])
            // ArrayList.addAll copies its argument to an array before adding, so adding the list
            // to itself doubles it, for example giving [Admob, FacebookAudienceNetwork, Admob,
            // FacebookAudienceNetwork].
            platformList.addAll(platformList)
        }
        return platformList
    }

    /**
     * Entry point for interstitials. It registers callback, counts the request and shows an ad
     * only on every frequency-th call; a frequency of 0 shows on every call. When ads or
     * interstitials are off, or the queue is empty, the callback completes at once and is cleared.
     */
    fun showInterstitial(context: Context, callback: InterstitialCallback, frequency: Int) {
        interstitialCallback = callback
        val idx = ++interstitialCounter
        if (adsEnabled != 0 && interstitialEnabled != 0) {
            // interstitialCounter starts at -1, so the first call gets 0 and shows. With frequency
            // 3, counts 1 and 2 complete at once, and 3 shows again.
            if (frequency != 0 && idx % frequency != 0) {
                callback.onComplete()
                interstitialCallback = null
                return
            }
            // A new rotation per request. retryInterstitial later consumes this queue if the head
            // platform fails.
            interstitialPlatforms = nextPlatformList()
            if (interstitialPlatforms.size != 0) {
                Log.e("AdsConfigManager--", "Test displayInterstitial: ${interstitialPlatforms[0]}")
                showInterstitialAd(context, interstitialPlatforms[0])
            } else {
                val current = interstitialCallback
                if (current != null) {
                    current.onComplete()
                    interstitialCallback = null
                }
            }
            return
        }
        callback.onComplete()
        interstitialCallback = null
    }

    // App open ads are treated as expired four hours after loading
    fun isAppOpenAdValid(): Boolean =
        appOpenAd != null && Date().time - appOpenLoadTime < 14400000L

    /**
     * Loads an app-open ad for adUnitId only when ads, AdMob and app-open are on, and only when no
     * valid ad is held. The request times out after 10 s, and the callback is kept in
     * appOpenCallback.
     */
    fun loadAppOpenAd(adUnitId: String) {
        if (adsEnabled == 1 && admobEnabled == 1 && appOpenEnabled == 1) {
            if (isAppOpenAdValid()) return
            val callback = AppOpenPreloadCallback(this)
            appOpenCallback = callback
            val loadAdRequest = AdRequest.Builder().setHttpTimeoutMillis(10000).build()
            // The orientation argument 1 is AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT in this
            // overload of load.
            AppOpenAd.load(context, adUnitId, loadAdRequest, 1, callback)
        }
    }

    /**
     * Shows the held app-open ad unless appOpenForced is set or the ad is missing or older than
     * the validity window. AppOpenContentCallback receives listener and p. The fallback is the
     * game dialog when game ads are on, and otherwise listener.proceed at once.
     */
    fun showAppOpenAd(listener: FlowStep, p: String) {
        if (!appOpenForced && isAppOpenAdValid()) {
            val callback = AppOpenContentCallback(this, listener, p)
            appOpenAd!!.setFullScreenContentCallback(callback)
            appOpenAd!!.show(context as Activity)
        } else if (adsEnabled == 1 && gameAdsEnabled == 1) {
            // Updates the shared instance's context to this object's context; the returned manager
            // is not used.
            getInstance(context)
            showGameInterstitialDialog(context, AdCompletionHandler(this, listener, 3))
        } else listener.proceed()
    }

    /**
     * Shows a valid app-open ad at once, or loads one for the companion appOpenId with
     * AppOpenLoadCallback, which receives listener and p. Without app-open ads it shows the game
     * dialog; with neither it proceeds after a fixed 3 s wait.
     */
    fun showAppOpenWithFallback(listener: FlowStep, p: String) {
        if (adsEnabled == 1 && admobEnabled == 1 && appOpenEnabled == 1) {
            if (isAppOpenAdValid()) { showAppOpenAd(listener, p); return }
            val callback = AppOpenLoadCallback(this, listener, p)
            appOpenCallback = callback
            val loadAdRequest = AdRequest.Builder().setHttpTimeoutMillis(10000).build()
            AppOpenAd.load(context, appOpenId, loadAdRequest, 1, callback)
        } else if (adsEnabled == 1 && gameAdsEnabled == 1) {
            // Set before the game dialog. Nothing in this class resets it, so later showAppOpenAd
            // calls on this object skip the app-open ad.
            appOpenForced = true
            getInstance(context)
            showGameInterstitialDialog(context, AdCompletionHandler(this, listener, 2))
        } else {
            // The no-argument Handler needs a Looper on the calling thread; proceed runs 3000 ms
            // later on that thread.
            Handler().postDelayed({ listener.proceed() }, 3000L)
        }
    }

    /**
     * State shared by every instance: global switches, unit ids, held interstitials, game data and
     * the rotation counters. The counters start at -1 so that their first pre-increment yields 0.
     */
    companion object {
        /**
         * Held interstitials shared across instances. scheduleRetry and
         * preloadFacebookInterstitial look at them before starting new loads.
         */
        @JvmField var interstitialAd: InterstitialAd? = null
        @JvmField var facebookInterstitialAd: com.facebook.ads.InterstitialAd? = null
        @JvmField var shimmerView: ShimmerFrameLayout? = null
        @JvmField var openSearchOnPlayStore = false
        @JvmField var currentPlatform: String? = null
        @JvmField var gameAdsEnabled = 0
        /**
         * Backing field for getInstance. It is created lazily and is a different object from
         * defaultManager.
         */
        @JvmField var instance: AdsManager? = null
        @JvmField var platformIndex = -1
        @JvmField var nativeIndex = -1
        @JvmField var nativeBannerRequestCount = -1
        @JvmField var smartBannerIndex = -1
        @JvmField var bannerIndex = -1
        @JvmField var interstitialCounter = -1
        @JvmField var appOpenIndex = -1
        @JvmField var qurekaUrl = ""
        @JvmField val gameDataList = ArrayList<GameDataADS>()
        @JvmField var policyLink = ""
        @JvmField var extraCount = 0
        /**
         * Fixed at 2 and used as the modulus for the "appopen" and "qureka" interstitial modes.
         */
        @JvmField val interstitialFrequency = 2
        @JvmField var adsEnabled = 0
        @JvmField var admobEnabled = 0
        @JvmField var admobBannerId = ""
        @JvmField var admobInterstitialId = ""
        @JvmField var admobNativeId = ""
        @JvmField var appOpenId = ""
        @JvmField var facebookEnabled = 0
        @JvmField var facebookBannerId = ""
        @JvmField var facebookInterstitialId = ""
        @JvmField var facebookNativeUnitId = ""
        @JvmField var facebookNativeBannerUnitId = ""
        @JvmField var countryScreen = 0
        @JvmField var privacyScreen = 0
        @JvmField var languageScreen = 0
        @JvmField var permissionScreen = 0
        @JvmField var extraScreen = 0
        @JvmField var exitScreen = 0
        @JvmField var countryTopAds = ""
        @JvmField var countryBottomAds = ""
        @JvmField var privacyTopAds = ""
        @JvmField var privacyBottomAds = ""
        @JvmField var languageTopAds = ""
        @JvmField var languageBottomAds = ""
        @JvmField var permissionTopAds = ""
        @JvmField var permissionBottomAds = ""
        @JvmField var extraTopAds = ""
        @JvmField var extraBottomAds = ""
        @JvmField var exitTopAds = ""
        @JvmField var exitBottomAds = ""
        @JvmField var firstBannerStatus = 0
        /**
         * 0 means interstitials are loaded on demand behind a dialog; any other value means a held
         * ad is expected.
         */
        @JvmField var interstitialPreload = 0
        @JvmField var interstitialMode = "0"
        /**
         * A constant, so the check in showCollapsibleBanner always passes on this flag.
         */
        @JvmField val bannerAdsAllowed = true
        @JvmField val defaultManager = AdsManager()

        /**
         * Retries a failed interstitial once: it removes the failed head, takes the next platform
         * and clears the queue before showing it. Example: [Admob, FacebookAudienceNetwork, Admob,
         * FacebookAudienceNetwork] retries Facebook with an empty queue, so a second failure
         * reaches notifyInterstitialClosed.
         */
        @JvmStatic
        fun retryInterstitial(manager: AdsManager) {
            if (manager.interstitialPlatforms.size != 0) {
                manager.interstitialPlatforms.removeAt(0)
                if (manager.interstitialPlatforms.size != 0) {
                    val platform = manager.interstitialPlatforms[0]
                    manager.interstitialPlatforms.clear()
                    manager.showInterstitialAd(manager.context, platform)
                    return
                }
            }
            manager.notifyInterstitialClosed()
        }

        /**
         * Posts an AdLoadRunnable for each network whose interstitial is not held, both after
         * interstitialDelayMillis. Nothing is posted for a network that already holds an ad.
         * Handler needs a Looper on the calling thread.
         */
        @JvmStatic
        fun scheduleRetry(manager: AdsManager) {
            if (facebookInterstitialAd == null) {
                Handler().postDelayed(AdLoadRunnable(manager, 1), manager.interstitialDelayMillis)
            }
            if (interstitialAd == null) {
                Handler().postDelayed(AdLoadRunnable(manager, 0), manager.interstitialDelayMillis)
            }
        }

        /**
         * Opens url through the builder below. Any exception, including one from the launch, is
         * caught and printed, so the caller never sees a failure.
         */
        @JvmStatic
        fun openCustomTab(context: Context, url: String) {
            try {
                val packageManager = context.packageManager
                var chromeInstalled = true
                try {
                    // getPackageInfo throws NameNotFoundException when the named browser package
                    // is not installed, which selects the second branch.
                    packageManager.getPackageInfo("com.android.chrome", PackageManager.GET_ACTIVITIES)
                } catch (e: PackageManager.NameNotFoundException) {
                    chromeInstalled = false
                }
                // Both branches set FLAG_ACTIVITY_NEW_TASK because the launch uses the application
                // context, which is not an Activity. Only this branch pins the intent to the
                // checked package.
                if (chromeInstalled) {
                    val builder = m.d_2()
                    builder.b(context.resources.getColor(R.color.colorPrimary))
                    val customTabsIntent: androidx.appcompat.widget.a0_2 = builder.a()
                    (customTabsIntent.j as Intent).setPackage("com.android.chrome")
                    (customTabsIntent.j as Intent).flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    customTabsIntent.v(context.applicationContext, Uri.parse(url))
                } else {
                    val builder = m.d_2()
                    builder.b(context.resources.getColor(R.color.colorPrimary))
                    val customTabsIntent: androidx.appcompat.widget.a0_2 = builder.a()
                    (customTabsIntent.j as Intent).flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    customTabsIntent.v(context.applicationContext, Uri.parse(url))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Creates the shared manager on the first call and sets its context on every call, so the
         * most recent caller's context is the one used. Callers that later cast it to Activity
         * must pass an Activity.
         */
        @JvmStatic
        fun getInstance(context: Context): AdsManager {
            if (instance == null) instance = AdsManager()
            val manager = instance!!
            manager.context = context
            return manager
        }

        /**
         * Shows the full-screen game dialog used in place of an app-open ad. The listener's
         * onDismissed runs at once when ads or game ads are off, context is null, or no game data
         * exists. Otherwise it runs through AdDismissListener, which gets the chosen link when the
         * dialog is dismissed.
         */
        @JvmStatic
        fun showGameInterstitialDialog(context: Context?, listener: AdDismissHandler) {
            if (adsEnabled != 0 && gameAdsEnabled != 0 && context != null) {
                if (gameDataList.size != 0) {
                    val dialog = Dialog(context, android.R.style.Theme_Light)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setCancelable(false)
                    dialog.setContentView(R.layout.custom_app_open_game)
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.show()
                    val item: GameDataADS?
                    val gameUrl: String
                    if (gameDataList.size != 0) {
                        item = gameDataList[randomIndex(gameDataList.size - 1)]
                        gameUrl = item.link
                    } else {
                        item = null
                        gameUrl = ""
                    }
                    val imgNative = dialog.findViewById<ImageView>(R.id.laog_img_Native)
                    val imgLogo = dialog.findViewById<ImageView>(R.id.laog_img_Logo)
                    val tvGameName = dialog.findViewById<TextView>(R.id.laog_tv_GameName)
                    val tvSummary = dialog.findViewById<TextView>(R.id.laog_tv_Summary)
                    val clContinue: View = dialog.findViewById<ConstraintLayout>(R.id.laog_cl_Continue)
                    val btnCta = dialog.findViewById<Button>(R.id.laog_btn_CTA1)
                    val imgLoader = dialog.findViewById<ImageView>(R.id.laog_img_loader)
                    if (item != null) {
                        if (!(context as Activity).isFinishing) {
                            Glide.getRetriever(context).get(context).load(item.logoUrl).into(imgLogo)
                            Glide.getRetriever(context).get(context)
                                .load(R.drawable.ads_anim_loader).into(imgLoader)
                            Glide.getRetriever(context).get(context).load(item.coverUrl).listener(ImageViewHider(imgLoader, 0)).into(imgNative)
                            tvGameName.text = item.gameName
                            btnCta.text = item.ctaText
                            val summary = item.summary
                            // A summary that is null, empty or the literal text "null" in any case
                            // shows as empty text.
                            if (summary != null && summary.isNotEmpty() && !summary.equals("null", ignoreCase = true)) {
                                tvSummary.text = summary
                            } else {
                                tvSummary.text = ""
                            }
                        }
                        // Continue, the cover image and the call-to-action button each get a
                        // DialogDismissClick for this dialog, with distinct modes.
                        clContinue.setOnClickListener(DialogDismissClick(dialog, 0))
                        imgNative.setOnClickListener(DialogDismissClick(dialog, 1))
                        btnCta.setOnClickListener(DialogDismissClick(dialog, 2))
                        dialog.setOnDismissListener(AdDismissListener(listener, gameUrl, context))
                    }
                } else {
                    listener.onDismissed()
                }
                return
            }
            listener.onDismissed()
        }

        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean {
            // True only when an active network exists and reports itself connected.
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return manager.activeNetworkInfo != null && manager.activeNetworkInfo!!.isConnected
        }

        /**
         * Returns a value from 0 to size inclusive, so callers pass the list size minus one. Every
         * caller checks that gameDataList is non-empty first, since a negative argument would make
         * nextInt(0) throw.
         */
        @JvmStatic
        fun randomIndex(size: Int): Int = Random().nextInt(size + 1)
    }
}
