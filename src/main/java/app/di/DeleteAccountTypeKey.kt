/*
 * Subclasses o_2 with DeleteAccountViewModel as its type argument, adding nothing.
 */
package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.profile.account.deleteaccount.DeleteAccountViewModel

internal class DeleteAccountTypeKey : o_2<DeleteAccountViewModel>()
