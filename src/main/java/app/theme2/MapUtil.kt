/*
 * Shared helpers for Google Maps screens. They size padding from the screen, create a map fragment
 * with a fixed starting camera, and draw circular text markers. They also pick a light or dark
 * style resource and apply one of two UI presets. Both presets load their style through
 * resolveThemeResId, which reads an Int theme setting plus, for the system option, the current
 * night mode.
 */
package app.theme2

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import app.badge.CircleBitmapFactory
import app.res.RawResources
import app.ui2.toPixels
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import driver.geo.Location2
import kotlin.math.min

object MapUtil {

    /**
     * Returns a quarter of the shorter screen side, in dp and not pixels. For example, 360x800 dp
     * gives 90.
     */
    @Composable
    fun calculatePaddings(): Int {
        val config = LocalConfiguration.current
        val minDimen = min(config.screenWidthDp, config.screenHeightDp)
        return minDimen / 4
    }

    /**
     * Starting camera target used until the caller moves the camera. With zoom 3 it gives a wide
     * initial view.
     */
    private val DEFAULT_LOCATION = LatLng(54.11, 8.02)

    fun createMapInstance(): SupportMapFragment {
        val options = GoogleMapOptions().camera(
            CameraPosition.Builder().target(DEFAULT_LOCATION).zoom(3f).build()
        )
        return SupportMapFragment.newInstance(options)
    }

    /**
     * CircleBitmapFactory draws the title on a circle in the two given colours, with the fixed 18
     * and 13 arguments. The bitmap is then wrapped for use as a marker icon.
     */
    fun Context.createLabelIcon(
        title: String,
        @ColorRes bgColorRes: Int,
        @ColorRes textColorRes: Int
    ): BitmapDescriptor {
        val circleBitmap = CircleBitmapFactory.createCircleBitmap(
            this, title,
            bgColorRes, textColorRes,
            18, 13
        )
        return BitmapDescriptorFactory.fromBitmap(circleBitmap)
    }

    /**
     * The extension compiles to the same JVM parameters (Context, String, int, int), so this
     * overload needs its own JVM name to avoid a signature clash.
     */
    @JvmName("createLabelIconFor")
    fun createLabelIcon(context: Context, title: String, @ColorRes bgColorRes: Int, @ColorRes textColorRes: Int) =
        context.createLabelIcon(title, bgColorRes, textColorRes)

    fun getThemeResId(isDarkTheme: Boolean) =
        if (isDarkTheme) RawResources.map_style_dark else RawResources.map_style_light

    /**
     * Resolves the map style raw resource from the theme setting and, for the system option, the night mode
     */
    fun resolveThemeResId(context: Context, themeValue: Int?) =
        when (themeValue) {
            0 -> RawResources.map_style_dark
            1 -> RawResources.map_style_light
            2 -> {
                // Masking uiMode keeps only the night bits. Night yes gives dark, night no gives
                // light, and undefined falls back to dark, as do null and any setting other than
                // 0, 1 or 2.
                val theme = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                when (theme) {
                    Configuration.UI_MODE_NIGHT_YES -> RawResources.map_style_dark
                    Configuration.UI_MODE_NIGHT_NO -> RawResources.map_style_light
                    else -> RawResources.map_style_dark
                }
            }
            else -> RawResources.map_style_dark
        }

    /**
     * isDarkTheme is the Int theme setting passed to resolveThemeResId, not a flag. The bottom
     * offset in dp is converted to pixels and applied as map padding, so controls and camera
     * centering stay above that strip. The default is 160 dp.
     */
    fun GoogleMap.configureMap(
        context: Context,
        isDarkTheme: Int,
        bottomOffsetDp: Int = 160
    ) {
        uiSettings.apply {
            isZoomControlsEnabled = false
            isIndoorLevelPickerEnabled = false
            isMapToolbarEnabled = false
            isTiltGesturesEnabled = false
            isMyLocationButtonEnabled = true
            isRotateGesturesEnabled = false
        }

        // Zoom is held between 4 and 17 on this preset.
        setMaxZoomPreference(17f)
        setMinZoomPreference(4f)
        setPadding(0, 0, 0, bottomOffsetDp.toPixels(context))
        setMapStyle(MapStyleOptions.loadRawResourceStyle(context, resolveThemeResId(context, isDarkTheme)))
    }

    /**
     * Unlike configureMap, this preset turns off zoom gestures and the my-location button, sets
     * the minimum zoom to 5 and sets no padding. Scroll gestures are not touched here.
     */
    fun GoogleMap.configureMinimalMap(
        context: Context,
        isDarkTheme: Int
    ) {
        uiSettings.apply {
            isZoomControlsEnabled = false
            isIndoorLevelPickerEnabled = false
            isMapToolbarEnabled = false
            isTiltGesturesEnabled = false
            isMyLocationButtonEnabled = false
            isRotateGesturesEnabled = false
            isZoomGesturesEnabled = false
        }

        setMaxZoomPreference(17f)
        setMinZoomPreference(5f)
        setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                context,
                resolveThemeResId(context, isDarkTheme)
            )
        )
    }

    fun toLatLng(location: Location2) = LatLng(location.latitude, location.longitude)

}
