package app.network.store;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.app.DeferredAction;

public final class NetworkViewModel extends androidx.lifecycle.ViewModel {
   public final DeferredAction helper;
   
   public final LiveData data;

   public NetworkViewModel(Application application) {
      this.helper = new DeferredAction(application);
      // Throws ClassCastException when the helper's instance is not a LiveData.
      this.data = (LiveData) this.helper.instance;
   }
}
