package bottomsheet.drivermedia

import mvp.Disposable

/**
 * Implemented by the sheet. The presenter reaches it through its router.
 */
internal interface SocialNetworkNavigator : Disposable{
    fun close()
    fun openLink(url: String)
}
