/*
 * Keeps a saved-network row binding and its adapter, and sets a ClickAction built from both on the
 * row root. Adapter binds set listeners only on the buttons, leaving this one.
 */
package ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.ClickAction;

import databinding.NetworkItemBinding;

/**
 * View holder for a saved network row.
 */
public final class NetworkViewHolder extends RecyclerView.ViewHolder {
	public final NetworkListAdapter adapter;
	public final NetworkItemBinding binding;

	public NetworkViewHolder(NetworkListAdapter adapter, NetworkItemBinding binding) {
		super(binding.root);
		this.adapter = adapter;
		View root = binding.root;
		this.binding = binding;
		root.setOnClickListener(new ClickAction(11, this, adapter));
	}
}
