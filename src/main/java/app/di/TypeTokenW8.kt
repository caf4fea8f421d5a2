/*
 * Type token capturing SetNeedHideTinInfoDialogUseCase as its supertype's type argument.
 */
package app.di

import app.profile.SetNeedHideTinInfoDialogUseCase
import typetoken.TypeReference

class TypeTokenW8 : TypeReference<SetNeedHideTinInfoDialogUseCase>()
