package app.binding

import android.app.Application
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.com.evrivel.uklondriver.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutBindingsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val inflater = LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme))

    /** bind() throws when a view it binds is missing from the layout. */
    @Test
    fun layoutsInflateThroughTheirBindingsWithEveryBoundView() {
        val card = CardDetailsBinding.inflate(inflater, null, false)
        assertSame(card.root, card.cardView)
        assertSame(card.titleText, card.root.findViewById(card.titleText.id))
        FormBinding.inflate(inflater)
        ActionRowBinding.inflate(inflater)
    }

    /** The splash screen paints its bars with colour 2131099798; the refill screen shows string 2131953985. */
    @Test
    fun numericIdsOfTheCodeResolveToThePinnedResources() {
        val res = context.resources
        assertEquals("color", res.getResourceTypeName(2131099798))
        assertEquals(ContextCompat.getColor(context, R.color.n_7f060096), ContextCompat.getColor(context, 2131099798))
        assertEquals("string", res.getResourceTypeName(2131953985))
        assertTrue(context.getString(2131953985).isNotBlank())
    }
}
