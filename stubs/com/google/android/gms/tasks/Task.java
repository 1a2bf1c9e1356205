// Stand-in for Play services tasks' Task (AAR only): a task that is already complete and tells its listeners on the main looper.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Task() {
    }

    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        // Ignores the activity; the library drops the listener when it stops.
        mainHandler.post(() -> listener.onComplete(this));
        return this;
    }
}
