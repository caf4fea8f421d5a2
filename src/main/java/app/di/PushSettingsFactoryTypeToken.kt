/*
 * Empty o_2 subclass over PushSettingsPresenter, the type PushSettingsProvider builds.
 */
package app.di

import push.brarotro.PushSettingsPresenter
import gh.o_2

class PushSettingsFactoryTypeToken : o_2<PushSettingsPresenter>()
