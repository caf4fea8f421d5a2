/*
 * GetAppVersionUseCase token for the app version lookup in the login binding.
 */
package app.courier.di

import app.usecase2.GetAppVersionUseCase
import app.di.type.TypeReference

class CourierLoginAppVersionRef : TypeReference<GetAppVersionUseCase>()
