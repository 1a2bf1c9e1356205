// Stand-in for Play services tasks' OnCompleteListener (AAR only): called once a Task stand-in completes.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
