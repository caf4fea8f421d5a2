/*
 * Empty o_2 subclass typed to IsPrivateEntrepreneurUseCase from app.usecase2.
 */
package app.di

import app.usecase2.IsPrivateEntrepreneurUseCase
import gh.o_2

class StatisticsPrivateEntrepreneurTypeKey : o_2<IsPrivateEntrepreneurUseCase>()
