/*
 * Binds article beans to rows that show their title, and hands the tapped row's bean to the
 * article listener.
 */
package com.tordabex.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tordabex.home.bean.OperateArticleBean;
import com.wl.ttmaster.R;

public class OperateArticleAdapter extends BaseQuickAdapter<OperateArticleBean, BaseViewHolder> {
    private OnArticleClickListener onArticleClickListener;

    public interface OnArticleClickListener {
        void onArticleClick(OperateArticleBean bean);
    }

    public OperateArticleAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setOnArticleClickListener(OnArticleClickListener listener) {
        this.onArticleClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateArticleBean item) {
        helper.setText(R.id.article_title, item.getTitle());
        // Each bind replaces the row's click handler, so a recycled row reports the bean it shows
        // now; the listener must be set before the first tap.
        helper.itemView.setOnClickListener(v -> onArticleClickListener.onArticleClick(item));
    }
}
