package app.view.callback;

/**
 * Click callback of the list adapters: execute gets the item position and the id of the clicked
 * view, perform is the bare whole-item click.
 */
public abstract class ItemChildClickListener {
    public abstract void execute(int position, int viewId);

    public void perform() {
    }
}
