package cache.key;

import keys.CacheKey;

import com.bumptech.glide.e_2;

import java.security.MessageDigest;

/**
 * A concrete implementation of {@link CacheKey} that wraps a generic object
 * for key generation and comparison.
 *
 * <p>The wrapped object's string form is written to the digest; equality and
 * hash code are delegated to the wrapped object.</p>
 *
 * @see CacheKey Core key interface
 */
public final class ObjectKey implements CacheKey {
  public final Object object;

  public ObjectKey(Object object) {
    e_2.p(object);
    this.object = object;
  }

  @Override
  public void updateDigest(MessageDigest messageDigest) {
      // The digest uses toString while equals uses the object's own equals. Objects with equal
      // strings share a digest even when they are not equal.
      messageDigest.update(this.object.toString().getBytes(CHARSET));
  }

  @Override
  public boolean equals(Object obj) {
      // Equality and hash code both delegate to the wrapped object, so that object must keep them
      // consistent.
      return obj instanceof ObjectKey && this.object.equals(((ObjectKey) obj).object);
  }

  @Override
  public int hashCode() {
      return this.object.hashCode();
  }

  @Override
  public String toString() {
      return "ObjectKey{object=" + this.object + "}";
  }
}
