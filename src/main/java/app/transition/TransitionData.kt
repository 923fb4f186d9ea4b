package app.transition

/**
 * Fade, slide, size-change and scale settings of a transition, whether it holds,
 * and its extra effects.
 */
data class TransitionData(
    val fade: FadeSpec? = null,
    val slide: SlideSpec? = null,
    val changeSize: ChangeSizeSpec? = null,
    val scale: ScaleSpec? = null,
    val hold: Boolean = false,
    val effectsMap: Map<String, Any> = emptyMap(),
)
