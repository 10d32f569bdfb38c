/*
 * Holds the receive, transmit and total speed counters, each given this monitor, plus the shared
 * byte bases and flags.
 */
package traffic;

import android.content.Context;

import counter.SpeedCounter;

public final class TrafficMonitor {
  public long rxBaseBytes = 0;
  public long txBaseBytes = 0;

  public final SpeedCounter rxSpeed = new SpeedCounter(this);
  public final SpeedCounter txSpeed = new SpeedCounter(this);
  public final SpeedCounter totalSpeed = new SpeedCounter(this);
  public boolean started = false;
  /** Speeds in bits per second instead of bytes (the "indicator_speed_unit" setting). */
  public boolean useBits;

  public final Context appContext;

  /**
   * Field initializers run before this body, so every counter's base starts at zero.
   */
  public TrafficMonitor(Context context) {
    appContext = context;
    rxSpeed.setBase(0L);
    txSpeed.setBase(rxBaseBytes);
    totalSpeed.setBase(txBaseBytes);
  }
}
