/*
 * Records GetCourierPhoneUseCase in its generic superclass, where it stays readable at runtime
 * despite erasure.
 */
package app.courier.di

import gh.TypeReference
import profile.GetCourierPhoneUseCase

class TypeTokenL4 : TypeReference<GetCourierPhoneUseCase>()
