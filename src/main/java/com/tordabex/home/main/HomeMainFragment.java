/*
 * Builds the home tab as a Fragment that shows a tab strip over three lists (a two-column
 * video-category grid, an article list and a user-activity list), a four-column tool grid and a
 * set of clickable banners and titles. onCreateView inflates the layout and hands it to bindViews,
 * which looks up every view, wires the click handlers, builds the lists and then applies the
 * audit-mode visibility rules. Tab taps go through switchTab, which shows one list, hides the
 * other two and reloads the shown one; the article and user lists page through the server with a
 * nextId cursor kept in fields. Some actions call the host's OnSwitchListener with an integer, and
 * every click reports an event through StatUtils or EventLogger.
 */
package com.tordabex.home.main;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.tordabex.common.EventLogger;
import com.tordabex.common.ToastUtils;
import com.tordabex.glide.GifLoader;
import com.tordabex.home.CommentsActivity;
import com.tordabex.home.HomeFileActivity;
import com.tordabex.home.HomeMainActivity;
import com.tordabex.home.HomeTheHostActivity;
import com.tordabex.home.TikTokDownloadActivity;
import com.tordabex.home.TranslateActivity;
import com.tordabex.home.Utils.DensityUtils;
import com.tordabex.home.Utils.ModeUtils;
import com.tordabex.home.Utils.StatUtils;
import com.tordabex.home.VideoListActivity;
import com.tordabex.home.VideoSpecialListActivity;
import com.tordabex.home.WebActivity;
import com.tordabex.home.adapter.HomeToolBarAdapter;
import com.tordabex.home.adapter.OperateArticleAdapter;
import com.tordabex.home.adapter.OperateVideoSpecialAdapter;
import com.tordabex.home.adapter.TabListAdapter;
import com.tordabex.home.adapter.UserShowAdapter;
import com.tordabex.home.bean.HomeToolBarBean;
import com.tordabex.home.bean.OperateArticleBean;
import com.tordabex.home.bean.TabTitleBean;
import com.tordabex.home.bean.UserShareDownBean;
import com.tordabex.home.bean.VideoSpecialBean;
import com.tordabex.home.widget.decoration.SpaceItemDecoration;
import com.tordabex.net.http.HttpCallback;
import com.tordabex.net.http.HttpResponse;
import com.tordabex.net.http.HttpUtils;
import com.bumptech.glide.Glide;
import com.wl.ttmaster.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeMainFragment extends Fragment implements View.OnClickListener {
    /**
     * Host callback that receives the integer view ids passed to onSwitch; getInstance sets it,
     * and the click and tool-bar branches that call onSwitch need it set.
     */
    private OnSwitchListener switchListener;
    /**
     * Created by getInstance when unset and returned unchanged by later calls until the fragment
     * is destroyed. Only the listener is replaced each time.
     */
    private static HomeMainFragment instance;
    /**
     * Only the tab strip's selected position decides which of videoSpecialRv, operationCourseRv
     * and userShareRv is visible; switchTab keeps exactly one of the three shown.
     */
    private RecyclerView tabView, videoSpecialRv, operationCourseRv, userShareRv, toolBarRv;
    private TabListAdapter tabAdapter;
    private OperateVideoSpecialAdapter videoSpecialAdapter;
    private OperateArticleAdapter articleAdapter;
    private UserShowAdapter userShowAdapter;
    /**
     * Paging cursors for the article and user lists: 0 means "first page", any other value is the
     * nextId the server returned for the next request.
     */
    private long nextArticleId = 0, nextUserId = 0;
    private ImageView toolIcon, clickGifView;
    private TextView fileTitleAudit,downloadVideo,videoEditView, fileTitle;
    private View tiktokToolView;
    private View runTiktokEnter;
    private LinearLayout toolBarLayout;
    private HomeToolBarAdapter toolBarAdapter;

    /**
     * The order matters only in that each step needs its RecyclerView already bound;
     * initVideoSpecialList also fires the first network load, since the first tab starts selected.
     */
    private void initContent() {
        initTabList();
        initVideoSpecialList();
        initArticleList();
        initUserShowList();
        initToolBar();
    }

    /**
     * Audit mode hides the tool entry, download button, normal file title and the tool grid, and
     * shows the audit file title and a separate video-edit entry instead; the two branches set the
     * same seven views to opposite states.
     */
    private void updateModeViews() {
        if (ModeUtils.isAuditMode()) {
            fileTitleAudit.setVisibility(View.VISIBLE);
            tiktokToolView.setVisibility(View.GONE);
            fileTitle.setVisibility(View.INVISIBLE);
            runTiktokEnter.setVisibility(View.GONE);
            downloadVideo.setVisibility(View.GONE);
            videoEditView.setVisibility(View.VISIBLE);
            toolBarLayout.setVisibility(View.GONE);
        } else {
            fileTitleAudit.setVisibility(View.GONE);
            tiktokToolView.setVisibility(View.VISIBLE);
            fileTitle.setVisibility(View.VISIBLE);
            runTiktokEnter.setVisibility(View.VISIBLE);
            downloadVideo.setVisibility(View.VISIBLE);
            videoEditView.setVisibility(View.GONE);
            toolBarLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * All these views share onClick, which tells them apart by view id; any id added here also
     * needs a case in onClick or it falls to default and does nothing.
     */
    private void bindClickListeners(View view) {
        view.findViewById(R.id.video_banner_view).setOnClickListener(this);
        view.findViewById(R.id.top_banner).setOnClickListener(this);
        view.findViewById(R.id.tiktok_tool_view).setOnClickListener(this);
        view.findViewById(R.id.download_video).setOnClickListener(this);
        view.findViewById(R.id.video_case).setOnClickListener(this);
        view.findViewById(R.id.translate_title).setOnClickListener(this);
        view.findViewById(R.id.operation_title).setOnClickListener(this);
        view.findViewById(R.id.edit_video).setOnClickListener(this);
        view.findViewById(R.id.user_rank).setOnClickListener(this);
        view.findViewById(R.id.file_title).setOnClickListener(this);
        view.findViewById(R.id.file_title_audit).setOnClickListener(this);
        
    }

    /**
     * Sets up the article list; it loads nothing itself, the first page comes from switchTab(1)
     * resetting the cursor and calling loadArticleList.
     */
    private void initArticleList() {
        articleAdapter = new OperateArticleAdapter(R.layout.operate_article_item);
        articleAdapter.setOnArticleClickListener(new OperateArticleAdapter.OnArticleClickListener() {
            @Override
            public void onArticleClick(OperateArticleBean bean) {
                EventLogger.onEvent(getContext(), "10007005");
                WebActivity.start(getActivity(), bean.getTitle(), bean.getArticleUrl());
            }
        });
        operationCourseRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The load-more listener registered next calls loadArticleList with whatever cursor the
        // last response left in nextArticleId.
        operationCourseRv.setAdapter(articleAdapter);
        // 设置加载更多
        articleAdapter.setOnLoadMoreListener(() -> loadArticleList(), operationCourseRv);
    }

    /**
     * Builds the tab strip; in audit mode only the first tab exists, so switchTab can then only be
     * reached with position 0.
     */
    private void initTabList() {
        tabAdapter = new TabListAdapter();
        tabAdapter.setOnTabClickListener(new TabListAdapter.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                // Clears every selected flag before setting one, so a repeated tap on the selected
                // tab still leaves exactly one tab selected and still triggers a reload.
                for (int i = 0; i < tabAdapter.getData().size(); i++) {
                    tabAdapter.getData().get(i).setSelect(false);
                }
                tabAdapter.getData().get(position).setSelect(true);
                tabAdapter.notifyDataSetChanged();
                // Runs after the redraw is requested, so the highlight changes even if the list
                // request is slow.
                switchTab(position);
            }
        });
        tabView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        tabView.setAdapter(tabAdapter);
        tabView.addItemDecoration(new SpaceItemDecoration(25));
        // Tab positions here must match the cases in switchTab: 0 video categories, 1 articles, 2
        // user activity.
        List<TabTitleBean> list = new ArrayList<>();
        list.add(new TabTitleBean("视频案例", true));
        if (!ModeUtils.isAuditMode()) {
            list.add(new TabTitleBean("运营教程", false));
            list.add(new TabTitleBean("用户动态", false));
        }
        tabAdapter.setNewData(list);
    }


    /**
     * Dispatches tool-grid taps by comparing the item's function name with fixed strings; a name
     * that matches none of the five literals does nothing and reports nothing.
     */
    private void onToolBarFunction(String code) {
        if (code.equals("出海宝典")) {
            switchListener.onSwitch(1);
            StatUtils.report(getContext(), "200005", "出海宝典");
        } else if(code.equals("视频剪辑")) {
            // The same "视频剪辑" action passes a different integer to the host depending on audit
            // mode, mirroring the edit_video case in onClick.
            switchListener.onSwitch(ModeUtils.isAuditMode() ? 1 : 2);
            StatUtils.report(getContext(), "200006", "视频剪辑");
        }else if(code.equals("博主榜单")) {
            HomeTheHostActivity.start(getActivity());
            StatUtils.report(getContext(), "200007", "博主榜单");
        }else if(code.equals("文件")) {
            HomeFileActivity.start(getActivity());
            StatUtils.report(getContext(), "200008", "文件");
        }else if(code.equals("出海学堂")) {
            switchListener.onSwitch(4);
            StatUtils.report(getContext(), "200014", "出海学堂");
        }
    }

    /**
     * Row taps open the downloader with the row's url, and the comment button opens the comments
     * screen with the row's id; the first page is loaded by switchTab(2).
     */
    private void initUserShowList() {
        userShowAdapter = new UserShowAdapter();
        userShowAdapter.setOnUserShowClickListener(new UserShowAdapter.OnUserShowClickListener() {
            @Override
            public void onUserShowClick(String url) {
                TikTokDownloadActivity.startWithUrl(getActivity(), url);
            }

            @Override
            public void onCommentClick(UserShareDownBean bean) {
                CommentsActivity.start(getActivity(), bean.getId());
            }
        });
        userShareRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        userShareRv.setAdapter(userShowAdapter);
        // 设置加载更多
        userShowAdapter.setOnLoadMoreListener(() -> loadUserShareList(), userShareRv);
    }

    /**
     * Sets up the category grid and loads it right away, reporting the "视频案例" view event because
     * this tab is the one shown when the fragment opens.
     */
    private void initVideoSpecialList() {
        videoSpecialAdapter = new OperateVideoSpecialAdapter();
        videoSpecialAdapter.setOnVideoSpecialClickListener(new OperateVideoSpecialAdapter.OnVideoSpecialClickListener() {
            @Override
            public void onVideoSpecialClick(VideoSpecialBean bean) {
                VideoListActivity.start(getActivity(), bean.getId());
            }
        });
        videoSpecialRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Every cell gets an 11dp gap on its top and right edges and none on the left or bottom,
        // so spacing is applied to both columns the same way.
        videoSpecialRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 设置item间隔
                outRect.set(0, DensityUtils.dp2px(getActivity(), 11), DensityUtils.dp2px(getActivity(), 11), 0);
            }
        });
        videoSpecialRv.setAdapter(videoSpecialAdapter);
        loadVideoSpecialList();
        StatUtils.report(getContext(), "200009", "视频案例");
    }

    /**
     * Every field looked up here must be assigned before initContent and updateModeViews run,
     * because both dereference these views without null checks.
     */
    private void bindViews(View view) {
        tabView = view.findViewById(R.id.tab_view);
        videoSpecialRv = view.findViewById(R.id.video_special_rv);
        operationCourseRv = view.findViewById(R.id.operation_course_rv);
        userShareRv = view.findViewById(R.id.user_share_rv);
        toolIcon = view.findViewById(R.id.tiktok_tool_icon);
        clickGifView = view.findViewById(R.id.click_gif_view);
        fileTitleAudit = view.findViewById(R.id.file_title_audit);
        tiktokToolView = view.findViewById(R.id.tiktok_tool_view);
        fileTitle = view.findViewById(R.id.file_title);
        runTiktokEnter = view.findViewById(R.id.run_tiktok_enter);
        toolBarRv = view.findViewById(R.id.tool_bar_rv);
        downloadVideo = view.findViewById(R.id.download_video);
        videoEditView = view.findViewById(R.id.tv_video_edit);
        toolBarLayout = view.findViewById(R.id.ll_too_bar);
        videoEditView.setOnClickListener(this);

        // The tool icon GIF is loaded here and again in onHiddenChanged whenever the fragment
        // becomes visible.
        GifLoader.loadGif(getContext(), toolIcon, R.drawable.tk_tool_gif, 1);
        Glide.with(getContext()).asGif().load(R.drawable.click_gif).into(clickGifView);
        bindClickListeners(view);
        initContent();
        // Runs last so the visibility set by audit mode overrides whatever the layout declared.
        updateModeViews();
    }

    /**
     * 工具栏数据
     */
    private List<HomeToolBarBean> buildToolBarItems() {
        // Returns an empty list in audit mode; initToolBar then sets no data, and updateModeViews
        // hides the whole tool bar layout anyway.
        List<HomeToolBarBean> list = new ArrayList<>();
        if (!ModeUtils.isAuditMode()) {
            list.add(new HomeToolBarBean(getString(R.string.operation_title), R.drawable.icon_tool_treasure));
            list.add(new HomeToolBarBean(getString(R.string.main_edit_video_title), R.drawable.icon_tool_premiere));
            list.add(new HomeToolBarBean(getString(R.string.main_blogger_list_title), R.drawable.icon_tool_list));
            list.add(new HomeToolBarBean(getString(R.string.the_sea_school), R.drawable.the_sea_school_icon));
        }
        return list;
    }

    /**
     * 请求运营教程
     */
    private void loadArticleList() {
        // The request body is a JSON object whose only field is nextId, e.g. {"nextId":0} for the
        // first page.
        Map<String, Object> map = new HashMap<>();
        map.put("nextId", nextArticleId);
        HttpUtils.post("https://api.example/api/backstageConfig/allArticleList", JSON.toJSONString(map), new HttpCallback(new HttpCallback.ResultListener() {
            @Override
            public void onSuccess(HttpResponse response) {
                // A null response or empty data string leaves the adapter and cursor untouched, so
                // the next load-more sends the same cursor again.
                if (response != null && !TextUtils.isEmpty(response.getData())) {
                    JSONObject map = JSON.parseObject(response.getData());
                    // getLongValue yields 0 when the field is absent, which the code below treats
                    // the same as "no more pages".
                    long nextId = map.getLongValue("nextId");
                    if (!TextUtils.isEmpty(map.getString("list"))) {
                        List<OperateArticleBean> list = JSON.parseArray(map.getString("list"), OperateArticleBean.class);

                        // The cursor sent with this request decides replace versus append: 0
                        // replaces the list (a fresh tab switch), anything else appends and ends
                        // the load-more spinner.
                        if (nextArticleId == 0) {
                            articleAdapter.setNewData(list);
                        } else {
                            articleAdapter.addData(list);
                            articleAdapter.loadMoreComplete();
                        }
                    }

                    // Worked example: first call sends 0 and gets nextId 15 with ten rows, so the
                    // rows replace the list and the cursor becomes 15; the next load-more sends
                    // 15, gets nextId 0, appends, then shows the toast and marks loading finished.
                    if (nextId == 0) {
                        // 加载完成
                        ToastUtils.show("已加载全部");
                        articleAdapter.loadMoreEnd(true);
                    } else {
                        // 继续加载
                        nextArticleId = nextId;
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showError("请求文章列表出错");
            }
        }));
    }

    /**
     * Same cursor paging as loadArticleList, but against the user-activity endpoint, driving
     * userShowAdapter and nextUserId.
     */
    private void loadUserShareList() {
        Map<String, Object> map = new HashMap<>();
        map.put("nextId", nextUserId);
        HttpUtils.post("https://api.example/api/socialUpdates/list", JSON.toJSONString(map), new HttpCallback(new HttpCallback.ResultListener() {
            @Override
            public void onSuccess(HttpResponse response) {
                if (response != null && !TextUtils.isEmpty(response.getData())) {
                    JSONObject map = JSON.parseObject(response.getData());
                    long nextId = map.getLongValue("nextId");
                    if (!TextUtils.isEmpty(map.getString("list"))) {
                        List<UserShareDownBean> list = JSON.parseArray(map.getString("list"), UserShareDownBean.class);

                        // A cursor of 0 here means switchTab(2) just reset it, so the list is
                        // replaced instead of appended.
                        if (nextUserId == 0) {
                            Log.d("测试数据", "onClickYes: " + JSON.toJSONString(list, SerializerFeature.WriteClassName));
                            userShowAdapter.setNewData(list);
                        } else {
                            userShowAdapter.addData(list);
                            userShowAdapter.loadMoreComplete();
                        }
                    }

                    // When the server returns nextId 0, nextUserId keeps its previous value, and
                    // loadMoreEnd stops further load-more calls.
                    if (nextId == 0) {
                        // 加载完成
                        ToastUtils.show("已加载全部");
                        userShowAdapter.loadMoreEnd(true);
                    } else {
                        // 继续加载
                        nextUserId = nextId;
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showError("请求用户下载地址出错");
            }
        }));
    }

    /**
     * Returns the same fragment on every call until it is destroyed, then creates a new one.
     */
    public static HomeMainFragment getInstance(OnSwitchListener listener) {
        // The cached instance is reused across calls, so the same fragment, with its views and
        // cursors, comes back until onDestroy clears it.
        if (instance == null) {
            instance = new HomeMainFragment();
        }
        // The listener is replaced on every call, even when the instance already existed, so the
        // most recent caller receives onSwitch.
        instance.setSwitchListener(listener);
        return instance;
    }

    /**
     * Implemented by the host; the integer is whatever value the click or tool-bar branch passes,
     * with no mapping defined in this class.
     */
    public interface OnSwitchListener {
        void onSwitch(int viewId);
    }

    /**
     * Always requests the first page and replaces the grid, so switching back to tab 0 reloads the
     * whole list.
     */
    private void loadVideoSpecialList() {
        Map<String, Object> map = new HashMap<>();
        map.put("nextId", 0);
        HttpUtils.post("https://api.example/api/backstageConfig/videoCategoryList", JSON.toJSONString(map), new HttpCallback(new HttpCallback.ResultListener() {
            @Override
            public void onSuccess(HttpResponse response) {
                if (response != null && !TextUtils.isEmpty(response.getData())) {
                    JSONObject map = JSON.parseObject(response.getData());
                    // Only the "list" field is read; the response's nextId is ignored, so this
                    // grid never pages.
                    List<VideoSpecialBean> list = JSON.parseArray(map.getString("list"), VideoSpecialBean.class);
                    // Filtering happens before setNewData so the adapter only ever receives the
                    // filtered contents.
                    filterVideoSpecials(list);
                    videoSpecialAdapter.setNewData(list);
                }
            }

            // Errors are not reported; the grid keeps whatever it showed before.
            @Override
            public void onError(int code, String msg) {

            }
        }));
    }

    /**
     * 初始化工具栏
     */
    private void initToolBar(){
        toolBarAdapter = new HomeToolBarAdapter(R.layout.home_tool_bar_item);
        // Four columns, which matches the four items buildToolBarItems returns outside audit mode.
        toolBarRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        toolBarRv.setAdapter(toolBarAdapter);
        toolBarAdapter.setOnToolBarClickListener(new HomeToolBarAdapter.OnToolBarClickListener() {
            @Override
            public void onToolBarClick(HomeToolBarBean item) {
                onToolBarFunction(item.getFunName());
            }
        });
        // 设置工具栏数据
        if (buildToolBarItems() != null && buildToolBarItems().size() > 0) {
            // Data is only set when the built list is non-empty, so in audit mode the adapter
            // keeps no items.
            toolBarAdapter.setNewData(buildToolBarItems());
        }
    }

    /**
     * Positions outside 0 to 2 match no case and change nothing.
     */
    private void switchTab(int position) {
        switch (position) {
            case 0:
                // Each case sets all three lists' visibility, so the result does not depend on
                // which tab was shown before.
                videoSpecialRv.setVisibility(View.VISIBLE);
                operationCourseRv.setVisibility(View.GONE);
                userShareRv.setVisibility(View.GONE);
                loadVideoSpecialList();
                StatUtils.report(getContext(), "200009", "视频案例");
                break;
            case 1:
                videoSpecialRv.setVisibility(View.GONE);
                operationCourseRv.setVisibility(View.VISIBLE);
                userShareRv.setVisibility(View.GONE);
                // Resetting the cursor before loading makes the response replace the list instead
                // of appending to the old page.
                nextArticleId = 0;
                loadArticleList();
                StatUtils.report(getContext(), "200010", "运营教程");
                break;
            case 2:
                videoSpecialRv.setVisibility(View.GONE);
                operationCourseRv.setVisibility(View.GONE);
                userShareRv.setVisibility(View.VISIBLE);
                // Same reset as the article tab, for the user-activity cursor.
                nextUserId = 0;
                loadUserShareList();
                StatUtils.report(getContext(), "200011", "用户动态");
                break;
        }
    }

    /**
     * Works in place: the list object the caller passes to the adapter afterwards is the one that
     * gets trimmed.
     */
    private void filterVideoSpecials(List<VideoSpecialBean> list) {
        // Outside audit mode, or for a null list, the list is left exactly as received.
        if (ModeUtils.isAuditMode() && list != null) {
            List<VideoSpecialBean> filteredList = new ArrayList<>();
            for (VideoSpecialBean item : list) {
                // Only items whose title equals one of these three literals survive; e.g. five
                // items titled "萌宠", "旅行", "美食", "春天", "旅行" shrink to three.
                if ("萌宠".equals(item.getTitle()) || "美食".equals(item.getTitle()) || "春天".equals(item.getTitle())) {
                    filteredList.add(item);
                }
            }
            // Cleared and refilled rather than reassigned, since reassigning the parameter would
            // not change the caller's list.
            list.clear();
            list.addAll(filteredList);
        }
    }

    public void setSwitchListener(OnSwitchListener listener) {
        this.switchListener = listener;
    }

    @Override
    public void onClick(View view) {
        // Dispatch is by view id; each case opens a screen or calls the host, then reports its
        // event.
        switch (view.getId()) {
            // Both the normal and audit-mode edit entries lead here, so they behave the same.
            case R.id.edit_video:
            case R.id.tv_video_edit:
                switchListener.onSwitch(ModeUtils.isAuditMode() ? 1 : 2);
                StatUtils.report(getContext(), "200006", "视频剪辑");
                break;
            case R.id.translate_title:
                StatUtils.report(getContext(), "200004", "智能翻译");
                // Any translate status other than 1 shows MemberGuard and stops before
                // TranslateActivity opens; the event is reported either way.
                if(ModeUtils.getTranslateStatus() != 1) {
                    MemberGuard.show(getActivity());
                    break;
                }

                TranslateActivity.start(getActivity());
                break;
            case R.id.operation_title:
                switchListener.onSwitch(1);
                StatUtils.report(getContext(), "200005", "出海宝典");
                break;
            case R.id.video_case:
                VideoSpecialListActivity.start(getActivity());
                StatUtils.report(getContext(), "200003", "视频案例");
                break;
            // When canEnterTool is false the host is asked to switch instead of opening
            // HomeMainActivity; top_banner below follows the same rule with a different event
            // code.
            case R.id.tiktok_tool_view:
                if (ModeUtils.canEnterTool()) {
                    HomeMainActivity.start(getActivity());
                } else {
                    switchListener.onSwitch(3);
                }
                StatUtils.report(getContext(), "200001", "tiktok工具");
                break;
            case R.id.download_video:
                TikTokDownloadActivity.start(getActivity());
                StatUtils.report(getContext(), "200002", "视频下载");
                break;
            case R.id.video_banner_view:
                VideoSpecialListActivity.start(getActivity());
                StatUtils.report(getContext(), "200012", "顶部banner");
                break;
            case R.id.top_banner:
                if (ModeUtils.canEnterTool()) {
                    HomeMainActivity.start(getActivity());
                } else {
                    switchListener.onSwitch(3);
                }
                StatUtils.report(getContext(), "200013", "中间banner");
                break;
            case R.id.user_rank:
                HomeTheHostActivity.start(getActivity());
                StatUtils.report(getContext(), "200007", "博主榜单");
                break;
            case R.id.file_title:
                HomeFileActivity.start(getActivity());
                StatUtils.report(getContext(), "200008", "文件");
                break;
            // Only one of file_title and file_title_audit is visible at a time, and both open the
            // same screen with the same event.
            case R.id.file_title_audit:
                HomeFileActivity.start(getActivity());
                StatUtils.report(getContext(), "200008", "文件");
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static reference lets the next getInstance build a fresh fragment instead
        // of returning a destroyed one.
        instance = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_new_home_main, container, false);
        // All view lookup and list setup happens here, so every view is rebuilt whenever the
        // fragment's view is recreated.
        bindViews(view);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Audit mode is re-read each time the fragment is shown again, so visibility follows any
        // change made while it was hidden.
        if (!hidden) {
            GifLoader.loadGif(getContext(), toolIcon, R.drawable.tk_tool_gif, 1);
            updateModeViews();
        }
    }
}
