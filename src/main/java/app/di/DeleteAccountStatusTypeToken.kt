/*
 * Subclass of TypeReference, not o_2 like its neighbours, for DeleteAccountStatusViewModel.
 */
package app.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.features.profile.account.deleteaccount.deleteaccountstatus.DeleteAccountStatusViewModel

class DeleteAccountStatusTypeToken : TypeReference<DeleteAccountStatusViewModel>()
