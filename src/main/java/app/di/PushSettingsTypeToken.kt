/*
 * Subclasses o_2 over PushSettingsPresenter, separate from PushSettingsFactoryTypeToken.
 */
package app.di

import push.brarotro.PushSettingsPresenter
import gh.o_2

class PushSettingsTypeToken : o_2<PushSettingsPresenter>()
