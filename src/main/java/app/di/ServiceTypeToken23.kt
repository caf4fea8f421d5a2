/*
 * Keeps IsNeedShowTinInfoDialogUseCase as the superclass type argument, despite erasure.
 */
package app.di

import app.profile.IsNeedShowTinInfoDialogUseCase
import types.TypeReference

class ServiceTypeToken23 : TypeReference<IsNeedShowTinInfoDialogUseCase>()
