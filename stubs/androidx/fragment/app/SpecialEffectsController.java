// Stands in for androidx.fragment's SpecialEffectsController; only its Operation type is named.
package androidx.fragment.app;

public abstract class SpecialEffectsController {
    public static class Operation {}
}
