package app.ads;

/**
 * Single completion hook. AdCompletionHandler implements it by letting its FlowStep proceed.
 */
public interface InterstitialCallback {
    void onComplete();
}
