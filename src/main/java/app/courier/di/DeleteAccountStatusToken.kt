/*
 * Fixes CourierDeleteAccountStatusViewModel, the type DeleteAccountStatusProvider builds, as a
 * kept type argument.
 */
package app.courier.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.account.deleteaccount.deleteaccountstatus.CourierDeleteAccountStatusViewModel

class DeleteAccountStatusToken : TypeReference<CourierDeleteAccountStatusViewModel>()
