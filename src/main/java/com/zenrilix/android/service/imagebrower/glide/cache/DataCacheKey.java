/*
 * Glide cache key that pairs a source key with a signature, so one source under two signatures
 * gets two cache entries. Equality, hashing and the disk digest all use both keys, and each is
 * dereferenced, so both must be non-null.
 */
package com.zenrilix.android.service.imagebrower.glide.cache;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public class DataCacheKey implements Key {
    private final Key signature;
    private final Key sourceKey;

    public DataCacheKey(Key sourceKey, Key signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    public Key getSourceKey() {
        return this.sourceKey;
    }

    @Override
    public boolean equals(Object o) {
        boolean z = false;
        if (!(o instanceof DataCacheKey)) {
            return false;
        }
        DataCacheKey other = (DataCacheKey) o;
        if (this.sourceKey.equals(other.sourceKey) && this.signature.equals(other.signature)) {
            z = true;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Mixes the two hashes with the multiplier 31: a source hash of 7 and a signature hash of
        // 2 give 7*31+2 = 219.
        return (this.sourceKey.hashCode() * 31) + this.signature.hashCode();
    }

    @Override
    public String toString() {
        return "DataCacheKey{sourceKey=" + this.sourceKey + ", signature=" + this.signature + '}';
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        try {
            // The source key feeds the digest first, then the signature. Each call has its own
            // try, so a failure in one still lets the other be written.
            this.sourceKey.updateDiskCacheKey(messageDigest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.signature.updateDiskCacheKey(messageDigest);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
