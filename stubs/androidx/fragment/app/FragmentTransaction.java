// Stands in for androidx.fragment's FragmentTransaction: add, replace and remove, optionally on the back stack.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    static final int ADD = 1, REPLACE = 2, REMOVE = 3;

    static final class Op {
        final int cmd;
        final Fragment fragment;
        final int containerId;
        final List<Fragment> removed = new ArrayList<>();

        Op(int cmd, Fragment fragment, int containerId) {
            this.cmd = cmd;
            this.fragment = fragment;
            this.containerId = containerId;
        }
    }

    private final FragmentManager manager;
    final List<Op> ops = new ArrayList<>();
    boolean addToBackStack;
    String name;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        ops.add(new Op(ADD, fragment, containerViewId));
        return this;
    }

    /**
     * The tag is ignored, unlike androidx, which records it for findFragmentByTag.
     */
    public FragmentTransaction add(Fragment fragment, String tag) {
        return add(0, fragment);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        ops.add(new Op(REPLACE, fragment, containerViewId));
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        ops.add(new Op(REMOVE, fragment, fragment.containerId));
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        addToBackStack = true;
        this.name = name;
        return this;
    }

    /** Runs with the manager's other pending work on the next pass of the main looper. */
    public int commit() {
        manager.enqueue(() -> manager.apply(this));
        // Always 0; androidx returns the back stack id, or a negative number without
        // addToBackStack.
        return 0;
    }
}
