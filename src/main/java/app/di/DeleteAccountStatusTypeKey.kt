/*
 * Subclasses o_2 with DeleteAccountStatusViewModel as its type argument, adding no members.
 */
package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.profile.account.deleteaccount.deleteaccountstatus.DeleteAccountStatusViewModel

internal class DeleteAccountStatusTypeKey : o_2<DeleteAccountStatusViewModel>()
