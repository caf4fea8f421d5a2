package mvp;

/**
 * Holds the attached view and router of a screen and tells subclasses when each comes and goes.
 * Kotlin subclasses read them as {@code view} and {@code router}.
 */
public abstract class BasePresenter<V extends MvpView, R extends Disposable> {
    private V view;
    private R router;
    private boolean viewAttachedBefore;

    public V getView() {
        return view;
    }

    public R getRouter() {
        return router;
    }

    public void attachView(V view) {
        this.view = view;
        onViewAttached(view);
        if (!viewAttachedBefore) {
            viewAttachedBefore = true;
            onFirstViewAttach(view);
        }
        onTakeView(view);
    }

    public void detachView(V view) {
        onDropView(view);
        onViewDetached(view);
        this.view = null;
    }

    public void attach(V view) {
        attachView(view);
    }

    public void detach(V view) {
        detachView(view);
    }

    public void takeView(V view) {
        attachView(view);
    }

    public void dropView(V view) {
        detachView(view);
    }

    public void attachRouter(R router) {
        this.router = router;
        onRouterAttached(router);
    }

    public void detachRouter(R router) {
        onRouterDetached(router);
        this.router = null;
    }

    /** The screens name the router their navigator, navigation or screen, and attach it as bindView, startView or startListening. */
    public void attachNavigator(R router) {
        attachRouter(router);
    }

    public void detachNavigator(R router) {
        detachRouter(router);
    }

    public void attachNavigation(R router) {
        attachRouter(router);
    }

    public void detachNavigation(R router) {
        detachRouter(router);
    }

    public void attachScreen(R router) {
        attachRouter(router);
    }

    public void detachScreen(R router) {
        detachRouter(router);
    }

    public void bindView(R router) {
        attachRouter(router);
    }

    public void unbindView(R router) {
        detachRouter(router);
    }

    public void startView(R router) {
        attachRouter(router);
    }

    public void stopView(R router) {
        detachRouter(router);
    }

    public void startListening(R router) {
        attachRouter(router);
    }

    public void stopListening(R router) {
        detachRouter(router);
    }

    protected void onViewAttached(V view) {
    }

    protected void onViewDetached(V view) {
    }

    protected void onRouterAttached(R router) {
    }

    protected void onRouterDetached(R router) {
    }

    /** Runs once, on this presenter's first attachView, before onTakeView. */
    protected void onFirstViewAttach(V view) {
    }

    protected void onTakeView(V view) {
    }

    protected void onDropView(V view) {
    }
}
