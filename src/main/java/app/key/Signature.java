package app.key;

import com.bumptech.glide.load.Key;

/** A cache key part of a loaded image: Glide's Key, which adds its bytes to the key's digest. */
public interface Signature extends Key {
}
