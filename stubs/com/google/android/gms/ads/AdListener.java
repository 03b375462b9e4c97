// Stand-in for Google Mobile Ads' AdListener: ad services are not rebuilt here. Nothing calls it.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
