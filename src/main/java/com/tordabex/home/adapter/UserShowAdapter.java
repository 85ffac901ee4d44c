/*
 * Binds user-share beans to item_user_show rows that have two tap targets: the row sends the
 * bean's video url, and its comment view sends the whole bean.
 */
package com.tordabex.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tordabex.home.bean.UserShareDownBean;
import com.wl.ttmaster.R;

public class UserShowAdapter extends BaseQuickAdapter<UserShareDownBean, BaseViewHolder> {
    private OnUserShowClickListener onUserShowClickListener;

    public interface OnUserShowClickListener {
        void onUserShowClick(String url);

        void onCommentClick(UserShareDownBean bean);
    }

    public UserShowAdapter() {
        super(R.layout.item_user_show);
    }

    public void setOnUserShowClickListener(OnUserShowClickListener listener) {
        this.onUserShowClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserShareDownBean item) {
        helper.setText(R.id.user_content, item.getContent());
        helper.itemView.setOnClickListener(v -> onUserShowClickListener.onUserShowClick(item.getVideoUrl()));
        // The comment view's own click listener takes its taps, so they do not also reach the row
        // handler.
        helper.getView(R.id.comment).setOnClickListener(v -> onUserShowClickListener.onCommentClick(item));
    }
}
