package app.ads;

/**
 * Single completion hook. AdCompletionHandler implements it by letting its Lifecycle proceed.
 */
public interface InterstitialCallback {
    void onComplete();
}
