/*
 * Binds tab titles to item_tab rows whose selected state follows each bean's select flag, and
 * reports taps by position.
 */
package com.tordabex.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tordabex.home.bean.TabTitleBean;
import com.wl.ttmaster.R;

public class TabListAdapter extends BaseQuickAdapter<TabTitleBean, BaseViewHolder> {
    private OnTabClickListener onTabClickListener;

    public interface OnTabClickListener {
        void onTabClick(int position);
    }

    public TabListAdapter() {
        super(R.layout.item_tab);
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, TabTitleBean item) {
        helper.setText(R.id.tab_title, item.getTitle());
        // Selection comes only from the bean, so changing the selected tab means updating the
        // flags and binding the rows again.
        helper.itemView.setSelected(item.isSelect());
        // The position is read at tap time, not at bind time, so it follows later moves; it can be
        // RecyclerView.NO_POSITION while the row is being removed.
        helper.itemView.setOnClickListener(v -> onTabClickListener.onTabClick(helper.getAdapterPosition()));
    }
}
