// Stand-in for Google Mobile Ads (no registry here serves it): the callbacks the app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
