/*
 * Fragment showing legal person entries in a vertical list: on view creation it finds the title,
 * search box, search icon and list views, gives the list a linear layout and a LegalPersonAdapter
 * over the legalPersons field, and attaches click listeners to the search icon and to list items.
 * Loading is left to the LazyLoadFragment base, which calls loadData.
 */
package app.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.fragment.LazyLoadFragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtatra.wz.R;
import com.valtatra.wz.business.home.adapter.LegalPersonAdapter;
import com.valtatra.wz.business.home.model.LegalPersonBean;

import java.util.List;

public class LegalPersonFragment extends LazyLoadFragment {

  public RecyclerView legalList;
  /**
   * The list handed to the adapter when initViews runs; it is never assigned in this class, so it
   * stays null unless set from outside first.
   */
  public List<LegalPersonBean> legalPersons;
  public ImageView actionButton;

  @Override public int getLayoutId() {
    // The base fragment inflates this layout, so every id looked up in initViews must exist in it.
    return R.layout.fragment_legal_person;
  }

  @Override public void loadData() {

  }

  @Override public void initViews(View convertView, Bundle savedInstanceState) {
    TextView textView=convertView.findViewById(R.id.top_title);
    legalList= convertView.findViewById(R.id.list_legal);
    EditText editText = convertView.findViewById(R.id.edit_search);
    actionButton = convertView.findViewById(R.id.image_search);

    LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
    // A RecyclerView lays out no items until it has a layout manager, so this is set before the
    // adapter.
    legalList.setLayoutManager(layoutManager);
    BaseQuickAdapter<LegalPersonBean, BaseViewHolder> adapter=new LegalPersonAdapter(R.layout.item_legal_person,legalPersons);
    legalList.setAdapter(adapter);
    actionButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

      }
    });
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

      }
    });

  }


}
