/*
 * Gathers many small roles into one class: each instance gets a kind and a delegate object at
 * construction, and each method that uses the delegate casts it to the type its role needs, so
 * calling it on an instance built for another role throws ClassCastException. The roles include
 * choosing a window-insets builder by SDK level, menu callbacks passed on to the delegate's stored
 * callback, loader and fetcher factories, and font loading that picks the face nearest a requested
 * weight and slant. Others are Reed-Solomon correction of codewords, the splash-screen ad
 * sequence, finishing the permission page, and writing downloads into a cache directory. Font
 * creation runs createFromUri or createTypeface through findBestMatch, and caching runs
 * writeTempCacheFile through buildCacheFileName and getCacheDirectory.
 */
package app.download;

import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.n_2;
import androidx.appcompat.widget.q_2;

import app.ads.AdCompletionHandler;
import app.ads.InterstitialLoadCallback;
import app.ads.AdsManager;
import app.ads.FbInterstitialListener;
import app.ads.InterstitialCallback;
import app.compat.CompatHolder;

import cache.ContextHolder;

import callbacks.CompletionListener;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;

import com.bumptech.glide.load.data.k_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.torvenix.speedtest.wifimonitor.Ads.ExtraScreen.PermissionActivity;
import com.torvenix.speedtest.wifimonitor.SplashScreen;
import com.torvenix.speedtest.wifimonitor.activity.StartMainScreen;

import common.ModelCacheHelper;

import com.google.zxing.ChecksumException;

import emoji.TextViewEmojiHelper;

import fontres.FontFamilyEntry;
import fontres.Measurable;

import fontres.FontInfo;

import inputcontent.InputContentInfoApi25;

import insets.InsetsBuilderApi29;
import insets.InsetsBuilderApi30;
import insets.InsetsBuilderBase;
import insets.InsetsBuilderLegacy;
import androidx.core.view.WindowInsetsCompat;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonIOException;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenterCallback;
import androidx.appcompat.view.menu.SubMenuBuilder;

import misc.ComponentHost;
import inputcontent.InputContentInfoBase;

import modelload.AssetFetcherFactory;
import modelload.AssetModelLoader;
import modelload.DataRewinder;
import modelload.MultiModelLoaderFactory;
import modelload.ModelLoaderFactory;
import modelload.ModelLoader;
import modelload.ResourceModelLoader;
import modelload.StreamLoader;
import modelload.ByteArrayConverter;

import com.google.gson.internal.ObjectConstructor;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import app.graphics.StyleExtractor;
import androidx.core.graphics.TypefaceCompat;

import urlload.UrlModelLoader;

import views.ViewBinder;

public class CompatHelper implements MenuPresenterCallback, q_2, DataRewinder, AssetFetcherFactory, ModelLoaderFactory, ByteArrayConverter, ObjectConstructor, CompletionListener, InterstitialCallback {
    // Selects which of the roles below this instance plays
    public int kind;
    /**
     * Role-specific state set once by a constructor, such as an insets builder, map, deque,
     * decoder, view overlay or host activity; methods cast it without checking its type first.
     */
    public final Object delegate;

