/*
 * Gives presenters a guard that runs an action only when the injected supplier reports a network;
 * otherwise it calls the view's offline back handler.
 */
package app.network.base

import app.platform.BooleanSupplier
import kotlinx.coroutines.CoroutineDispatcher
import mvp.Disposable

abstract class NetworkAwarePresenter<V : NetworkErrorView, R : Disposable>(
        mainDispatcher: CoroutineDispatcher,
        private val isNetworkAvailable: BooleanSupplier
) : ScopedPresenter<V, R>(mainDispatcher) {
    protected fun runIfNetworkAvailable(action: () -> Unit) {
        if (isNetworkAvailable()) {
            action()
        } else {
            view.onBackPressedOffline()
        }
    }
}
