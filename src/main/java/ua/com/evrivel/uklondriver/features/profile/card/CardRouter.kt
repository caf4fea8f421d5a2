/*
 * Navigation callbacks the card presenter uses to open card binding.
 */
package ua.com.evrivel.uklondriver.features.profile.card

import mvp.Disposable

interface CardRouter : Disposable {

    fun navigateToCardBindingActivity()
}
