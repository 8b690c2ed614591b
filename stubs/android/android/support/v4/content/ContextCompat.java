/*
 * Stand-in for the later support library's ContextCompat (support-v4 r7 has none): getColor only,
 * read from the context's resources and theme.
 */
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {

    /**
     * Always calls Context.getColor, unlike ContextCompat, which falls back to Resources.getColor
     * below API 23.
     */
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
