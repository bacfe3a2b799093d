package app.widget.swipemenu;

/**
 * One entry of a SwipeMenu.
 */
public class SwipeMenuItem {

    public String title;

    public SwipeMenuItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
