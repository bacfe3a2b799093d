/*
 * Identifies a cached analyzer by owner key and options, so two keys built from equal parts
 * compare equal, hash alike and find the same map entry.
 */
package app.ml.vision.sdk.common;

import java.util.Arrays;

/**
 * Cache key of an analyzer: the caller's key plus its options (compared with equals).
 */
public class AnalyzerKey<O> {
    public final String owner;
    public final O options;

    public AnalyzerKey(String owner, O options) {
        this.owner = owner;
        this.options = options;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AnalyzerKey)) {
            return false;
        }
        AnalyzerKey<?> other = (AnalyzerKey<?>) o;
        return java.util.Objects.equals(owner, other.owner) && java.util.Objects.equals(options, other.options);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, nulls included, so equal keys always
        // land in the same hash bucket.
        return Arrays.hashCode(new Object[]{owner, options});
    }
}
