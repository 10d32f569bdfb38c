package app.network.store;

import androidx.lifecycle.z_2;

/**
 * The saved-network DAO.
 */
public interface NetworkStore {
    z_2 getAllNetworks();
}
