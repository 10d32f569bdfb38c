/*
 * Bundles the Wi-Fi list screen's views, so WifiListActivity can reach them as fields after one
 * inflation. The constructor stores the nineteen references it is given and looks nothing up.
 * Every field is final, so the binding must be rebuilt whenever the layout is inflated again.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import hiennguyen.me.circleseekbar.CircleSeekBar;

/** The views of layout wifi_list_activity that WifiListActivity uses. */
public final class WifiListBinding {
    public final RelativeLayout root;
    public final RecyclerView availableWifiNetworksRv;
    public final ImageView backBtn;
    public final FrameLayout bannerLay;
    public final ImageView bannercallpsimageload;
    /**
     * Seven ImageViews declared together. Their meaning comes only from the layout, so this code
     * cannot tell them apart.
     */
    public final ImageView leftBg, leftBgs, leftBgs2, leftBgs3, leftBgs4, leftBgs5, leftBgs6;
    public final ShimmerFrameLayout loaddata;
    public final CircleSeekBar networkStrength;
    public final ProgressBar progressBarMain;
    public final TextView progressMain;
    public final View viewBanner;
    public final TextView wifiConnectionStatus;
    public final TextView wifiInfo;

    /**
     * Nineteen parameters, most of them ImageView or TextView. The caller has to pass them in
     * exactly this order, because a swap compiles and binds the wrong view.
     */
    public WifiListBinding(RelativeLayout root, RecyclerView availableWifiNetworksRv, ImageView backBtn, FrameLayout bannerLay,
            ImageView bannercallpsimageload, ImageView leftBg, ImageView leftBgs, ImageView leftBgs2, ImageView leftBgs3,
            ImageView leftBgs4, ImageView leftBgs5, ImageView leftBgs6, ShimmerFrameLayout loaddata, CircleSeekBar networkStrength,
            ProgressBar progressBarMain, TextView progressMain, View viewBanner, TextView wifiConnectionStatus, TextView wifiInfo) {
        this.root = root;
        this.availableWifiNetworksRv = availableWifiNetworksRv;
        this.backBtn = backBtn;
        this.bannerLay = bannerLay;
        this.bannercallpsimageload = bannercallpsimageload;
        this.leftBg = leftBg;
        this.leftBgs = leftBgs;
        this.leftBgs2 = leftBgs2;
        this.leftBgs3 = leftBgs3;
        this.leftBgs4 = leftBgs4;
        this.leftBgs5 = leftBgs5;
        this.leftBgs6 = leftBgs6;
        this.loaddata = loaddata;
        this.networkStrength = networkStrength;
        this.progressBarMain = progressBarMain;
        this.progressMain = progressMain;
        this.viewBanner = viewBanner;
        this.wifiConnectionStatus = wifiConnectionStatus;
        this.wifiInfo = wifiInfo;
    }
}
