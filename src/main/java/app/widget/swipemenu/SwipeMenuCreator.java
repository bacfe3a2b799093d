package app.widget.swipemenu;

/**
 * Adds the items of a row's menu.
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
