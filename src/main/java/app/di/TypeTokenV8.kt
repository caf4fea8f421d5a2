/*
 * Type token: subclassing preserves IsNeedShowTinInfoDialogUseCase as a readable type argument.
 */
package app.di

import app.profile.IsNeedShowTinInfoDialogUseCase
import typetoken.TypeReference

class TypeTokenV8 : TypeReference<IsNeedShowTinInfoDialogUseCase>()
