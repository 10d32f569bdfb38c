package cache.key;

import keys.CacheKey;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import util.HashUtil;

/**
 * A composite key that combines an int seed with a wrapped {@link CacheKey}.
 *
 * <p>The wrapped key is written to the digest first, followed by the seed.</p>
 *
 * @see CacheKey Core key interface
 * @see HashUtil Hash code utility
 */
public final class PairKey implements CacheKey {
  /**
   * The seed comes second in the digest. Swapping the order, or writing it as other than 4
   * big-endian bytes, changes every digest built from this key.
   */
  public final int seed;
  public final CacheKey wrappedKey;

  public PairKey(int seed, CacheKey wrappedKey) {
    this.seed = seed;
    this.wrappedKey = wrappedKey;
  }

  @Override
  public void updateDigest(MessageDigest messageDigest) {
      // Writing the wrapped key first means a PairKey's digest is the wrapped key's bytes followed
      // by the seed.
      wrappedKey.updateDigest(messageDigest);
      messageDigest.update(
              ByteBuffer
                      .allocate(4)
                      .putInt(this.seed)
                      .array()
      );
  }

  /**
   * Compares this key with another object for equality.
   * <p>
   * Two {@code PairKey} instances are considered equal if:
   * <ul>
   *   <li>They have the same seed value</li>
   *   <li>Their wrapped keys are equal</li>
   * </ul>
   *
   * @param obj the object to compare with this instance.
   * @return {@code true} if the objects are equal as defined above, {@code false} otherwise.
   */
  @Override
  public boolean equals(Object obj) {
    // This dereferences wrappedKey, so wrappedKey must be non-null for equals to return rather
    // than throw.
    return obj instanceof PairKey && ((PairKey)obj).seed == this.seed && this.wrappedKey.equals(((PairKey) obj).wrappedKey);
  }

  /**
   * Returns the hash code for this object, combined from the seed and the wrapped key.
   *
   * @return a hash code value for this object.
   */
  @Override
  public int hashCode() {
    // This must stay consistent with equals: it is built from the same two fields.
    return HashUtil.combine(this.seed, this.wrappedKey);
  }
}
