// Stand-in for RxAndroid's AndroidSchedulers (AAR only): a Scheduler that runs its work on the main Looper through a Handler.
package io.reactivex.android.schedulers;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.concurrent.TimeUnit;

public final class AndroidSchedulers {

    private static final Scheduler MAIN_THREAD = new Scheduler() {
        @Override
        public Worker createWorker() {
            return new MainThreadWorker();
        }
    };

    private AndroidSchedulers() {
    }

    public static Scheduler mainThread() {
        return MAIN_THREAD;
    }

    /** Posts each task to the main Looper, after its delay; disposing removes what has not run yet. */
    private static final class MainThreadWorker extends Scheduler.Worker {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private volatile boolean disposed;

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (disposed) {
                return Disposables.disposed();
            }
            // Disposing this task only stops the run: it stays posted until due, where RxAndroid
            // removes it from the handler.
            Disposable task = Disposables.empty();
            Runnable runIfLive = () -> {
                if (!disposed && !task.isDisposed()) {
                    run.run();
                }
            };
            handler.postAtTime(runIfLive, this, SystemClock.uptimeMillis() + unit.toMillis(delay));
            return task;
        }

        @Override
        public void dispose() {
            disposed = true;
            handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
