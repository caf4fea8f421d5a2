/*
 * Type token capturing PushSettingsPresenter as its generic supertype's type argument.
 */
package app.di

import push.brarotro.PushSettingsPresenter
import typetoken.TypeReference

class TypeTokenW : TypeReference<PushSettingsPresenter>()
