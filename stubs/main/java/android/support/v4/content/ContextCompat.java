/*
 * Stand-in for the one old support-library member that the served SmartRefreshLayout material header
 * (2.0.5, built before AndroidX) calls: it hands on to AndroidX's ContextCompat.
 */
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
