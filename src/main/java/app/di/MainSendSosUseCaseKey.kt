/*
 * Subclasses o_2, fixing its type argument to SendSosUseCase.
 */
package app.di

import app.usecase2.SendSosUseCase
import gh.o_2

class MainSendSosUseCaseKey : o_2<SendSosUseCase>()
