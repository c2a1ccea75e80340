/*
 * Callback that AdsManager.showInterstitial invokes once it has decided about an interstitial.
 */
package app.admob;

public interface InterstitialCallback {
    void onFinished();
}
