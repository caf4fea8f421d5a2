package app.courier.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.account.deleteaccount.CourierMvpDeleteAccountViewModel

/**
 * Keys CourierMvpDeleteAccountViewModel itself, the type that DeleteAccountProvider builds.
 */
class DeleteAccountScreenToken : TypeReference<CourierMvpDeleteAccountViewModel>()
