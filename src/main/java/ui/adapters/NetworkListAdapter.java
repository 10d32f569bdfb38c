/*
 * Lists NetworkEntry items from getCurrentList, with changes diffed by one shared
 * NetworkDiffCallback. onCreateViewHolder inflates a row, checks that ten child views exist and
 * wraps the root and six of them in a NetworkItemBinding. onBindViewHolder fills the text fields
 * and wires the delete, copy and share buttons. Copy and share go through ItemClickAction, which
 * reads this adapter's context and lastClickTime.
 */
package ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.speedtest.wifimonitor.R;

import callbacks.ClickAction;

import app.actions.DelayedActionRunnable;
import app.network.store.NetworkEntry;
import databinding.NetworkItemBinding;
import callbacks.NetworkList;

/**
 * Adapter showing saved networks with their name, password and security type,
 * with copy, share and delete actions.
 */
public final class NetworkListAdapter extends ListAdapter {

	/**
	 * One static callback shared by every instance.
	 */
	public static final NetworkDiffCallback diffCallback = new NetworkDiffCallback(19);
	/**
	 * The screen that asks before a saved network is deleted; rows are bound from getCurrentList().
	 */
	public final NetworkList screen;

	public final Context context;

	public DelayedActionRunnable dialogHelper;
	/**
	 * Last accepted share click in elapsedRealtime milliseconds; starting at 0 lets the first
	 * share through once the device has been up 1.5 seconds.
	 */
	public long lastClickTime = 0L;

	public NetworkListAdapter(Context context, NetworkList screen) {
		super(diffCallback);
		this.context = context;
		this.screen = screen;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view =
				LayoutInflater.from(parent.getContext())
						.inflate(R.layout.item_network_list, parent, false);
		// i holds the id checked last, so the throw below names the first child that was missing.
		int i = R.id.btn_copy;
		ImageView btnCopy = (ImageView) com.bumptech.glide.c_2.y(view, R.id.btn_copy);
		if (btnCopy != null) {
			i = R.id.btn_delete;
			ImageView btnDelete = (ImageView) com.bumptech.glide.c_2.y(view, R.id.btn_delete);
			if (btnDelete != null) {
				i = R.id.btn_share;
				ImageView btnShare = (ImageView) com.bumptech.glide.c_2.y(view, R.id.btn_share);
				if (btnShare != null) {
					i = R.id.first;
					LinearLayout first = (LinearLayout) com.bumptech.glide.c_2.y(view, R.id.first);
					if (first != null) {
						i = R.id.network_name;
						TextView networkName = (TextView) com.bumptech.glide.c_2.y(view, R.id.network_name);
						if (networkName != null) {
							i = R.id.network_name_tx;
							TextView networkNameTx = (TextView) com.bumptech.glide.c_2.y(view, R.id.network_name_tx);
							if (networkNameTx != null) {
								i = R.id.password;
								TextView password = (TextView) com.bumptech.glide.c_2.y(view, R.id.password);
								if (password != null) {
									i = R.id.password_tx;
									TextView passwordTx = (TextView) com.bumptech.glide.c_2.y(view, R.id.password_tx);
									if (passwordTx != null) {
										i = R.id.security_type;
										TextView securityType =
												(TextView) com.bumptech.glide.c_2.y(view, R.id.security_type);
										if (securityType != null) {
											i = R.id.security_type_tx;
											TextView securityTypeTx =
													(TextView) com.bumptech.glide.c_2.y(view, R.id.security_type_tx);
											if (securityTypeTx != null) {
												// Reached only when all ten views exist; the binding
												// keeps six of them.
												NetworkItemBinding binding =
														new NetworkItemBinding(
																(ConstraintLayout) view,
																btnCopy,
																btnDelete,
																btnShare,
																networkNameTx,
																passwordTx,
																securityTypeTx);
												return new NetworkViewHolder(this, binding);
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
		String missingId = view.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// position must lie within getCurrentList(), the list last submitted to this adapter.
		NetworkEntry entry = (NetworkEntry) getCurrentList().get(position);
		NetworkViewHolder viewHolder = (NetworkViewHolder) holder;
		NetworkItemBinding binding = viewHolder.binding;
		// Concatenating with an empty string turns each field into text, and a null field shows as
		// null.
		binding.networkName.setText("" + entry.name);
		binding.password.setText("" + entry.password);
		binding.securityType.setText("" + entry.security);
		// One block of three lines serves both copy and share, e.g. Name : Home, then Password :
		// 1234, then Security : WPA.
		String text =
		        "Name : " + entry.name
		                + "\nPassword : " + entry.password
		                + "\nSecurity : " + entry.security;
		// New listeners are made on each bind, so a recycled row acts on the entry it now shows.
		binding.btnDelete.setOnClickListener(new ClickAction(10, this, entry));
		binding.btnCopy.setOnClickListener(new ItemClickAction(this, text, 0));
		binding.btnShare.setOnClickListener(new ItemClickAction(this, text, 1));
	}

}
