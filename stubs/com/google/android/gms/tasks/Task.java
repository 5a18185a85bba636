// Stands in for Play services' Task, here always complete.
package com.google.android.gms.tasks;

public class Task<TResult> {
    private final TResult result;
    private final Exception exception;
    Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }
    public boolean isComplete() {
        return true;
    }
    public boolean isSuccessful() {
        return exception == null;
    }
    public TResult getResult() {
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }
    public Exception getException() {
        return exception;
    }
    /** The task is complete, so listeners run at once. */
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        if (exception == null) listener.onSuccess(result);
        return this;
    }
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }
}
