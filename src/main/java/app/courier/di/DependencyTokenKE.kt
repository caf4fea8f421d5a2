/*
 * Type token for PhoneNumberFormatter, the fifth lookup made by PhoneChangeFactory.
 */
package app.courier.di

import phone2.PhoneNumberFormatter
import types.TypeReference

class DependencyTokenKE: TypeReference<PhoneNumberFormatter>()
