/*
 * Finds the icon, name, layout and round image of one country row and keeps its adapter. The click
 * listener set here is replaced at each bind by the RowClickListener that CountryListAdapter puts
 * on itemView, since a view keeps one click listener.
 */
package ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.speedtest.wifimonitor.R;

import callbacks.ClickAction;

public final class CountryViewHolder extends RecyclerView.ViewHolder {
    public final CountryListAdapter adapter;
    public final ImageView countryIcon;
    public final TextView countryName;
    public final RelativeLayout itemLayout;
    public final ImageView roundImage;

    public CountryViewHolder(CountryListAdapter countryListAdapter, View view) {
        super(view);
        this.adapter = countryListAdapter;
        this.countryIcon = (ImageView) view.findViewById(R.id.countryicon);
        this.countryName = (TextView) view.findViewById(R.id.countryname);
        this.itemLayout = (RelativeLayout) view.findViewById(R.id.india_gujrati);
        this.roundImage = (ImageView) view.findViewById(R.id.roundimg);
        view.setOnClickListener(new ClickAction(9, this, countryListAdapter));
    }
}
