/*
 * Type token capturing ParcelIdleFinishUseCase as its generic supertype's type argument.
 */
package app.di

import app.delivery.idle.ParcelIdleFinishUseCase
import typetoken.TypeReference

class TypeTokenWq : TypeReference<ParcelIdleFinishUseCase>()
