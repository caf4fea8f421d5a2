package ua.com.evrivel.uklondriver.features.profile.card

import ua.com.evrivel.uklondriver.features.base.mvp.NetworkAwareRouter

interface CardRouter : NetworkAwareRouter {

    /**
     * Opens card binding in add-card mode.
     */
    fun navigateToCardBindingActivity()
}
