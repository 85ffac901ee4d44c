/*
 * Binds tool-bar beans to rows that show a name and an icon, and passes a tapped row's bean to the
 * listener.
 */
package com.tordabex.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tordabex.home.bean.HomeToolBarBean;
import com.wl.ttmaster.R;

public class HomeToolBarAdapter extends BaseQuickAdapter<HomeToolBarBean, BaseViewHolder> {
    private OnToolBarClickListener onToolBarClickListener;

    public interface OnToolBarClickListener {
        void onToolBarClick(HomeToolBarBean item);
    }

    public HomeToolBarAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setOnToolBarClickListener(OnToolBarClickListener listener) {
        this.onToolBarClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeToolBarBean item) {
        helper.setText(R.id.tool_name, item.getFunName()).setImageResource(R.id.tool_icon, item.getIcon());
        // The listener field is read at tap time, so it must be set before any row is tapped; if
        // it is still null, the tap throws.
        helper.itemView.setOnClickListener(v -> onToolBarClickListener.onToolBarClick(item));
    }
}
