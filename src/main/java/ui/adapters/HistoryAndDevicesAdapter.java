/*
 * Serves two lists from one adapter, chosen by the constructor and stored in mode. Mode 0 shows
 * connected devices: source holds DeviceEntry rows, items holds the Context, and selectedItems
 * holds a name or null for each position. Mode 1 shows speed test history: items holds
 * SpeedTestRecord rows and source holds the SpeedTestHistoryActivity. getItemCount,
 * onCreateViewHolder and onBindViewHolder all switch on mode and treat every value but 0 as
 * history, so the untyped fields must match the constructor used.
 */
package ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.speedtest.wifimonitor.R;
import com.torvenix.speedtest.wifimonitor.activity.SpeedTestHistoryActivity;

import app.actions.DelayedActionRunnable;
import models.DeviceEntry;
import databinding.DeviceBinding;
import app.speedtest.model.SpeedTestRecord;

import java.util.ArrayList;
import java.util.List;

public final class HistoryAndDevicesAdapter extends RecyclerView.Adapter {

	/**
	 * 0 for devices, 1 for history; set once by the constructor.
	 */
	public final int mode;
	public final Object source;
	/**
	 * Device mode: the Context used for strings; history mode: the record list.
	 */
	public Object items;
	/**
	 * Device mode: per-position name overrides; history mode: null until the first bind stores a
	 * DelayedActionRunnable.
	 */
	public Object selectedItems;

