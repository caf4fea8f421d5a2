package app.methodselection

import app.base.Disposable

interface MethodSelectionView : Disposable {

    /**
     * Called when a retry is requested; cleanup comes from Disposable.
     */
    fun onRetry()
}
