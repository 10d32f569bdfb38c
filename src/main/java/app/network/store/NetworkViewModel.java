package app.network.store;

import android.app.Application;

import androidx.lifecycle.z_2;

import app.app.NetworkRepository;

public final class NetworkViewModel extends androidx.lifecycle.a_2 {
   public final NetworkRepository helper;
   
   public final z_2 data;

   public NetworkViewModel(Application application) {
      this.helper = new NetworkRepository(application);
      this.data = this.helper.allNetworks;
   }
}
