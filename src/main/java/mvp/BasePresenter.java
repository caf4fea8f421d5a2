package mvp;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds the attached view and router of a screen and tells subclasses when each comes and goes.
 * Kotlin subclasses read them as {@code view} and {@code router}.
 */
public abstract class BasePresenter<V extends MvpView, R extends Disposable> {
    private V view;
    private R router;
    private boolean viewAttachedBefore;
    /** The view is attached and its hooks have not run yet. */
    private boolean viewAttachPending;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable deliverViewAttached = this::deliverViewAttached;

    public V getView() {
        return view;
    }

    public R getRouter() {
        return router;
    }

    /**
     * The view's hooks read what the screen sets after attaching it (ids, extras) and close through
     * the router: they run once the router is attached too, or, for a screen without a router, when
     * the screen's current step on the main thread ends.
     */
    public void attachView(V view) {
        this.view = view;
        viewAttachPending = true;
        if (router != null) deliverViewAttached();
        else mainHandler.post(deliverViewAttached);
    }

    private void deliverViewAttached() {
        mainHandler.removeCallbacks(deliverViewAttached);
        if (!viewAttachPending || view == null) return;
        viewAttachPending = false;
        onViewAttached(view);
        if (!viewAttachedBefore) {
            viewAttachedBefore = true;
            onFirstViewAttach(view);
        }
        onTakeView(view);
    }

    public void detachView(V view) {
        if (viewAttachPending) {
            // Its hooks never ran: nothing to undo.
            viewAttachPending = false;
            mainHandler.removeCallbacks(deliverViewAttached);
        } else {
            onDropView(view);
            onViewDetached(view);
        }
        this.view = null;
    }

    public void attachRouter(R router) {
        this.router = router;
        onRouterAttached(router);
        if (viewAttachPending) deliverViewAttached();
    }

    public void detachRouter(R router) {
        onRouterDetached(router);
        this.router = null;
    }

    protected void onViewAttached(V view) {
    }

    protected void onViewDetached(V view) {
    }

    protected void onRouterAttached(R router) {
    }

    protected void onRouterDetached(R router) {
    }

    /** Runs once, with the view's hooks after this presenter's first attachView, before onTakeView. */
    protected void onFirstViewAttach(V view) {
    }

    protected void onTakeView(V view) {
    }

    protected void onDropView(V view) {
    }
}
