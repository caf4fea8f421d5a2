/*
 * Type token for UpdateDriverPhoneUseCase, resolved by PhoneChangeFactory after the verification
 * API.
 */
package app.courier.di

import types.TypeReference
import app.usecase2.UpdateDriverPhoneUseCase

class DependencyTokenKD: TypeReference<UpdateDriverPhoneUseCase>()
