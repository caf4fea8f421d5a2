/*
 * Router contract the presenter calls to open one program's details screen by id.
 */
package zalvirel

import mvp.Disposable

internal interface ValtaVanNavigator : Disposable {
    fun openValtaVan(valtaVanId: String)
}
