/*
 * Disposable view whose only own operation is closing itself.
 */
package valtavan

import mvp.Disposable

interface ActiveValtaVanCloseableView : Disposable {
  fun close()
}
