// Stand-in for Audience Network's Ad: the ad object a listener is handed back.
package com.facebook.ads;

public interface Ad {
}
