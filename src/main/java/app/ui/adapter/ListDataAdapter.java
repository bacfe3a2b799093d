package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe RecyclerView.Adapter with data model, <T> data model class;
 */
public abstract class ListDataAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<T> items = new ArrayList<T>();

    @Override
    public int getItemCount() {
        // items is a public field that may be set to null directly; the count is then 0.
        return items == null ? 0 : items.size();
    }
}
