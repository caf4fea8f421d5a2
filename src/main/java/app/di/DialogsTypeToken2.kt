/*
 * Holds PaymentFailedDialogViewModel as a superclass type argument so it survives erasure.
 */
package app.di

import app.di.types.TypeReference
import ua.com.evrivel.uklondriver.features.dialogs.PaymentFailedDialogViewModel

class DialogsTypeToken2 : TypeReference<PaymentFailedDialogViewModel>()
