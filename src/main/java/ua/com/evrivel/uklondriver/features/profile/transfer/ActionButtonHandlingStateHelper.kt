/*
 * Enables a button only while every condition validator reports valid. The Builder collects
 * validators, and toHelper copies them into the helper, whose init sets the button state once.
 * After that the state changes only when a caller invokes updateButtonState again.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer

import android.widget.Button

class ActionButtonHandlingStateHelper private constructor(
        private val button: Button,
        validators: List<ConditionValidator>) {

    private val conditionValidators: MutableList<ConditionValidator> = mutableListOf()

    init {
        conditionValidators.addAll(validators)
        updateButtonState()
    }

    private fun isAllConditionsValid(): Boolean {
        // Returns at the first failing validator, so later ones are not queried. With no
        // validators the result is true and the button is enabled.
        conditionValidators.forEach { if (!it.isConditionValid()) return false }
        return true
    }

    fun updateButtonState() {
        button.isEnabled = isAllConditionsValid()
    }

    interface ConditionValidator {
        fun isConditionValid(): Boolean
    }

    class Builder private constructor(private val button: Button) {

        private val conditionValidators: MutableList<ConditionValidator> = mutableListOf()

        companion object {
            fun createButtonStateHelper(button: Button) = Builder(button)
        }

        fun addConditionValidator(conditionValidator: ConditionValidator): Builder {
            conditionValidators.add(conditionValidator)
            return this
        }

        fun toHelper() = ActionButtonHandlingStateHelper(button, conditionValidators)

    }

}
