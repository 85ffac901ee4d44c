/*
 * Binds video-case beans to item_video_special rows that show their title; a tap passes that row's
 * bean, with its id, to the listener.
 */
package com.tordabex.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tordabex.home.bean.VideoSpecialBean;
import com.wl.ttmaster.R;

public class OperateVideoSpecialAdapter extends BaseQuickAdapter<VideoSpecialBean, BaseViewHolder> {
    private OnVideoSpecialClickListener onVideoSpecialClickListener;

    public interface OnVideoSpecialClickListener {
        void onVideoSpecialClick(VideoSpecialBean bean);
    }

    public OperateVideoSpecialAdapter() {
        super(R.layout.item_video_special);
    }

    public void setOnVideoSpecialClickListener(OnVideoSpecialClickListener listener) {
        this.onVideoSpecialClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoSpecialBean item) {
        helper.setText(R.id.video_title, item.getTitle());
        // The listener field is read only when a row is tapped, so setting it after binding still
        // takes effect.
        helper.itemView.setOnClickListener(v -> onVideoSpecialClickListener.onVideoSpecialClick(item));
    }
}
