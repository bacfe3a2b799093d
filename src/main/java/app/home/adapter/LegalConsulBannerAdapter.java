/*
 * Feeds LegalConsulDataModel items into a carousel from the com.youth.banner library.
 * onCreateHolder inflates home_banner_layout with the stored context and wraps it in a
 * BannerHolder, which looks up the image and four text views once. onBindView then copies each
 * model's image and its name, id card, case and address text into those cached views for every
 * page shown. The context given to the constructor must be usable before the first holder is
 * created, because inflation reads it.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.valtatra.wz.R;
import com.valtatra.wz.business.home.model.LegalConsulDataModel;

import java.util.List;

public class LegalConsulBannerAdapter extends BannerAdapter<LegalConsulDataModel, LegalConsulBannerAdapter.BannerHolder> {


    /**
     * Read only by onCreateHolder to get a LayoutInflater.
     */
    public Context context;

    public LegalConsulBannerAdapter(List<LegalConsulDataModel> mData,Context context) {
        super(mData);
        this.context = context;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_banner_layout, parent, false);
        return new BannerHolder(view);
    }

    @Override
    public void onBindView(BannerHolder holder, LegalConsulDataModel data, int position, int size) {
        // setBackgroundResource takes an int, so the model's image value is used as a local
        // drawable resource id, not as a remote address.
        holder.image.setBackgroundResource(data.getImgUrl());
        holder.nameText.setText(data.getName());
        holder.idCardText.setText(data.getIdCard());
        holder.caseText.setText(data.getCaseOf());
        holder.addressText.setText(data.getAddress());
    }

    /**
     * Caches the five views of one page so binding does not repeat findViewById for every page.
     */
    public class BannerHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView nameText;
        public TextView idCardText;
        public TextView caseText;
        public TextView addressText;
        public BannerHolder(View view) {
            super(view);
            image = view.findViewById(R.id.bannerImage);
            nameText = view.findViewById(R.id.name);
            idCardText = view.findViewById(R.id.idCard);
            caseText = view.findViewById(R.id.caseOf);
            addressText = view.findViewById(R.id.address);
        }
    }
}
