// Stands in for Hilt's FragmentGetContextFix flags: the fix is always on here.
package flags;

import android.content.Context;

public final class ContextFixFlags {
    public static boolean isGetContextFixDisabled(Context context) {
        return false;
    }
}
