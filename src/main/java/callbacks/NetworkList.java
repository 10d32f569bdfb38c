package callbacks;

import app.network.store.NetworkEntry;

/**
 * The saved-network screen as its rows see it: a row's delete button asks it to delete.
 */
public interface NetworkList {
    void onDeleteClick(NetworkEntry entry);
}