	@Override
	public final int getItemCount() {
		switch (this.mode) {
			case 0:
				return ((ArrayList) this.source).size();
			default:
				return ((List) this.items).size();
		}
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Object source = this.source;
		switch (this.mode) {
			case 0:
				DeviceViewHolder deviceHolder = (DeviceViewHolder) holder;
				DeviceEntry deviceEntry = (DeviceEntry) ((ArrayList) source).get(position);
				DeviceBinding binding = deviceHolder.binding;
				((TextView) binding.ipAddressText).setText(deviceEntry.ipAddress);
				String mac = deviceEntry.macAddress;
				// A device without a MAC address shows the unknown string, read through the
				// Context kept in items.
				if (mac == null) {
					((TextView) binding.macAddressText).setText((((Context) items).getString(R.string.unknown)));
				} else {
					((TextView) binding.macAddressText).setText(mac);
				}
				// selectedItems needs an entry at every device position; a null entry falls back
				// to the host name from the DeviceEntry.
				if (((ArrayList) this.selectedItems).get(position) == null) {
					((TextView) binding.devNameText).setText(deviceEntry.hostName);
					break;
				} else {
					((TextView) binding.devNameText).setText((CharSequence) ((ArrayList) this.selectedItems).get(position));
				}
				break;
			default:
				HistoryViewHolder historyHolder = (HistoryViewHolder) holder;
				// Each field fetches the record at position again; all five come from the same
				// SpeedTestRecord.
				String date = ((SpeedTestRecord) (((List) items).get(position))).date;
				historyHolder.dateView.setText(date);
				String time = ((SpeedTestRecord) (((List) items).get(position))).time;
				historyHolder.timeView.setText(time);
				String ping = Integer.toString(((SpeedTestRecord) (((List) items).get(position))).ping);
				historyHolder.pingView.setText(ping);
				String download = Double.toString(((SpeedTestRecord) (((List) items).get(position))).download);
				historyHolder.downloadView.setText(download);
				String upload = Double.toString(((SpeedTestRecord) (((List) items).get(position))).upload);
				historyHolder.uploadView.setText(upload);
				// Every history bind replaces selectedItems with a new DelayedActionRunnable for
				// the activity.
				this.selectedItems = new DelayedActionRunnable((SpeedTestHistoryActivity) source);
				// The delete listener captures the position at bind time.
				RowClickListener listener = new RowClickListener(this, position, 2);
				historyHolder.deleteView.setOnClickListener(listener);
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
	        int viewType) {
		switch (this.mode) {
			case 0:
				View view =
				        LayoutInflater.from(parent.getContext())
				                .inflate(R.layout.item_connected_devic, parent, false);
				// i holds the id checked last, so when any check fails the code drops to the throw
				// below, which names that id.
				int i = R.id.available_wifi_networks_card;
				CardView availableWifiNetworksCard =
				        (CardView) com.bumptech.glide.c_2.y(view, R.id.available_wifi_networks_card);
				if (availableWifiNetworksCard != null) {
					i = R.id.dev_name;
					TextView devNameLabel = (TextView) com.bumptech.glide.c_2.y(view, R.id.dev_name);
					if (devNameLabel != null) {
						i = R.id.dev_name_text;
						TextView devNameText = (TextView) com.bumptech.glide.c_2.y(view, R.id.dev_name_text);
						if (devNameText != null) {
							i = R.id.device_name_linear;
							LinearLayout deviceNameLinear =
							        (LinearLayout) com.bumptech.glide.c_2.y(view, R.id.device_name_linear);
							if (deviceNameLinear != null) {
								i = R.id.ip_address;
								TextView ipAddressLabel = (TextView) com.bumptech.glide.c_2.y(view, R.id.ip_address);
								if (ipAddressLabel != null) {
									i = R.id.ip_address_text;
									TextView ipAddressText =
									        (TextView) com.bumptech.glide.c_2.y(view, R.id.ip_address_text);
									if (ipAddressText != null) {
										i = R.id.ip_linear;
										LinearLayout ipLinear = (LinearLayout) com.bumptech.glide.c_2.y(view, R.id.ip_linear);
										if (ipLinear != null) {
											i = R.id.mac_address;
											TextView macAddressLabel =
											        (TextView) com.bumptech.glide.c_2.y(view, R.id.mac_address);
											if (macAddressLabel != null) {
												i = R.id.mac_address_text;
												TextView macAddressText =
												        (TextView) com.bumptech.glide.c_2.y(view, R.id.mac_address_text);
												if (macAddressText != null) {
													i = R.id.mac_linear;
													LinearLayout macLinear =
													        (LinearLayout) com.bumptech.glide.c_2.y(view, R.id.mac_linear);
													if (macLinear != null) {
														i = R.id.view;
														View divider = com.bumptech.glide.c_2.y(view, R.id.view);
														if (divider != null) {
															// Reached only when all eleven child views were
															// found.
															DeviceBinding binding =
															        new DeviceBinding(
															                (ConstraintLayout) view,
															                availableWifiNetworksCard,
															                devNameLabel,
															                devNameText,
															                deviceNameLinear,
															                ipAddressLabel,
															                ipAddressText,
															                ipLinear,
															                macAddressLabel,
															                macAddressText,
															                macLinear,
															                divider);
															return new DeviceViewHolder(binding);
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				// getResourceName turns the numeric id into its resource name for the message.
				String missingId = view.getResources().getResourceName(i);
				throw new NullPointerException("Missing required view with ID: ".concat(missingId));

			default:
				View view2 =
				        LayoutInflater.from(parent.getContext())
				                .inflate(R.layout.row_history, parent, false);
				// History rows go straight to HistoryViewHolder without checks here.
				return new HistoryViewHolder(view2);
		}
	}

	/**
	 * Device mode; the Context is kept in items.
	 */
	public HistoryAndDevicesAdapter(ArrayList source, Context context,
	 ArrayList selectedItems) {
		super();
		this.mode = 0;
		this.source = source;
		this.items = context;
		this.selectedItems = selectedItems;
	}

	/**
	 * History mode; selectedItems starts null.
	 */
	public HistoryAndDevicesAdapter(List items, SpeedTestHistoryActivity activity) {
		super();
		this.mode = 1;
		this.items = items;
		this.source = activity;
	}
}
