// Stands in for Hilt's Preconditions.checkState.
package util;

public final class Conditions {
    public static void checkState(boolean condition, String message) {
        if (!condition) throw new IllegalStateException(message);
    }
}
