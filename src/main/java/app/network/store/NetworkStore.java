package app.network.store;

import androidx.lifecycle.LiveData;

/**
 * The saved-network DAO.
 */
public interface NetworkStore {
    LiveData getAllNetworks();
}
