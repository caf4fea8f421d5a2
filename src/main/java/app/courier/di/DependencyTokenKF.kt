/*
 * Type token for CheckPhoneUseCase, the final lookup in PhoneChangeFactory.
 */
package app.courier.di

import usecases.CheckPhoneUseCase
import types.TypeReference

class DependencyTokenKF: TypeReference<CheckPhoneUseCase>()
