// Stand-in for HMS ML Kit's internal Objects helper (com.huawei.hms.mlsdk.internal.client), which
// no registry serves: null-safe equality and a hash over several values.
package com.huawei.hms.mlsdk.internal.client;

import java.util.Arrays;

public final class Objects {
    private Objects() {
    }

    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static int hashCode(Object... values) {
        return Arrays.hashCode(values);
    }
}
