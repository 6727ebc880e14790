/*
 * Finds the RecyclerView with id rv under a root view and stores it in PaginationSampleActivity's
 * rv field. unbind clears that field and the held activity, and may run only once.
 */
package com.app.employeetracker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds PaginationSampleActivity's views; unbind reverses every step.
 */
public class PaginationSampleActivity_ViewBinding implements Unbinder {
    private PaginationSampleActivity target;

    @UiThread
    public PaginationSampleActivity_ViewBinding(PaginationSampleActivity target) {
        // The search root defaults to the window's decor view, so this must run after the activity
        // has set its content; otherwise the required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaginationSampleActivity_ViewBinding(PaginationSampleActivity target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaginationSampleActivity target = this.target;
        // Clearing target first makes any later unbind throw instead of touching the activity
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
    }
}
