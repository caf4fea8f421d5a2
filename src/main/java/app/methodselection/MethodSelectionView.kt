/*
 * Disposable view contract whose only extra operation is a retry callback.
 */
package app.methodselection

import mvp.Disposable

interface MethodSelectionView : Disposable {

    fun onRetry()
}
