/*
 * Lists the navigation apps a user can pick. Each entry carries a display string resource, an icon
 * drawable, the Android package name that identifies the installed app, and a store link for
 * installing it. NONE stands for "no choice": it has -1 for both resource ids and empty strings,
 * so code that shows an entry must handle it separately. Most links are built by inserting a
 * top-level package constant into the URL, which keeps the link and the package id in step.
 * TWO_GIS and WAZE instead spell their package out twice.
 */
package ua.com.evrivel.uklondriver.base.presentation.utils.navigator

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.mocklocation.Drawables
import app.mocklocation.StringRes2

enum class Navigator(
    @StringRes val titleRes: Int,
    @DrawableRes val logoRes: Int,
    val packageName: String,
    val installationLink: String
) {
    /**
     * -1 is not a resource id Android can resolve, so looking up titleRes or logoRes of NONE
     * through Resources throws NotFoundException instead of returning a value.
     */
    NONE(-1, -1, "", ""),
    GOOGLE_MAPS(
        StringRes2.google_maps,
        Drawables.ic_google_maps,
        GOOGLE_MAP_PACKAGE_NAME,
        "https://play.google.com/store/apps/details?id=$GOOGLE_MAP_PACKAGE_NAME"
    ),
    /**
     * Package and link are separate literals here, so a change to one has to be repeated by hand
     * in the other.
     */
    TWO_GIS(
        StringRes2.two_gis,
        Drawables.ic_two_gis,
        "ru.dublgis.dgismobile4preview",
        "https://play.google.com/store/apps/details?id=ru.dublgis.dgismobile4preview"
    ),
    WAZE(
        StringRes2.waze,
        Drawables.ic_waze,
        "com.waze",
        "https://play.google.com/store/apps/details?id=com.waze"
    ),
    YANDEX(
        StringRes2.yandex_navigator,
        Drawables.ic_yandex_navigator,
        YANDEX_PACKAGE_NAME,
        "https://play.google.com/store/apps/details?id=$YANDEX_PACKAGE_NAME"
    ),
    NAVITEL(
        StringRes2.navitel,
        Drawables.ic_navitel,
        NAVITEL_PACKAGE_NAME,
        "https://play.google.com/store/apps/details?id=$NAVITEL_PACKAGE_NAME"
    ),
    MAPS_ME(
        StringRes2.maps_me,
        Drawables.ic_maps_me,
        MAPS_ME_PACKAGE_NAME,
        "https://play.google.com/store/apps/details?id=$MAPS_ME_PACKAGE_NAME"
    ),
    CITY_GUIDE(
        StringRes2.city_guide,
        Drawables.ic_city_guide,
        CITY_GUIDE_PACKAGE_NAME,
        "https://play.google.com/store/apps/details?id=$CITY_GUIDE_PACKAGE_NAME"
    ),
    HERE_WE_GO(
        StringRes2.here_we_go,
        Drawables.ic_here_we_go,
        HERE_WE_GO_PACKAGE_NAME,
        "https://play.google.com/store/apps/details?id=$HERE_WE_GO_PACKAGE_NAME"
    );
}

/**
 * The *_INTENT_PACKAGE values are not used by the entries; they sit beside the package names of the
 * same apps. Top level, so the entries can read them while the enum is being initialized.
 */
private const val GOOGLE_MAP_PACKAGE_NAME = "com.google.android.apps.maps"
private const val CITY_GUIDE_PACKAGE_NAME = "cityguide.probki.net"
private const val CITY_GUIDE_INTENT_PACKAGE = "vnd.android.cursor.item/vnd.net.probki.cityguide.cmd"
private const val MAPS_ME_PACKAGE_NAME = "com.mapswithme.maps.pro"
private const val MAPS_ME_INTENT_PACKAGE = "com.mapswithme.maps.pro.action.BUILD_ROUTE"
private const val YANDEX_PACKAGE_NAME = "ru.yandex.yandexnavi"
private const val YANDEX_INTENT_PACKAGE = "ru.yandex.yandexnavi.action.BUILD_ROUTE_ON_MAP"
private const val NAVITEL_PACKAGE_NAME = "com.navitel"
private const val HERE_WE_GO_PACKAGE_NAME = "com.here.app.maps"