    /**
     * Kinds 5, 13, 14, 19 and 26 build their own delegate here; any other kind gets an empty
     * ConcurrentHashMap, which is the map createTypeface fills.
     */
    public CompatHelper(int kind) {
        this.kind = kind;
        int sdkInt;
        switch (kind) {
            case 5:
                sdkInt = Build.VERSION.SDK_INT;
                // API 30 and up gets InsetsBuilderApi30, API 29 gets InsetsBuilderApi29, and
                // anything lower the legacy builder; getBuilder later calls build on whichever was
                // chosen.
                this.delegate = sdkInt >= 30 ? new InsetsBuilderApi30() : sdkInt >= 29 ? new InsetsBuilderApi29() : new InsetsBuilderLegacy();
                return;
            case 13:
                this.delegate = new HashMap();
                return;
            case 14:
                this.delegate = new ArrayDeque();
                return;
            case 19:
                this.delegate = new ModelCacheHelper();
                return;
            case 26:
                // correctErrors casts the delegate to ReedSolomonDecoder, so it needs an
                // instance built with kind 26.
                this.delegate = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);
                return;
            default:
                // createTypeface casts the delegate to ConcurrentHashMap, so font creation needs
                // an instance made through this default branch.
                this.delegate = new ConcurrentHashMap();
                return;
        }
    }

    public CompatHelper(MaterialButtonToggleGroup materialButtonToggleGroup) {
        // Same as the generic constructor with kind 20.
        this(materialButtonToggleGroup, 20);
    }

    public CompatHelper(ComponentHost componentHost) {
        this.kind = 3;
        this.delegate = componentHost;
    }

    /**
     * Generic form: the caller pairs the object with the kind whose methods will cast it, for
     * example a SplashScreen for showAd or a String for construct; nothing checks that the two
     * match.
     */
    public CompatHelper(Object obj, int kind) {
        this.kind = kind;
        this.delegate = obj;
    }

    /**
     * A null field fails here with NullPointerException rather than later inside toString, which
     * is the only method that reads it for kind 23.
     */
    public CompatHelper(Field field) {
        this.kind = 23;
        Objects.requireNonNull(field);
        this.delegate = field;
    }

    public CompatHelper(WindowInsetsCompat windowInsetsCompat) {
        this.kind = 5;
        int sdkInt = Build.VERSION.SDK_INT;
        // Same SDK selection as kind 5 in the int constructor, but each builder starts from the
        // given insets instead of empty ones.
        this.delegate = sdkInt >= 30 ? new InsetsBuilderApi30(windowInsetsCompat) : sdkInt >= 29 ? new InsetsBuilderApi29(windowInsetsCompat) : new InsetsBuilderLegacy(windowInsetsCompat);
    }

    public CompatHelper(ViewBinder viewBinder) {
        this(viewBinder, 12);
    }

    public CompatHelper(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 6;
        // API 25 and above use InputContentInfoApi25. Older releases keep the same three values in
        // an InputContentInfoBase with tag 5.
        this.delegate = Build.VERSION.SDK_INT >= 25 ? new InputContentInfoApi25(uri, clipDescription, uri2) : new InputContentInfoBase(uri, clipDescription, uri2, 5);
    }

    public CompatHelper(ViewGroup viewGroup) {
        this.kind = 9;
        // Kind 9 keeps the group's overlay, not the group itself.
        this.delegate = viewGroup.getOverlay();
    }

    public CompatHelper(TextView textView) {
        this.kind = 8;
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        }
        this.delegate = new TextViewEmojiHelper(textView);
    }

    public static String buildCacheFileName(String url, FileType fileType, boolean isTemp) {
        String key = url.replaceAll("\\W+", "");
        return "lottie_cache_" + key + (isTemp ? ".temp" + fileType.extension : fileType.extension);
    }

    // Picks the candidate closest to the requested weight (normal or bold) and italic flag
    public static Object findBestMatch(Object[] candidates, int style, StyleExtractor styleAccessor) {
        Object best = null;
        int bestScore = Integer.MAX_VALUE;
        for (Object candidate : candidates) {
            // The score is twice the distance from weight 400 (bit 0 of style clear) or 700 (bit 0
            // set), plus 1 when the italic flag differs from bit 1. With style 3, a weight-600
            // italic face scores 200 and a weight-700 upright face scores 1, so the upright bold
            // wins.
            int score = (Math.abs(styleAccessor.getWeight(candidate) - ((style & 1) == 0 ? 400 : 700)) * 2) + (styleAccessor.isItalic(candidate) == ((style & 2) != 0) ? 0 : 1);
            // Only a strictly lower score replaces the current best, so ties keep the earlier
            // candidate; an empty array returns null.
            if (best == null || bestScore > score) {
                best = candidate;
                bestScore = score;
            }
        }
        return best;
    }

    @Override
    public final void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        // A closing submenu also closes its root menu, passing false for the all-menus flag,
        // before the event goes to the delegate's callback.
        if (menuBuilder instanceof SubMenuBuilder) {
            menuBuilder.getRootMenu().close(false);
        }
        MenuPresenterCallback callback = ((n_2) this.delegate).m;
        if (callback != null) {
            callback.onCloseMenu(menuBuilder, allMenusAreClosing);
        }
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final void onComplete() {
        // Valid only for an instance whose delegate is a PermissionActivity.
        PermissionActivity permissionActivity = (PermissionActivity) this.delegate;
        // The flags (page and intro passed) are committed synchronously, before the main screen
        // starts; the page then closes, so back from the main screen leaves the app.
        permissionActivity.editor.putBoolean("IsFirstTimePermission", true);
        permissionActivity.editor.putBoolean("isFirstTime", false);
        permissionActivity.editor.commit();
        permissionActivity.startActivity(new Intent(permissionActivity, StartMainScreen.class));
        permissionActivity.finish();
    }

    public Typeface createFromStream(Context context, InputStream inputStream) {
        // When the helper returns no file there is nowhere to load from, so the result is null.
        File tempFile = com.bumptech.glide.e_2.J(context);
        if (tempFile == null) {
            return null;
        }
        try {
            try {
                // A font is created from the file path only when the boolean helper call reports
                // success; otherwise the result is null, and any RuntimeException also yields
                // null.
                return com.bumptech.glide.e_2.v(tempFile, inputStream) ? Typeface.createFromFile(tempFile.getPath()) : null;
            } catch (RuntimeException unused) {
                return null;
            }
        } finally {
            // The temporary file is deleted whatever the outcome, including after a successful
            // load.
            tempFile.delete();
        }
    }

    // "inter" shows an interstitial, "appopen" an app-open ad; anything else continues directly
    public final void showAd() {
        Log.d(" 818181ActivitySplash---", "onSuccess: OnSuccess Called");
        SplashScreen splashScreen = (SplashScreen) this.delegate;
        // A finishing splash screen gets neither an ad nor the next step.
        if (splashScreen.isFinishing()) {
            return;
        }
        AdsManager adsManager = AdsManager.getInstance(splashScreen.activity_);
        // This runnable is the continuation that every branch ends in: it is either run directly
        // by proceed or handed to the ad handlers.
        app.actions.DelayedActionRunnable delayedActionRunnable = new app.actions.DelayedActionRunnable(splashScreen, 5);
        String admobId = AdsManager.admobInterstitialId;
        String facebookId = AdsManager.facebookInterstitialId;
        String appOpenId = AdsManager.appOpenId;
        // When ads are off, splash type "0", or a null or unknown type, the nested checks fall
        // through to proceed at the end.
        if (AdsManager.adsEnabled != 0) {
            String adType = adsManager.splashAdType;
            if (adType == null || !adType.equalsIgnoreCase("0")) {
                String interType = adsManager.splashAdType;
                if (interType != null && interType.equalsIgnoreCase("inter")) {
                    // The loader text is shown only when the loader flag is 1 and the text is
                    // non-empty.
                    if (adsManager.splashAdsLoader == 1) {
                        String loaderMessage = adsManager.splashLoaderText;
                        if (loaderMessage != null && !loaderMessage.isEmpty()) {
                            String loaderText = adsManager.splashLoaderText;
                            splashScreen.loaderText.setVisibility(View.VISIBLE);
                            splashScreen.loaderText.setText(loaderText);
                        }
                    }
                    AdCompletionHandler completionCallback = new AdCompletionHandler(adsManager, delayedActionRunnable, 0);
                    int interval = AdsManager.extraCount;
                    adsManager.interstitialCallback = completionCallback;
                    // The counter goes up on every call. With interval 3, calls 3, 6 and 9 try to
                    // load an ad and all other calls complete at once; interval 0 tries every
                    // time.
                    int index = ++AdsManager.interstitialCounter;
                    if (AdsManager.adsEnabled == 0 || (interval != 0 && index % interval != 0)) {
                        completionCallback.onComplete();
                    } else {
                        // Only the first platform in the list is tried, and only if its own
                        // enabled flag is 1.
                        adsManager.interstitialPlatforms = adsManager.nextPlatformList();
                        if (adsManager.interstitialPlatforms.size() != 0) {
                            String platform = (String) adsManager.interstitialPlatforms.get(0);
                            if (platform.equals("Admob") && AdsManager.admobEnabled == 1) {
                                AdRequest adRequest = new AdRequest.Builder().build();
                                InterstitialAd.load(adsManager.context, admobId, adRequest, new InterstitialLoadCallback(adsManager, 1));
                                // Returning here skips the clearing of interstitialCallback at the
                                // end, so it stays set while the load runs.
                                return;
                            }
                            if (platform.equals("FacebookAudienceNetwork") && AdsManager.facebookEnabled == 1) {
                                com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(adsManager.context, facebookId);
                                AdsManager.facebookInterstitialAd = interstitialAd;
                                FbInterstitialListener listener = new FbInterstitialListener(adsManager, 1);
                                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());
                                return;
                            }
                            // Game ads run only when both flags are 1; with no game data, the
                            // close notification is sent instead.
                            if (AdsManager.gameAdsEnabled == 1 && AdsManager.adsEnabled == 1) {
                                ArrayList gameDataList = AdsManager.gameDataList;
                                if (gameDataList != null && gameDataList.size() != 0) {
                                    adsManager.showGameInterstitialCustom(adsManager.context);
                                    return;
                                }
                                adsManager.notifyInterstitialClosed();
                                return;
                            }
                        }
                        // Reached when the platform list is empty, or when the first platform and
                        // game ads are all off; the stored callback then completes right away.
                        InterstitialCallback interstitialCallback = adsManager.interstitialCallback;
                        if (interstitialCallback == null) {
                            return;
                        }
                        interstitialCallback.onComplete();
                    }
                    // The callback is cleared only after it has completed synchronously on one of
                    // the paths above.
                    adsManager.interstitialCallback = null;
                    return;
                }
                String appOpenType = adsManager.splashAdType;
                if (appOpenType != null && appOpenType.equalsIgnoreCase("appopen")) {
                    // The app-open ad needs the global, platform and app-open flags all set to 1.
                    // Otherwise the forced flag is set and a game interstitial dialog is shown,
                    // with a kind-1 handler carrying the continuation.
                    if (AdsManager.adsEnabled == 1 && AdsManager.admobEnabled == 1 && adsManager.appOpenEnabled == 1) {
                        if (adsManager.splashAdsLoader == 1) {
                            String loaderMessage = adsManager.splashLoaderText;
                            if (loaderMessage != null && !loaderMessage.isEmpty()) {
                                String loaderText = adsManager.splashLoaderText;
                                splashScreen.loaderText.setVisibility(View.VISIBLE);
                                splashScreen.loaderText.setText(loaderText);
                            }
                        }
                        adsManager.showAppOpenWithFallback(delayedActionRunnable, appOpenId);
                        return;
                    }
                    adsManager.appOpenForced = true;
                    AdsManager.getInstance(adsManager.context).showGameInterstitialDialog(adsManager.context, new AdCompletionHandler(adsManager, delayedActionRunnable, 1));
                    return;
                }
            }
        }
        delayedActionRunnable.proceed();
    }

    public final File getCacheDirectory() {
        ContextHolder contextHolder = (ContextHolder) this.delegate;
        File file = new File(contextHolder.context.getCacheDir(), "lottie_network_cache");
        // A plain file with the directory's name is deleted first so that mkdirs can create the
        // directory in its place.
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        MenuBuilder presenterMenu = ((n_2) this.delegate).k;
        // Opening the delegate's own root menu, k, is not reported. For any other menu, the
        // submenu item's id is stored in G, and the delegate's callback m decides the result,
        // which is false when m is null.
        if (menuBuilder == presenterMenu) {
            return false;
        }
        ((n_2) this.delegate).G = ((SubMenuBuilder) menuBuilder).item.id;
        MenuPresenterCallback callback = ((n_2) this.delegate).m;
        return callback != null ? callback.onOpenSubMenu(menuBuilder) : false;
    }

    @Override
    public final k_2 buildAssetFetcher(AssetManager assetManager, String path) {
        return new k_2(assetManager, path, 0);
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiFactory) {
        // Kind 15 wraps an AssetManager delegate and passes this as its fetcher factory. Kind 17
        // wraps Resources over the Uri-to-AssetFileDescriptor loader obtained from multiFactory.
        // Kind 18 builds a StreamLoader with this. Any other kind casts the delegate to
        // ModelCacheHelper, as kind 19's constructor supplies.
        int currentKind = this.kind;
        Object target = this.delegate;
        switch (currentKind) {
            case 15:
                return new AssetModelLoader((AssetManager) target, this);
            case 17:
                return new ResourceModelLoader((Resources) target, multiFactory.build(Uri.class, AssetFileDescriptor.class));
            case 18:
                return new StreamLoader(this);
            default:
                return new UrlModelLoader((ModelCacheHelper) target);
        }
    }

    @Override
    public final String toString() {
        // Only kind 23 describes its reflected field; every other kind uses Object's default text.
        switch (this.kind) {
            case 23:
                return ((Field) this.delegate).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final Object convert(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public final Object construct() {
        // Always throws, using the delegate as the message, so the delegate must be a String or
        // null for the cast to succeed.
        throw new JsonIOException((String) this.delegate);
    }

    public final WindowInsetsCompat getBuilder() {
        // Valid only for kind 5; builds insets from the builder chosen at construction.
        return ((InsetsBuilderBase) this.delegate).build();
    }

    // Corrects the codewords in place; a non-zero interleave uses only every other byte
    public final void correctErrors(byte[] codewords, int offset, int dataCount, int ecCount, int interleave) throws ChecksumException {
        int total = dataCount + ecCount;
        // Interleave 1 takes the even positions and interleave 2 the odd ones, each stored at
        // index/2. For example, dataCount 10, ecCount 10 and interleave 2 take positions 1, 3, …,
        // 19 into 10 values and decode with 5 check codewords.
        int[] values = new int[total / (interleave == 0 ? 1 : 2)];
        for (int index = 0; index < total; index++) {
            if (interleave == 0 || index % 2 == interleave - 1) {
                // Masking with 255 turns the signed byte into a value from 0 to 255.
                values[index / (interleave == 0 ? 1 : 2)] = codewords[index + offset] & 255;
            }
        }
        try {
            ((ReedSolomonDecoder) this.delegate).decode(values, ecCount / (interleave == 0 ? 1 : 2));
            // Only data positions are written back; the corrected check codewords are dropped.
            for (int index = 0; index < dataCount; index++) {
                if (interleave == 0 || index % 2 == interleave - 1) {
                    codewords[index + offset] = (byte) values[index / (interleave == 0 ? 1 : 2)];
                }
            }
        } catch (ReedSolomonException e) {
            throw ChecksumException.getChecksumInstance();
        }
    }

    public Typeface createFromResource(Context context, Resources resources, int resourceId, String path, int style) {
        File tempFile = com.bumptech.glide.e_2.J(context);
        if (tempFile == null) {
            return null;
        }
        try {
            try {
                // Same flow as createFromStream, but the file is filled from the resource id; path
                // and style are not used.
                return com.bumptech.glide.e_2.u(tempFile, resources, resourceId) ? Typeface.createFromFile(tempFile.getPath()) : null;
            } catch (RuntimeException unused) {
                return null;
            }
        } finally {
            tempFile.delete();
        }
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 buildUriFetcher(Uri uri) {
        // Valid only when the delegate is a ContentResolver.
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.delegate, uri, 0);
    }

    public Typeface createTypeface(Context context, FontFamilyEntry fontFamilyEntry, Resources resources, int style) {
        CompatHolder compatHolder;
        compatHolder = new CompatHolder(this, 5);
        // The style accessor here is a kind-5 CompatHolder wrapping this instance.
        Measurable measurable = (Measurable) findBestMatch(fontFamilyEntry.entries, style, compatHolder);
        if (measurable == null) {
            return null;
        }
        Typeface typeface = TypefaceCompat.impl.createFromResource(context, resources, measurable.resourceId, measurable.fileName, style);
        if (typeface != null) {
            // The typeface cache key is built from the resources, resource id, file name and
            // style, with 0 as the fourth argument.
            TypefaceCompat.typefaceCache.put(TypefaceCompat.createResourceUid(resources, measurable.resourceId, measurable.fileName, 0, style), typeface);
        }
        // Zero means no native handle: it stays 0 when no typeface was made or reflection fails,
        // and then no family is recorded.
        long nativeInstance = 0;
        if (typeface != null) {
            try {
                Field declaredField = Typeface.class.getDeclaredField("native_instance");
                declaredField.setAccessible(true);
                nativeInstance = ((Number) declaredField.get(typeface)).longValue();
            } catch (IllegalAccessException | NoSuchFieldException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            }
        }
        if (nativeInstance != 0) {
            ((ConcurrentHashMap) this.delegate).put(nativeInstance, fontFamilyEntry);
        }
        return typeface;
    }

    public Typeface createFromUri(Context context, FontInfo[] fontInfos, int style) {
        InputStream inputStream = null;
        // An empty array returns null before any match is attempted.
        if (fontInfos.length < 1) {
            return null;
        }
        FontInfo bestFontInfo = findBestFontInfo(style, fontInfos);
        try {
            inputStream = context.getContentResolver().openInputStream(bestFontInfo.uri);
            // The chosen face's content URI is opened through the resolver and loaded through
            // createFromStream; an IOException while opening gives null.
            return createFromStream(context, inputStream);
        } catch (IOException unused) {
            return null;
        } finally {
            // Runs on every path, including when opening failed and inputStream is still null.
            com.bumptech.glide.e_2.r(inputStream);
        }
    }

    public FontInfo findBestFontInfo(int style, FontInfo[] fontInfos) {
        // Applies findBestMatch's selection rule to FontInfo entries, using a kind-7
        // ModelCacheHelper as the style accessor.
        return (FontInfo) findBestMatch(fontInfos, style, new ModelCacheHelper(this, 7));
    }

    // Copies the stream into a temporary cache file and closes both streams
    public final File writeTempCacheFile(String url, InputStream inputStream, FileType fileType) throws IOException {
        // isTemp is true, so the name carries .temp before the type's extension.
        String fileName = buildCacheFileName(url, fileType, true);
        File file = new File(getCacheDirectory(), fileName);
        try {
            OutputStream outputStream = new FileOutputStream(file);
            try {
                // Copies in 1024-byte chunks until read returns -1; an empty stream leaves an
                // empty file.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
            } finally {
                // The nested finally blocks close the output and then the input even when a read
                // or write throws; the exception still reaches the caller.
                outputStream.close();
            }
        } finally {
            inputStream.close();
        }
        return file;
    }
}
