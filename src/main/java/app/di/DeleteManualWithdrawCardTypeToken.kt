/*
 * Fixes DeleteManualWithdrawCardUseCase as this TypeReference subclass's type argument.
 */
package app.di

import app.usecase2.DeleteManualWithdrawCardUseCase
import typetoken.TypeReference

class DeleteManualWithdrawCardTypeToken : TypeReference<DeleteManualWithdrawCardUseCase>()
