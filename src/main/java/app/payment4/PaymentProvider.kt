package app.payment4

import java.io.Serializable

/**
 * Абстракция процессинговых систем.
 */
sealed interface PaymentProvider {

    /**
     * Процессинговые системы для эквайринга платежей
     */
    sealed interface Acquirer : PaymentProvider, Serializable {
        /**
         * Система приема платежей Unlimint
         */
        data object UnlimintAcquirer : Acquirer

        /**
         * Система приема платежей Fondy
         */
        data object FondyAcquirer : Acquirer

        /**
         * Система приема платежей Solidgate
         */
        data object SolidgateAcquirer : Acquirer

        /**
         * Система приема платежей IPay
         */
        data object IPayAcquirer : Acquirer

        /**
         * Система приема платежей Mono
         */
        data object MonoAcquirer : Acquirer

        /**
         * Система приема платежей KapitalBank
         */
        data object KapitalBankAcquirer : Acquirer
    }

    /**
     * Поля, которые требуются для заказа
     */
    sealed class RequiredFields : PaymentProvider, Serializable {

        /**
         * Each subclass lists the card inputs its provider needs. They are read only through
         * isRequired, so a null provider or an unlisted field means the input is not shown.
         */
        protected abstract val requiredFields: Set<PaymentCardField>

        /**
         * Полный набор полей
         */
        data object FullCardFields : RequiredFields() {
            // Adding a field here makes isRequired true for it, so its input appears for Fondy
            // orders.
            override val requiredFields: Set<PaymentCardField> = setOf(
                PaymentCardField.CARD_NUMBER,
                PaymentCardField.EXPIRY_MONTH,
                PaymentCardField.EXPIRY_YEAR,
                PaymentCardField.CVV,
                PaymentCardField.HOLDER_NAME
            )
        }

        /**
         * Базовый набор полей для оплаты
         */
        data object BasicCardFields : RequiredFields() {
            /**
             * CVV and HOLDER_NAME are absent, so isRequired returns false for them here.
             */
            override val requiredFields: Set<PaymentCardField> = setOf(
                PaymentCardField.CARD_NUMBER,
                PaymentCardField.EXPIRY_MONTH,
                PaymentCardField.EXPIRY_YEAR
            )
        }

        /**
         * Проверка, нужно ли отображать поле ввода
         */
        fun RequiredFields?.isRequired(field: PaymentCardField): Boolean =
            this?.requiredFields?.contains(field) == true

        /** The same check in the form the card screens call it: isRequired(provider, field). */
        @JvmName("isRequiredFor")
        fun isRequired(provider: RequiredFields?, field: PaymentCardField): Boolean = provider.isRequired(field)
    }
}
