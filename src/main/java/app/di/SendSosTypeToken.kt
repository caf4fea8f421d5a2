/*
 * Captures SendSosUseCase as the TypeReference type argument.
 */
package app.di

import app.usecase2.SendSosUseCase
import typetoken.TypeReference

class SendSosTypeToken : TypeReference<SendSosUseCase>()
