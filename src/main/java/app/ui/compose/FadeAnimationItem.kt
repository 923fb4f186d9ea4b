/*
 * Value holder whose equality and hash depend only on transition, so two items that wrap equal
 * transitions compare equal. toString always prints key=null.
 */
package app.ui.compose

class FadeAnimationItem(transition: q0.c_2) {
    val transition: Function3<*, *, *, *> = transition

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FadeAnimationItem) return false

        if (transition != other.transition) return false

        return true
    }

    override fun hashCode(): Int {
        return transition.hashCode()
    }

    override fun toString(): String {
        return "FadeInFadeOutAnimationItem(key=null, transition=$transition)"
    }
}
