package security;

/**
 * The app's hiding of its own strings: the hex constants of the config key and IV, and the outer
 * layer of the ads-config payload. The keys behind them are not in the tree, so both fail and the
 * callers take their own failure paths (the config is not applied).
 */
public final class Crypto {
    private Crypto() {
    }

    public static String decrypt(String data, String key) throws Exception {
        throw new java.security.GeneralSecurityException("The config payload's key is not in the app");
    }

    public static String decode(String hex) throws Exception {
        throw new java.security.GeneralSecurityException("The constants' key is not in the app");
    }
}
