/*
 * Holder whose execute always throws a NullPointerException and whose perform does nothing.
 */
package app.view.callback;

public class RangeCallback {
    public void execute(int arg0, int arg1) { throw null; }
    public void perform() { }
}
