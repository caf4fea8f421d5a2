/*
 * Moves input focus to the expiry month field when invoked as a callback.
 */
package ua.com.evrivel.uklondriver.features.profile.card.binding

import app.binding.FragmentFormBinding

class ExpirationMonthFocus(private val binding: FragmentFormBinding) : () -> Unit {
    override fun invoke() {
        binding.etExpirationMonth.requestFocus()
    }
}
