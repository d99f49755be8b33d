/*
 * Turns a bitmap plus cap insets into a NinePatchDrawable, keeping each bitmap and its generated
 * chunk in one static cache shared by every caller. obtain decodes from a file on a miss,
 * obtainCached only reads the cache, and obtainFromBitmap takes a bitmap the caller already
 * decoded. All three send misses through buildAndCache and hits through drawableOf. Entries are
 * found by key alone, so a later call with the same key but different insets reuses the chunk
 * built for the first insets; only the padding rectangle follows the new insets.
 */
package com.facebook.react.views.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.util.LruCache;

/**
 * LRU cache of ninepatch-wrapped bitmaps, keyed by a caller-supplied string.
 *
 * <p>Cache entries hold (bitmap, ninepatch chunk bytes); drawables are constructed per-hit so the
 * same bitmap can be shared across views. The cache is bounded by bytes, not entry count — one
 * large background may use as much memory as several small icons.
 */
final class CapInsetsNinePatch {

  /**
   * The budget is 4 MiB summed over bitmap byte counts. For example, a 512x512 ARGB_8888 bitmap
   * counts 1 MiB, so four such entries fill the cache and a fifth evicts the least recently used
   * one.
   */
  private static final int CACHE_MAX_BYTES = 4 * 1024 * 1024;

  private static final LruCache<String, Holder> CACHE =
      new LruCache<String, Holder>(CACHE_MAX_BYTES) {
        @Override
        protected int sizeOf(String key, Holder value) {
          return value.bitmap.getByteCount();
        }
      };

  private static final class Holder {
    final Bitmap bitmap;
    final byte[] chunk;

    Holder(Bitmap bitmap, byte[] chunk) {
      this.bitmap = bitmap;
      this.chunk = chunk;
    }
  }

  private CapInsetsNinePatch() {}

  /**
   * This uses get, so a positive check also marks the entry as most recently used.
   */
  static boolean isCached(String key) {
    return CACHE.get(key) != null;
  }

  /**
   * Cold path: on a cache miss, decode the bitmap from the file, build the ninepatch chunk, cache
   * it and draw. Returns null if decoding or chunk building fails.
   */
  static NinePatchDrawable obtain(
      Resources res, String localUri, Rect capInsets, String cacheKey) {
    Holder cached = CACHE.get(cacheKey);
    if (cached == null) {
      Bitmap bitmap = BitmapFactory.decodeFile(localUri);
      if (bitmap == null) {
        return null;
      }
      cached = buildAndCache(bitmap, capInsets, cacheKey);
      if (cached == null) {
        return null;
      }
    }
    return drawableOf(res, cached, capInsets);
  }

  /** Cache-only path: returns a ninepatch when the cache has the key, null otherwise. */
  static NinePatchDrawable obtainCached(Resources res, Rect capInsets, String cacheKey) {
    Holder cached = CACHE.get(cacheKey);
    if (cached == null) {
      return null;
    }
    return drawableOf(res, cached, capInsets);
  }

  /**
   * Bitmap-decoded-elsewhere path: either wrap a previously-cached ninepatch (recycling {@code
   * bitmap}, its duplicate) or build a new one and cache it. If no chunk can be built, the bitmap
   * is recycled and null is returned.
   */
  static NinePatchDrawable obtainFromBitmap(
      Resources res, Bitmap bitmap, Rect capInsets, String cacheKey) {
    Holder cached = CACHE.get(cacheKey);
    if (cached != null) {
      // The caller's duplicate is recycled because the cached bitmap is drawn instead. The
      // identity check stops the cached bitmap itself from being recycled when the caller passes
      // it back.
      if (bitmap != null && bitmap != cached.bitmap && !bitmap.isRecycled()) {
        bitmap.recycle();
      }
      return drawableOf(res, cached, capInsets);
    }
    if (bitmap == null) {
      return null;
    }
    // On success the cache entry owns the bitmap, and the caller must not recycle it.
    Holder fresh = buildAndCache(bitmap, capInsets, cacheKey);
    if (fresh == null) {
      if (!bitmap.isRecycled()) {
        bitmap.recycle();
      }
      return null;
    }
    return drawableOf(res, fresh, capInsets);
  }

  private static Holder buildAndCache(Bitmap bitmap, Rect capInsets, String cacheKey) {
    byte[] chunk =
        NinePatchChunkBuilder.build(
            bitmap.getWidth(),
            bitmap.getHeight(),
            capInsets.left,
            capInsets.top,
            capInsets.right,
            capInsets.bottom);
    // Builder returns null on degenerate insets; the chunk is also checked by the platform parser.
    if (chunk == null || !NinePatch.isNinePatchChunk(chunk)) {
      return null;
    }
    Holder entry = new Holder(bitmap, chunk);
    CACHE.put(cacheKey, entry);
    return entry;
  }

  private static NinePatchDrawable drawableOf(
      Resources res, Holder entry, Rect capInsets) {
    // A fresh Rect is passed as padding, so later changes to the caller's capInsets do not reach
    // the drawable.
    return new NinePatchDrawable(
        res,
        entry.bitmap,
        entry.chunk,
        new Rect(capInsets.left, capInsets.top, capInsets.right, capInsets.bottom),
        null);
  }
}
