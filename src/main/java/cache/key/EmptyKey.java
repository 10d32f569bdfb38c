package cache.key;

import keys.CacheKey;

import java.security.MessageDigest;

/**
 * An implementation of {@link CacheKey} that adds nothing to the digest.
 *
 * <p>Useful where a placeholder key is needed. A shared instance is available
 * as {@link #INSTANCE}.</p>
 *
 * @see CacheKey Interface for key generation
 */
public final class EmptyKey implements CacheKey {
  // Shared instance of this class
  public static final EmptyKey INSTANCE = new EmptyKey();

  /**
   * No-operation method. Does not perform any action on the provided MessageDigest.
   *
   * @param paramMessageDigest The MessageDigest parameter (ignored)
   */
  @Override
  public void updateDigest(MessageDigest paramMessageDigest) {}

  /**
   * Returns the string representation of this empty signature.
   *
   * @return The string "EmptySignature"
   */
  @Override
  public String toString() {
    // EmptyKey does not override equals, so two instances are equal only if they are the same
    // object. Share INSTANCE so empty keys compare equal.
    return "EmptySignature";
  }
}
