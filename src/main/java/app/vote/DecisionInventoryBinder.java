/*
 * Fills one inventory row by copying eight values from a DecisionInventoryListItemModel into the
 * matching text views of a DecisionInventoryRecyclerItemView, without formatting them.
 */
package app.vote;

import app.ui.adapter.ItemBinder;
import app.ui.adapter.ItemView;

import com.valtatra.wz.business.vote.model.DecisionInventoryListItemModel;
import com.valtatra.wz.business.vote.view.DecisionInventoryRecyclerItemView;

public class DecisionInventoryBinder extends ItemBinder {


    /**
     * The casts require exactly these view and model types and throw ClassCastException for any
     * other. Each bind overwrites all eight texts, so a reused row keeps none of its earlier
     * values.
     */
    @Override
    public void bind(ItemView itemView, Object data) {
        DecisionInventoryRecyclerItemView view = (DecisionInventoryRecyclerItemView) itemView;
        DecisionInventoryListItemModel model = (DecisionInventoryListItemModel) data;

        view.getAccountView().setText(model.getAccount());
        view.getApportionedView().setText(model.getShareMoney());
        view.getAvailableView().setText(model.getAvailableBalance());
        view.getUsedAmountView().setText(model.getPaymentMoney());
        view.getRaiseAmountView().setText(model.getSelfeMoney());

        view.getTv_account_address().setText(model.getADDRESS());
        view.getTv_available_area_value().setText(model.getSharingarea());
        view.getTv_average_amount_value().setText(model.getAveragecost());
    }
}
