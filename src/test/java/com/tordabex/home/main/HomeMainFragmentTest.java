/*
 * Drives the home screen inside MainActivity under Robolectric against BackendServer. Each test
 * sets ModeUtils before launch and taps tabs, list rows, tool-bar items or entry views. It then
 * checks the next started activity and its extras, the section shown, toasts, log lines and view
 * visibility. The helpers idle the main looper after taps so that posted work runs first. After
 * each section, assertSection goes Back so the next tap finds home again.
 */
package com.tordabex.home.main;

import static org.junit.Assert.*;
import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.tordabex.home.*;
import com.tordabex.home.Utils.ModeUtils;
import com.wl.ttmaster.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class HomeMainFragmentTest extends HomeTestBase {
    /**
     * Order matters here: assertModeViews matches its arguments to these ids by index, so in audit
     * mode file_title_audit is VISIBLE and file_title is INVISIBLE.
     */
    private static final int[] MODE_VIEWS = {R.id.file_title_audit, R.id.tiktok_tool_view, R.id.file_title,
            R.id.run_tiktok_enter, R.id.download_video, R.id.tv_video_edit, R.id.ll_too_bar};

    private HomeMainFragment home() {
        return (HomeMainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    private void click(int id) {
        view(id).performClick();
        // Fragment commits and handler posts run only when the looper is idled, so checks made
        // right after a tap would still see the old state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent assertStarted(Class<?> target) {
        // Each call takes the next start from a queue, so starts must be asserted in the order
        // they happened; when none is left, the intent is null and this line throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(target.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Checks that the section replaces home, then goes Back. */
    private void assertSection(String name) {
        // Idling first lets the hide transaction from onSwitch take effect before isHidden is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView section = view(R.id.section_view);
        assertEquals(name, section.getText().toString());
        assertEquals(VISIBLE, section.getVisibility());
        assertTrue(home().isHidden());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertModeViews(int... visibility) {
        for (int i = 0; i < MODE_VIEWS.length; i++) {
            assertEquals(visibility[i], view(MODE_VIEWS[i]).getVisibility());
        }
    }

    /**
     * Relies on BackendServer's page size of 5 and a list of seven items. The first page holds 5
     * rows and shows no end toast. Showing row 4 is expected to fetch the last 2 rows, with nextId
     * 0, and show the end toast; showing row 6 must fetch nothing more.
     */
    private void assertPaging(RecyclerView list) {
        waitFor(() -> count(list) == 5);
        assertNull(ShadowToast.getTextOfLatestToast());
        item(list, 4);
        waitFor(() -> count(list) == 7);
        assertEquals("已加载全部", ShadowToast.getTextOfLatestToast());
        item(list, 6);
        // Nothing can be awaited when no load should happen, so this waits a fixed 300 ms; waitFor
        // keeps idling meanwhile, so a stray page would still be counted.
        long settled = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals(7, count(list));
    }

    @Test
    public void launcherOpensOnHome() {
        launch();
        assertTrue(home().isVisible());
        // Outside audit mode there are three tabs and four tool-bar items, and the first tab's
        // video cases load into their grid at launch.
        assertEquals(3, count(view(R.id.tab_view)));
        assertEquals(4, count(view(R.id.tool_bar_rv)));
        waitFor(() -> count(view(R.id.video_special_rv)) == 5);
    }

    @Test
    public void tabTapSelectsOnlyItAndShowsItsList() {
        launch();
        RecyclerView tabs = view(R.id.tab_view);
        item(tabs, 2).performClick();
        for (int i = 0; i < 3; i++) {
            assertEquals(i == 2, item(tabs, i).isSelected());
        }
        assertEquals(GONE, view(R.id.video_special_rv).getVisibility());
        assertEquals(GONE, view(R.id.operation_course_rv).getVisibility());
        assertEquals(VISIBLE, view(R.id.user_share_rv).getVisibility());
        waitFor(() -> count(view(R.id.user_share_rv)) == 5);
    }

    @Test
    public void auditModeKeepsOnlyAllowedVideoCasesAndTapOpensList() {
        ModeUtils.setAuditMode(true);
        launch();
        RecyclerView grid = view(R.id.video_special_rv);
        // Audit mode is expected to keep only three of the served cases, in this order.
        waitFor(() -> count(grid) == 3);
        String[] titles = {"萌宠", "美食", "春天"};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], ((TextView) item(grid, i)).getText().toString());
        }
        item(grid, 1).performClick();
        // The second case kept has id 3, and that id travels as the long extra.
        assertEquals(3L, assertStarted(VideoListActivity.class).getLongExtra("id", 0));
        // Requests now go under the /empty prefix, and after tapping tab 0 to reload, the grid
        // must hold nothing.
        System.setProperty("api.host", server.getHost() + "/empty");
        item(view(R.id.tab_view), 0).performClick();
        waitFor(() -> count(grid) == 0);
    }

    @Test
    public void articlesPageUntilEndAndTapOpensWebPage() {
        launch();
        RecyclerView tabs = view(R.id.tab_view), list = view(R.id.operation_course_rv);
        item(tabs, 1).performClick();
        assertPaging(list);
        // Tapping the article tab again reloads from the first page, so the list drops back to 5
        // rows.
        item(tabs, 1).performClick();
        waitFor(() -> count(list) == 5);
        item(list, 0).performClick();
        // The first EventLogger line must be the event id logged by the article tap.
        assertEquals("10007005", ShadowLog.getLogsForTag("EventLogger").get(0).msg);
        Intent intent = assertStarted(WebActivity.class);
        // The WebActivity is built from the captured intent, so its title and loaded url show
        // exactly what the tap sent.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("新手如何起号", web.getTitle().toString());
        WebView page = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://example.com/a/1", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void userSharesPageUntilEndAndOpenDownloadAndComments() {
        launch();
        RecyclerView list = view(R.id.user_share_rv);
        item(view(R.id.tab_view), 2).performClick();
        assertPaging(list);
        item(list, 0).performClick();
        // A row tap hands the share's video url to TikTokDownloadActivity, and its comment view
        // opens CommentsActivity with the share's id.
        assertEquals("https://example.com/v/1", assertStarted(TikTokDownloadActivity.class).getStringExtra("url"));
        item(list, 0).findViewById(R.id.comment).performClick();
        assertEquals(1L, assertStarted(CommentsActivity.class).getLongExtra("id", 0));
    }

    @Test
    public void listErrorsToast() {
        // Under /missing the server finds no list and answers code 404, so HttpCallback reports
        // onError and the article error toast appears; the video grid also stays empty.
        System.setProperty("api.host", server.getHost() + "/missing");
        launch();
        RecyclerView tabs = view(R.id.tab_view);
        item(tabs, 1).performClick();
        waitFor(() -> "请求文章列表出错".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, count(view(R.id.video_special_rv)));
        // Port 1 on loopback is expected to refuse the connection, so OkHttp fails the call and
        // onFailure raises the user-share error toast.
        System.setProperty("api.host", "http://127.0.0.1:1");
        item(tabs, 2).performClick();
        waitFor(() -> "请求用户下载地址出错".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void toolBarItemsLeadToTheirSections() {
        launch();
        RecyclerView bar = view(R.id.tool_bar_rv);
        // Items 0, 1 and 3 switch to sections, while item 2 starts HomeTheHostActivity instead.
        item(bar, 0).performClick();
        assertSection("出海宝典");
        item(bar, 1).performClick();
        assertSection("视频剪辑");
        item(bar, 2).performClick();
        assertStarted(HomeTheHostActivity.class);
        item(bar, 3).performClick();
        assertSection("出海学堂");
        // get(4) is the fifth StatUtils line since launch, and it is expected to hold the fourth
        // item's id and section name.
        assertEquals("200014 出海学堂", ShadowLog.getLogsForTag("StatUtils").get(4).msg);
    }

    @Test
    public void entriesLeadWhereOnClickSends() {
        launch();
        click(R.id.edit_video);
        assertSection("视频剪辑");
        click(R.id.operation_title);
        assertSection("出海宝典");
        // Without canEnterTool, both the tool view and the top banner switch to the third section.
        click(R.id.tiktok_tool_view);
        assertSection("TikTok工具");
        click(R.id.top_banner);
        assertSection("TikTok工具");
        // ModeUtils is read at tap time, so the flag takes effect without a relaunch; from here
        // on, the tool view and the banner start HomeMainActivity.
        ModeUtils.setCanEnterTool(true);
        // ids and targets are paired by index: ids[i] must start targets[i].
        int[] ids = {R.id.tiktok_tool_view, R.id.top_banner, R.id.download_video, R.id.video_case,
                R.id.video_banner_view, R.id.user_rank, R.id.file_title};
        Class<?>[] targets = {HomeMainActivity.class, HomeMainActivity.class, TikTokDownloadActivity.class,
                VideoSpecialListActivity.class, VideoSpecialListActivity.class, HomeTheHostActivity.class, HomeFileActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(ids[i]);
            assertStarted(targets[i]);
        }
    }

    @Test
    public void translateIsForMembersOnly() {
        launch();
        click(R.id.translate_title);
        // A tap from a non-member shows the MemberGuard dialog and starts nothing.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Status 1 marks a member, so the same tap now starts TranslateActivity.
        ModeUtils.setTranslateStatus(1);
        click(R.id.translate_title);
        assertStarted(TranslateActivity.class);
    }

    @Test
    public void auditModeShowsItsViewsOnly() {
        ModeUtils.setAuditMode(true);
        launch();
        // In audit mode only file_title_audit and tv_video_edit are visible, file_title stays
        // INVISIBLE, and there is one tab and no tool-bar item.
        assertModeViews(VISIBLE, GONE, INVISIBLE, GONE, GONE, VISIBLE, GONE);
        assertEquals(1, count(view(R.id.tab_view)));
        assertEquals(0, count(view(R.id.tool_bar_rv)));
        click(R.id.tv_video_edit);
        assertSection("出海宝典");
        click(R.id.file_title_audit);
        assertStarted(HomeFileActivity.class);
    }

    @Test
    public void sectionHidesHomeAndBackReappliesMode() {
        launch();
        // The normal-mode pattern is the reverse of audit mode, except for file_title, which audit
        // mode keeps INVISIBLE rather than GONE.
        assertModeViews(GONE, VISIBLE, VISIBLE, VISIBLE, VISIBLE, GONE, VISIBLE);
        ImageView tool = view(R.id.tiktok_tool_icon);
        waitFor(() -> tool.getDrawable() instanceof GifDrawable);
        Object gif = tool.getDrawable();
        activity.onSwitch(3);
        // Audit mode is switched on while home is hidden; after Back, home must show the audit
        // views and load a new drawable for the tool icon.
        ModeUtils.setAuditMode(true);
        assertSection("TikTok工具");
        assertTrue(home().isVisible());
        assertEquals(GONE, view(R.id.section_view).getVisibility());
        assertModeViews(VISIBLE, GONE, INVISIBLE, GONE, GONE, VISIBLE, GONE);
        waitFor(() -> tool.getDrawable() != gif);
    }

    @Test
    public void toolGifPlaysOnceClickGifLoops() throws Exception {
        launch();
        ImageView tool = view(R.id.tiktok_tool_icon), click = view(R.id.click_gif_view);
        waitFor(() -> tool.getDrawable() instanceof GifDrawable && click.getDrawable() instanceof GifDrawable);
        GifDrawable toolGif = (GifDrawable) tool.getDrawable(), clickGif = (GifDrawable) click.getDrawable();
        // Robolectric's window never turns visible, which a device's does.
        toolGif.setVisible(true, false);
        clickGif.setVisible(true, false);
        // Sixty rounds of 50 ms give the looper 3 s of animation time, and each 5 ms sleep lets
        // frame loads on Glide's threads move on.
        for (int i = 0; i < 60; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // The tool GIF is expected to have stopped after its limited loops, while the click GIF
        // keeps looping.
        assertFalse(toolGif.isRunning());
        assertTrue(clickGif.isRunning());
    }
}
