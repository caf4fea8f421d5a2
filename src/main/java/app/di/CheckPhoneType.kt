/*
 * Empty o_2 subclass over usecases.CheckPhoneUseCase, written fully qualified.
 */
package app.di

import gh.o_2

class CheckPhoneType : o_2<usecases.CheckPhoneUseCase>()
