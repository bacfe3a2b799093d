/*
 * Click handler for one third-party row that opens that row's contract in the PDF viewer, taking
 * the context and URL prefix from the adapter when the click happens.
 */
package app.house.adapter;

import android.view.View;

import com.valtatra.wz.business.PdfLoaderActivity;
import com.valtatra.wz.business.house.model.DiSanFang;

public class ContractClickListener implements View.OnClickListener {
    public final DiSanFangAdapter adapter;
    public final DiSanFang fang;

    public ContractClickListener(DiSanFangAdapter adapter, DiSanFang fang) {
        this.adapter = adapter;
        this.fang = fang;
    }

    @Override
    public void onClick(View v) {
        // The URL is the adapter's attachment prefix followed by the contract UUID.
        PdfLoaderActivity.start(adapter.context, adapter.attachmentPrefix + fang.getContracteUUid(), "合同详情");
    }
}
