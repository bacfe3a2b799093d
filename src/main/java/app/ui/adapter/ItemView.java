/*
 * Supplies the View that BindingListAdapter uses as a holder's item view.
 */
package app.ui.adapter;

import android.view.View;

public interface ItemView {

    View getView();
}
