/*
 * Packs many unrelated callback and helper roles into one class. The final kind field, set by each
 * constructor, decides what target holds and which role the instance plays. Each method casts
 * target to the type its kind implies, so calling a method meant for another kind throws
 * ClassCastException. Callbacks that check kind, such as proceed and onDismissed, do nothing for
 * other kinds. getInstance lazily caches one preferences-backed holder of kind 0.
 */
package app.compat;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.f1_2;
import androidx.emoji2.text.d_2;

import app.accessibility.CompatApi26;
import app.accessibility.CompatBase;
import app.accessibility.TabInfo;

import app.ads.AdsManager;
import app.ads.LoadingDialogListener;
import app.ads.AdAfterDialogListener;
import app.ads.AppOpenContentCallback;



import app.encoding.ResourceEncoder;

import app.graphics.StyleExtractor;

import app.inject.Provider;


import app.flow.AdDismissHandler;
import app.flow.FlowStep;

import app.loader.DataRewinder;
import app.loader.Decoder;
import app.loader.Transcoder;


import app.menu.MenuItemListener;



import app.support.SupportHolder;




import app.view.OnApplyInsetsListener;
import app.view.ViewHolder;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.WeakHashMap;

public class CompatHolder implements
        f1_2,
        ViewHolder,
        StyleExtractor,
        OnApplyInsetsListener,
        LoadingDialogListener,
        FlowStep,
        AdDismissHandler,
        Provider,
        Decoder,
        DataRewinder,
        ResourceEncoder,
        Transcoder,
        com.bumptech.glide.manager.n_2,
        MenuItemListener {

    public static CompatHolder sInstance;
    /**
     * Role tag fixed at construction; for example 0 means preferences, 9 a byte buffer, 12 a
     * main-thread handler, 14 and 15 ad-flow callbacks.
     */
    public final int kind;
    /**
     * Object the role works on, whose runtime type depends on kind; it stays null for the swipe
     * constructor.
     */
    public Object target;

    /**
     * Kind 8, choosing d_2 on API 28 and above and c_2 below.
     */
    public CompatHolder() {
        kind = 8;
        target = (Build.VERSION.SDK_INT >= 28) ?
                new d_2() :
                new androidx.emoji2.text.c_2();
    }

    /**
     * Synchronized so concurrent first calls build only one instance; the context is used only on
     * the first call and ignored afterwards.
     */
    public static synchronized CompatHolder getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CompatHolder(context);
        }
        return sInstance;
    }

    /**
     * Kinds 12, 21 and 22 get dedicated targets; every other kind, including unlisted ones, falls
     * to the API-level choice in default.
     */
    public CompatHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 12: {
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                if (Build.VERSION.SDK_INT >= 28) {
                    // Messages from an async handler are not held back by synchronization barriers
                    // on the main looper.
                    handler = Handler.createAsync(mainLooper);
                } else {
                    // Older releases only expose the async handler through the hidden constructor
                    try {
                        // The third argument is the async flag, set to true to match createAsync.
                        handler = (Handler) Handler.class
                                .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                                .newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // If the constructor is missing or inaccessible, a plain synchronous
                        // main-thread handler is used instead of failing.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // The constructor itself threw, so unchecked causes are rethrown unchanged
                        // and only checked ones are wrapped.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                target = handler;
                break;
            }
            case 21:
                target = new SupportHolder(this, 19);
                break;
            case 22:
                target = new HashMap<>();
                break;
            default:
                target = Build.VERSION.SDK_INT >= 26 ?
                        new CompatApi26(this) :
                        new CompatBase(this);
        }
    }

    /**
     * Kind 29 only configures the behavior; 0.1 and 0.6 already lie in 0 to 1, so the clamps leave
     * them unchanged.
     */
    public CompatHolder(SwipeDismissBehavior swipeDismissBehavior) {
        kind = 29;
        // Calling getClass throws NullPointerException on a null behavior before any field is
        // written.
        swipeDismissBehavior.getClass();
        swipeDismissBehavior.f = Math.min(Math.max(0.0f, 0.1f), 1.0f);
        swipeDismissBehavior.g = Math.min(Math.max(0.0f, 0.6f), 1.0f);
        swipeDismissBehavior.d = 0;
    }

    public CompatHolder(ContentInfo c) {
        kind = 6;
        c.getClass();
        this.target = c;
    }

    /**
     * Sets the caller's buffer to big-endian so multi-byte reads take the most significant byte
     * first.
     */
    public CompatHolder(ByteBuffer byteBuffer) {
        this.kind = 9;
        this.target = byteBuffer;
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * The caller must pass a target whose type matches what the methods for that kind cast it to.
     */
    public CompatHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public CompatHolder(Context context) {
        kind = 0;
        // Private mode keeps the fixed-name preferences file readable only by this app.
        target = context.getSharedPreferences("com.scottyab.rootbeer.PreferencesData", Context.MODE_PRIVATE);
    }

    public final void clearFirstTimeFlag() {
        SharedPreferences.Editor editor = ((SharedPreferences) target).edit();
        editor.putBoolean("IS_FIRST_TIME_FOR_EXTRA_SCREEN", false);
        // apply writes to disk asynchronously, but later reads through the same preferences
        // already see false.
        editor.apply();
    }

    public final boolean isFirstTimeForExtraScreen() {
        // Defaults to true when the key is absent, so the first check reports true until
        // clearFirstTimeFlag runs.
        return ((SharedPreferences) target).getBoolean("IS_FIRST_TIME_FOR_EXTRA_SCREEN", true);
    }

    public final long readUnsignedInt() {
        // Masking keeps the low 32 bits as a positive long, so bytes FF FF FF FE read as -2 become
        // 4294967294; the position advances by 4.
        return ((ByteBuffer)target).getInt() & 4294967295L;
    }

    /**
     * Moves relative to the current position; a negative size moves back, and a result outside
     * zero to the limit throws IllegalArgumentException.
     */
    public final void skipBytes(int size) {
        ((Buffer) target).position(((ByteBuffer) target).position() + size);
    }

    public final void setImage(Drawable drawable) {
        // A null drawable is ignored, leaving the button's current image.
        if (drawable != null) {
            FloatingActionButton.b((FloatingActionButton) target, drawable);
        }
    }

    /**
     * Reports no tab for any id.
     */
    public TabInfo findTab(int id) {
        return null;
    }

    public TabInfo findTabAt(int id) {
        return null;
    }

    /**
     * Index changes are ignored by every kind.
     */
    @Override
    public void onIndexChanged(int i) {}

    /** Kind 14: the app-open turn of an interstitial gate is over, so the gate's caller goes on. */
    @Override
    public void proceed() {
        // Every other kind ignores this call.
        if (kind == 14) ((AdAfterDialogListener) target).manager.notifyInterstitialClosed();
    }

    /** Kind 15: the game dialog that replaced a failed app-open ad is closed, so the flow goes on. */
    @Override
    public void onDismissed() {
        if (kind == 15) {
            AppOpenContentCallback holder = (AppOpenContentCallback) target;
            // Cleared before proceed so code the loader runs next already sees the flag off.
            holder.manager.appOpenForced = false;
            holder.loader.proceed();
        }
    }

    /** No kind shows an effect for a closed "showing ad" dialog. */
    @Override
    public void onDialogDismiss() {}

    /**
     * Provides no placeholder request.
     */
    public final s_2Request createRequestPlaceholder() {
        return null;
    }

    /** Kind 5: the weight of a family's font file (CompatHelper picks the closest style). */
    @Override
    public int getWeight(Object font) {
        // font must be a fontres.Measurable; any other type throws ClassCastException.
        return ((fontres.Measurable) font).weight;
    }

    /** Kind 5: whether a family's font file is italic. */
    @Override
    public boolean isItalic(Object font) {
        return ((fontres.Measurable) font).italic;
    }
}
