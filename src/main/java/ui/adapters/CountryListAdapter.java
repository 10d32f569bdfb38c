/*
 * Shows CountryItem names and icons and highlights one row. Until itemSelected is set, that row is
 * the one whose name matches the Selectedlanguage preference (English when unset), and only while
 * highlightSaved is true. Once itemSelected is set, selectedPosition decides instead. Each bind
 * puts a RowClickListener for its position on the row.
 */
package ui.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.speedtest.wifimonitor.R;

import models.CountryItem;
import callbacks.CountryClickListener;

import java.util.List;

public final class CountryListAdapter extends RecyclerView.Adapter {
    public final List countries;

    public final Context context;

    /**
     * Row chosen by the user; starts at 0 and is read only once itemSelected is true.
     */
    public int selectedPosition;

    public CountryClickListener clickListener;

    /**
     * Switches bind from the saved-preference highlight to the selectedPosition highlight.
     */
    public boolean itemSelected = false;

    /**
     * When false and itemSelected is also false, the saved language is not highlighted, so no row
     * is.
     */
    public boolean highlightSaved = true;

    public CountryListAdapter(Context context, List list) {
        this.countries = list;
        this.context = context;
        this.selectedPosition = 0;
    }

    @Override
    public final int getItemCount() {
        return this.countries.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CountryViewHolder countryViewHolder = (CountryViewHolder) viewHolder;
        List list = this.countries;
        countryViewHolder.countryName.setText(((CountryItem) list.get(i)).name);
        if (this.itemSelected) {
            // The holder's adapter is this adapter, as onCreateViewHolder passes this.
            if (i == countryViewHolder.adapter.selectedPosition) {
                countryViewHolder.itemLayout.setBackgroundResource(R.drawable.language_select_bg);
                countryViewHolder.roundImage.setImageResource(R.drawable.round_image_unselect);
            } else {
                countryViewHolder.itemLayout.setBackgroundResource(R.drawable.language_border);
                countryViewHolder.roundImage.setImageResource(R.drawable.round_image);
                if (countryViewHolder.adapter.context.getSharedPreferences("FirstTimeLanguage", Context.MODE_PRIVATE).getString("Selectedlanguage", "English").equals(((CountryItem) countryViewHolder.adapter.countries.get(i)).name)) {
                    Log.e("FadeMove", "beforeselected: if");
                    countryViewHolder.itemLayout.setBackgroundResource(R.drawable.language_border);
                    countryViewHolder.roundImage.setImageResource(R.drawable.round_image);
                }
            }
        } else {
            Log.e("FadeMove", "onBindViewHolder: ");
            // highlight the language stored in preferences
            if (countryViewHolder.adapter.context.getSharedPreferences("FirstTimeLanguage", Context.MODE_PRIVATE).getString("Selectedlanguage", "English").equals(((CountryItem) countryViewHolder.adapter.countries.get(i)).name) && countryViewHolder.adapter.highlightSaved) {
                Log.e("FadeMove", "beforeselected: if");
                countryViewHolder.itemLayout.setBackgroundResource(R.drawable.language_select_bg);
                countryViewHolder.roundImage.setImageResource(R.drawable.round_image_unselect);
            } else {
                // A reused row view keeps no highlight of the country it showed before.
                countryViewHolder.itemLayout.setBackgroundResource(R.drawable.language_border);
                countryViewHolder.roundImage.setImageResource(R.drawable.round_image);
            }
        }
        countryViewHolder.countryIcon.setImageResource(((CountryItem) list.get(i)).icon);
        // A new listener on each bind, so it carries the position of the country now shown in this
        // view.
        countryViewHolder.itemView.setOnClickListener(new RowClickListener(this, i, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new CountryViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.country_list_item_, viewGroup, false));
    }
}
