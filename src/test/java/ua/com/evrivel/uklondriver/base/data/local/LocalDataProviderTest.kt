/*
 * Checks that the settings store, built on a preferences DataStore in the Robolectric application
 * context, reads back what it wrote. One test stores two URLs and reads each back through the
 * store's getters. The other stores sound parameters for one effect, checks that another effect
 * stays unset, then resets.
 */
package ua.com.evrivel.uklondriver.base.data.local

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.platform.SoundEffect
import app.platform.SoundParams
import app.settings.SettingsStore
import app.settings.SettingsStoreImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Runs under a plain Application, so the app's own Application class is not created for these
 * tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocalDataProviderTest {

    private val provider: SettingsStore = SettingsStoreImpl(
        PreferenceDataStoreFactory.create {
            ApplicationProvider.getApplicationContext<android.content.Context>().preferencesDataStoreFile("settings")
        }
    )

    @Test
    fun environmentUrlsAreStoredAndReadBack() = runBlocking {
        provider.setImageUrl("http://127.0.0.1:8080")
        provider.setServerUrl("http://127.0.0.1:8081/")

        assertEquals("http://127.0.0.1:8080", provider.getCurrency())
        assertEquals("http://127.0.0.1:8081/", provider.getLocaleTag())
    }

    @Test
    fun soundIsKeptPerEffectUntilReset() = runBlocking {
        val reconnect = SoundEffect.SOUND_RECONNECT
        // Nothing has been stored for the effect before the first write, so this is null.
        assertNull(provider.loadSound(reconnect))

        provider.setSoundParams(SoundParams(reconnect.getSoundId(), 0.4f, true))

        assertEquals(SoundParams(reconnect.getSoundId(), 0.4f, true), provider.loadSound(reconnect))
        assertNull(provider.loadSound(SoundEffect.SOUND_NEW_ORDER))
        // After the reset the same effect loads null again.
        provider.resetSoundSettings()
        assertNull(provider.loadSound(reconnect))
    }
}
