/*
 * Callback that receives a clicked view and its position.
 */
package app.view.callback;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);
}
