/*
 * Action variant that carries a single TimerCommand value.
 */
package app.ui2;

public final class TimerAction extends Action {
    public final TimerCommand value;

    public TimerAction(TimerCommand value) {
        this.value = value;
    }
}
