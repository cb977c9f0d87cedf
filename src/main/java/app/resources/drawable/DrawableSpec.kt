package app.resources.drawable

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * A drawable resource together with the colour it is tinted with when shown.
 */
data class DrawableSpec(
    @DrawableRes val drawable: Int,
    @ColorInt val color: Int
)
