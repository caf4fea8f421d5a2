/*
 * Hands out paint values for the main screen. Most colours come from the ColorResolver theme, and
 * the rest come from fixed app resources or constants. The class keeps no values of its own, so
 * each call asks the resolver or the resources again.
 */
package app.main

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.theme2.ColorResolver
import ua.com.evrivel.uklondriver.R

/**
 * The colours, icons and radius MainFragment paints its tips and order-method button with (its
 * serviceDelegate and themeDelegate): theme colours from [colors], the method and promo looks from
 * the same resources as the tutorial bubbles.
 */
internal class MainThemeColors(private val context: Context, private val colors: ColorResolver) {

    @ColorInt fun accentColor() = colors.getColorAccent()
    @ColorInt fun surfaceColor() = colors.getColorSurface()
    /**
     * Fixed black, not taken from the theme, so it does not follow the resolver's colours.
     */
    @ColorInt fun textColor() = Color.BLACK
    @ColorInt fun secondaryTextColor() = colors.getColorSubtitle()
    @ColorInt fun licenseTextColor() = colors.getColorTitle()
    /**
     * iconColor, iconTintColor and navigationIconColor all return the theme's icon colour.
     */
    @ColorInt fun iconColor() = colors.getColorIcon()
    @ColorInt fun iconTintColor() = colors.getColorIcon()
    @ColorInt fun navigationIconColor() = colors.getColorIcon()
    @ColorInt fun buttonColor() = colors.getColorPrimary()
    @ColorInt fun bubbleBackgroundColor() = colors.getColorSurface()
    @ColorInt fun tipBackgroundColor() = colors.getColorSurface()
    @ColorInt fun tipTextColor() = colors.getColorOnSurface()
    /**
     * Black at alpha 0x99 of 0xFF, roughly 60 percent opaque, whatever the theme.
     */
    @ColorInt fun tipOverlayColor() = Color.argb(0x99, 0, 0, 0)
    /**
     * 8 dp converted to pixels: at density 3.0 the radius is 24 px.
     */
    fun tipRadius() = 8 * context.resources.displayMetrics.density

    @ColorInt fun methodColor() = ContextCompat.getColor(context, R.color.purple)
    fun methodIcon(): Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_remaining_active)
    /**
     * Looks up the same drawable resource as methodIcon.
     */
    fun backgroundDrawable(): Drawable? = methodIcon()
    @ColorInt fun promoColor() = ContextCompat.getColor(context, R.color.mainBlue)
    @ColorInt fun promoProgressColor() = ContextCompat.getColor(context, R.color.textSecond)
    /**
     * Same colour as promoProgressColor.
     */
    @ColorInt fun progressColor() = promoProgressColor()
    fun promoIcon(): Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_remaining_accent)
}
