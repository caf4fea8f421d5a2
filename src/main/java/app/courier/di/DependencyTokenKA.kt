/*
 * Type token for PhoneChangeService, used in PhoneChangeFactory's first container lookup.
 */
package app.courier.di

import phone.PhoneChangeService
import types.TypeReference

class DependencyTokenKA: TypeReference<PhoneChangeService>()
