package app.ui.adapter;

/**
 * @describe binds a data model to an item view
 */
public abstract class ItemBinder<V extends ItemView, M> {

    /**
     * Stays -1 until onBindViewHolder stores the adapter position being bound.
     */
    public int position = -1;

    public abstract void bind(V view, M m);
}
