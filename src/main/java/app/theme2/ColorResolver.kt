/*
 * Resolves a fixed set of theme colors and icon drawables from a context and caches them in
 * fields. The constructor loads everything once. loadResources can be called again with another
 * context to replace every cached value, for instance after a configuration change. Color getters
 * return the cached ints directly. Icon getters hand out a fresh, mutated copy made from the
 * cached drawable's constant state, so callers can tint or change it without affecting the cache
 * or other copies.
 */
package app.theme2

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.mocklocation.ColorRes2
import app.mocklocation.Drawables

class ColorResolver(
	context: Context
) {

	/**
	 * Every color starts at 0, but init fills all of them before any getter can run.
	 */
	@ColorInt
	private var colorPrimary: Int = 0

	@ColorInt
	private var colorPrimaryDark: Int = 0

	@ColorInt
	private var colorAccent: Int = 0

	@ColorInt
	private var colorSurface: Int = 0

	@ColorInt
	private var colorOnSurface: Int = 0

	@ColorInt
	private var colorBackground: Int = 0

	@ColorInt
	private var colorOutline: Int = 0

	@ColorInt
	private var colorTitle: Int = 0

	@ColorInt
	private var colorSubtitle: Int = 0

	@ColorInt
	private var colorIcon: Int = 0

	@ColorInt
	private var colorDivider: Int = 0

	@ColorInt
	private var colorHint: Int = 0

	@ColorInt
	private var colorError: Int = 0

	@ColorInt
	private var colorSuccess: Int = 0

	@ColorInt
	private var colorWarning: Int = 0

	@ColorInt
	private var colorLink: Int = 0

	/**
	 * These cached drawables serve only as templates; the getters hand out copies, never these
	 * instances.
	 */
	private var checkIcon: Drawable? = null
	private var arrowIcon: Drawable? = null

	private var shareIcon: Drawable? = null
	private var closeIcon: Drawable? = null

	private var infoIcon: Drawable? = null
	private var warningIcon: Drawable? = null

	init {
		loadResources(context)
	}

	/**
	 * Overwrites all sixteen colors and all six drawables from the given context, so the values
	 * follow that context's theme and configuration.
	 */
	fun loadResources(newContext: Context) {
		colorPrimary = ContextCompat.getColor(newContext, ColorRes2.colorPrimary)
		colorPrimaryDark = ContextCompat.getColor(newContext, ColorRes2.colorPrimaryDark)
		colorAccent = ContextCompat.getColor(newContext, ColorRes2.colorAccent)
		colorSurface = ContextCompat.getColor(newContext, ColorRes2.colorSurface)
		colorOnSurface = ContextCompat.getColor(newContext, ColorRes2.colorOnSurface)
		colorBackground = ContextCompat.getColor(newContext, ColorRes2.colorBackground)
		colorOutline = ContextCompat.getColor(newContext, ColorRes2.colorOutline)
		colorTitle = ContextCompat.getColor(newContext, ColorRes2.colorTitle)
		colorSubtitle = ContextCompat.getColor(newContext, ColorRes2.colorSubtitle)
		colorIcon = ContextCompat.getColor(newContext, ColorRes2.colorIcon)
		colorDivider = ContextCompat.getColor(newContext, ColorRes2.colorDivider)
		colorHint = ContextCompat.getColor(newContext, ColorRes2.colorHint)
		colorError = ContextCompat.getColor(newContext, ColorRes2.colorError)
		colorSuccess = ContextCompat.getColor(newContext, ColorRes2.colorSuccess)
		colorWarning = ContextCompat.getColor(newContext, ColorRes2.colorWarning)
		colorLink = ContextCompat.getColor(newContext, ColorRes2.colorLink)

		// getDrawable may return null, and the matching getter then returns null as well.
		checkIcon = ContextCompat.getDrawable(newContext, Drawables.checkIcon)
		arrowIcon = ContextCompat.getDrawable(newContext, Drawables.arrowIcon)

		shareIcon = ContextCompat.getDrawable(newContext, Drawables.shareIcon)
		closeIcon = ContextCompat.getDrawable(newContext, Drawables.closeIcon)

		infoIcon = ContextCompat.getDrawable(newContext, Drawables.infoIcon)
		warningIcon = ContextCompat.getDrawable(newContext, Drawables.warningIcon)
	}

	/**
	 * Getters return the value from the last load, so they keep their value after a theme change
	 * until loadResources runs again.
	 */
	@ColorInt
	fun getColorPrimary(): Int = colorPrimary

	@ColorInt
	fun getColorPrimaryDark(): Int = colorPrimaryDark

	@ColorInt
	fun getColorAccent(): Int = colorAccent

	@ColorInt
	fun getColorSurface(): Int = colorSurface

	@ColorInt
	fun getColorOnSurface(): Int = colorOnSurface

	@ColorInt
	fun getColorBackground(): Int = colorBackground

	@ColorInt
	fun getColorOutline(): Int = colorOutline

	@ColorInt
	fun getColorTitle(): Int = colorTitle

	@ColorInt
	fun getColorSubtitle(): Int = colorSubtitle

	@ColorInt
	fun getColorIcon(): Int = colorIcon

	@ColorInt
	fun getColorDivider(): Int = colorDivider

	@ColorInt
	fun getColorHint(): Int = colorHint

	@ColorInt
	fun getColorError(): Int = colorError

	@ColorInt
	fun getColorSuccess(): Int = colorSuccess

	@ColorInt
	fun getColorWarning(): Int = colorWarning

	@ColorInt
	fun getColorLink(): Int = colorLink

	/**
	 * newDrawable gives an instance that shares state with the cached one, and mutate detaches it
	 * so tint or alpha changes stay local. The result is null when the drawable or its constant
	 * state is missing.
	 */
	fun getCheckIcon(): Drawable? = checkIcon?.constantState?.newDrawable()?.mutate()
	fun getArrowIcon(): Drawable? = arrowIcon?.constantState?.newDrawable()?.mutate()

	fun getShareIcon(): Drawable? = shareIcon?.constantState?.newDrawable()?.mutate()
	fun getCloseIcon(): Drawable? = closeIcon?.constantState?.newDrawable()?.mutate()

	fun getInfoIcon(): Drawable? = infoIcon?.constantState?.newDrawable()?.mutate()
	fun getWarningIcon(): Drawable? = warningIcon?.constantState?.newDrawable()?.mutate()
}
