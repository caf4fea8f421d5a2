package app.di

import types.TypeReference
import ua.com.evrivel.uklondriver.features.profile.account.deleteaccount.deleteaccountinfo.DeleteAccountInfoViewModel

/**
 * Carries DeleteAccountInfoViewModel as a runtime type for building service keys.
 */
class DeleteAccountInfoTypeToken : TypeReference<DeleteAccountInfoViewModel>()
