/*
 * Moves input focus to the expiry year field when invoked as a callback.
 */
package ua.com.evrivel.uklondriver.features.profile.card.binding

import app.binding.FragmentFormBinding

class ExpirationYearFocus(private val binding: FragmentFormBinding) : () -> Unit {
    override fun invoke() {
        binding.etExpirationYear.requestFocus()
    }
}
