package app.ui.animation

/**
 * Whether a collapsible section is folded away or shown.
 */
sealed class CollapseState {
    object Collapsed : CollapseState()
    object Expanded : CollapseState()
}
