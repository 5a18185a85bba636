// Stands in for androidx.lifecycle's LiveData: observers see values while their owner is started.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {
    private static final Object NOT_SET = new Object();
    private final Map<Observer<? super T>, Wrapper> observers = new LinkedHashMap<>();
    private Object data = NOT_SET;
    private int version = 0;
    private int activeCount = 0;

    @SuppressWarnings("unchecked")
    public T getValue() {
        return data == NOT_SET ? null : (T) data;
    }

    /**
     * There is no main-thread check here; androidx asserts that setValue is called on the main
     * thread.
     */
    protected void setValue(T value) {
        data = value;
        version++;
        for (Wrapper wrapper : new ArrayList<>(observers.values())) wrapper.considerNotify();
    }

    protected void postValue(T value) {
        // Each post runs its own setValue; androidx keeps only the latest value posted before the
        // main thread runs.
        new Handler(Looper.getMainLooper()).post(() -> setValue(value));
    }

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
        Wrapper wrapper = new Wrapper(observer, owner);
        // A second observe of the same observer returns quietly even with another owner, where
        // androidx throws IllegalArgumentException.
        if (observers.putIfAbsent(observer, wrapper) != null) return;
        owner.getLifecycle().addObserver(wrapper);
    }

    public void observeForever(Observer<? super T> observer) {
        Wrapper wrapper = new Wrapper(observer, null);
        if (observers.putIfAbsent(observer, wrapper) != null) return;
        wrapper.activeStateChanged(true);
    }

    public void removeObserver(Observer<? super T> observer) {
        Wrapper wrapper = observers.remove(observer);
        if (wrapper == null) return;
        if (wrapper.owner != null) wrapper.owner.getLifecycle().removeObserver(wrapper);
        wrapper.activeStateChanged(false);
    }

    protected void onActive() {}

    protected void onInactive() {}

    private class Wrapper implements LifecycleEventObserver {
        final Observer<? super T> observer;
        final LifecycleOwner owner;
        boolean active;
        int lastVersion = -1;

        Wrapper(Observer<? super T> observer, LifecycleOwner owner) {
            this.observer = observer;
            this.owner = owner;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (source.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
            } else {
                activeStateChanged(source.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
            }
        }

        void activeStateChanged(boolean nowActive) {
            if (nowActive == active) return;
            active = nowActive;
            activeCount += active ? 1 : -1;
            if (active && activeCount == 1) onActive();
            if (!active && activeCount == 0) onInactive();
            if (active) considerNotify();
        }

        @SuppressWarnings("unchecked")
        void considerNotify() {
            if (!active || lastVersion >= version || data == NOT_SET) return;
            lastVersion = version;
            observer.onChanged((T) data);
        }
    }
}
