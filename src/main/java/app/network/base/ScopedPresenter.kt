package app.network.base

import androidx.annotation.CallSuper
import app.resource.createScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import mvp.BasePresenter
import mvp.Disposable
import mvp.MvpView

abstract class ScopedPresenter<V : MvpView, R : Disposable>(
        private val mainDispatcher: CoroutineDispatcher) : BasePresenter<V, R>() {

    @get:JvmName("currentScope")
    protected var scope: CoroutineScope? = null
        private set

    /** The scope is there as soon as a view is attached (its hooks come with the router), for what a subclass launches right after. */
    override fun attachView(view: V) {
        scope = scope ?: createScope()
        super.attachView(view)
    }

    @CallSuper
    override fun onViewDetached(view: V) {
        // Detaching either the view or the router cancels the shared scope and all its coroutines.
        cancelScope()
    }

    @CallSuper
    override fun onViewAttached(view: V) {
        // Reuses an existing scope, so attaching both view and router creates only one.
        scope = scope ?: createScope()
    }

    @CallSuper
    override fun onRouterDetached(router: R) {
        cancelScope()
    }

    @CallSuper
    override fun onRouterAttached(router: R) {
        scope = scope ?: createScope()
    }

    private fun cancelScope() {
        scope?.cancel()
        scope = null
    }

    protected open fun createScope(): CoroutineScope {
        return createScope(mainDispatcher)
    }

    /**
     * Null before the first attach and after any detach.
     */
    protected fun getScope(): CoroutineScope? {
        return scope
    }
}
