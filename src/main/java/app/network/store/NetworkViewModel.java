/*
 * A view model that builds a NetworkRepository from the application and exposes that repository's
 * allNetworks LiveData as data.
 */
package app.network.store;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.app.NetworkRepository;

public final class NetworkViewModel extends androidx.lifecycle.ViewModel {
   public final NetworkRepository helper;
   
   public final LiveData data;

   public NetworkViewModel(Application application) {
      this.helper = new NetworkRepository(application);
      this.data = this.helper.allNetworks;
   }
}
