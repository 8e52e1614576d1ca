package com.selvarix.jmttly.comic.utils;

import android.content.Context;

public class DisplayUtils {
    private DisplayUtils() {
    }

    /** Converts dp to pixels at the context's screen density. */
    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
