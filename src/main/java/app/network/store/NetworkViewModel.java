package app.network.store;

import android.app.Application;

import androidx.lifecycle.z_2;

import app.app.DeferredAction;

public final class NetworkViewModel extends androidx.lifecycle.a_2 {
   public final DeferredAction helper;
   
   public final z_2 data;

   public NetworkViewModel(Application application) {
      this.helper = new DeferredAction(application);
      // Throws ClassCastException when the helper's instance is not a z_2.
      this.data = (z_2) this.helper.instance;
   }
}
