// Stand-in for the design library's Snackbar (AAR only): a message bar laid over the bottom of the screen for a while.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Snackbar {

    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private static final int SHORT_DURATION_MS = 1500;
    private static final int LONG_DURATION_MS = 2750;
    private static final int DISMISS_EVENT_TIMEOUT = 2;
    private static final int DISMISS_EVENT_CONSECUTIVE = 4;

    private static Snackbar current;

    private final FrameLayout parent;
    private final FrameLayout view;
    private final int duration;
    private final List<Callback> callbacks = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = () -> dismiss(DISMISS_EVENT_TIMEOUT);
    private boolean shown;

    private Snackbar(FrameLayout parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        Context context = parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        TextView textView = new TextView(context);
        textView.setId(context.getResources().getIdentifier("snackbar_text", "id", context.getPackageName()));
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setMaxLines(2);
        textView.setPadding((int) (24 * density), (int) (14 * density), (int) (24 * density), (int) (14 * density));
        view = new FrameLayout(context);
        view.setBackgroundColor(0xFF323232);
        view.addView(textView);
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(findSuitableParent(view), text, duration);
    }

    public static Snackbar make(View view, int resId, int duration) {
        return make(view, view.getResources().getText(resId), duration);
    }

    /**
     * Stops at the first FrameLayout with the content id, else takes the outermost FrameLayout;
     * the library would stop at a CoordinatorLayout first, which this stub never does.
     */
    private static FrameLayout findSuitableParent(View view) {
        FrameLayout fallback = null;
        while (view != null) {
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    return (FrameLayout) view;
                }
                fallback = (FrameLayout) view;
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        if (fallback == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        return fallback;
    }

    public Snackbar addCallback(Callback callback) {
        callbacks.add(callback);
        return this;
    }

    public View getView() {
        return view;
    }

    public boolean isShown() {
        return shown;
    }

    public void show() {
        if (current != null && current != this) {
            current.dismiss(DISMISS_EVENT_CONSECUTIVE);
        }
        current = this;
        if (!shown) {
            shown = true;
            // The bar is added at once without the library's slide-in animation, and onShown runs
            // right here rather than after an animation ends.
            parent.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            for (Callback callback : new ArrayList<>(callbacks)) {
                callback.onShown(this);
            }
        }
        handler.removeCallbacks(timeout);
        // Any duration other than LENGTH_SHORT gets the long delay, so a duration given in
        // milliseconds, which the library honours, is ignored here.
        handler.postDelayed(timeout, duration == LENGTH_SHORT ? SHORT_DURATION_MS : LONG_DURATION_MS);
    }

    private void dismiss(int event) {
        handler.removeCallbacks(timeout);
        if (current == this) {
            current = null;
        }
        if (!shown) {
            return;
        }
        shown = false;
        parent.removeView(view);
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onDismissed(this, event);
        }
    }

    public static class Callback {

        public void onShown(Snackbar sb) {
        }

        public void onDismissed(Snackbar transientBottomBar, int event) {
        }
    }
}
