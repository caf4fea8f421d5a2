/*
 * Type key capturing PaymentFailedDialogViewModel for binding lookup by type.
 */
package app.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.features.dialogs.PaymentFailedDialogViewModel

class DialogsTypeToken : TypeReference<PaymentFailedDialogViewModel>()
