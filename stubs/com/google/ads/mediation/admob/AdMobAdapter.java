// Stand-in for the AdMob mediation adapter class (only its class literal keys request extras).
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
