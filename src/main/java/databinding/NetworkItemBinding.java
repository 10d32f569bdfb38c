/*
 * Keeps the views of one saved-network row: the name, password and security texts and the copy,
 * delete and share buttons. The constructor only stores the references it receives.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of a saved-network row (item_network_list).
 */
public final class NetworkItemBinding {
    public final ConstraintLayout root;
    public final ImageView btnCopy;
    public final ImageView btnDelete;
    public final ImageView btnShare;
    public final TextView networkName;
    public final TextView password;
    public final TextView securityType;

    /**
     * Three ImageViews and three TextViews sit side by side, so an argument swap compiles and
     * silently wires the wrong button or text.
     */
    public NetworkItemBinding(ConstraintLayout root, ImageView btnCopy, ImageView btnDelete, ImageView btnShare, TextView networkName, TextView password, TextView securityType) {
        this.root = root;
        this.btnCopy = btnCopy;
        this.btnDelete = btnDelete;
        this.btnShare = btnShare;
        this.networkName = networkName;
        this.password = password;
        this.securityType = securityType;
    }
}
