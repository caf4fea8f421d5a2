/*
 * o_2 subclass naming RetrieveProfileInfoUseCase fully qualified instead of importing it.
 */
package app.di

import gh.o_2

class RetrieveProfileInfoType : o_2<app.usecase2.RetrieveProfileInfoUseCase>()
