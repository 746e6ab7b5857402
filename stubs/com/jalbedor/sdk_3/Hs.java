// Stand-in for the maker's ad SDK: there are no ads, so clearing them does nothing.
package com.jalbedor.sdk_3;

import android.content.Context;

public class Hs {
    public static void clear(Context context) {
    }
}
