package bottomsheet.drivermedia

import mvp.Disposable

/**
 * Implemented by the sheet. The presenter reaches it through navigator().
 */
internal interface SocialNetworkNavigator : Disposable{
    fun close()
    fun openLink(url: String)
}
