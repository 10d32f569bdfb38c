/*
 * Wraps one connected-device row binding, using its root ConstraintLayout as the item view so the
 * adapter reaches the row's text views.
 */
package ui.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import databinding.DeviceBinding;

public final class DeviceViewHolder extends RecyclerView.ViewHolder {

	public final DeviceBinding binding;

	public DeviceViewHolder(DeviceBinding binding) {
		super((ConstraintLayout) binding.root);
		this.binding = binding;
	}
}
