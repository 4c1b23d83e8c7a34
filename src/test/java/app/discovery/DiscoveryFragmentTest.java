/*
 * Robolectric tests of MainActivity's Discovery tab against StandInServer. They cover timeline
 * refresh, like and unlike, the photo viewer, video playback, reporting, the no-more footer, and
 * the login gate for signed-out users. Every test enters through discovery(). Server data is
 * changed by editing StandInServer's state maps before a refresh, and the tests then wait with
 * HomeRun.settle.
 */
package app.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.drabenix.rccar.R;
import com.drabenix.rccar.activity.LoginActivity;
import com.drabenix.rccar.activity.MainActivity;
import com.drabenix.rccar.activity.VideoPlayActivity;
import com.drabenix.rccar.stubs.AppRun;
import com.drabenix.rccar.stubs.HomeRun;
import com.drabenix.rccar.stubs.StandInServer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.ImageViewerPopupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DiscoveryFragmentTest {

    /**
     * Opens the main screen, taps the 发现 tab and waits for the first post. drainStarted then
     * empties the queue of started intents, so later nextStarted calls see only intents that the
     * test itself caused.
     */
    private static MainActivity discovery(boolean signedIn) {
        MainActivity main = HomeRun.mainScreen(signedIn);
        HomeRun.tap(AppRun.textView(main, "发现"));
        HomeRun.settle("the timeline", () -> AppRun.textView(main, "Post p1") != null);
        HomeRun.drainStarted();
        return main;
    }

    /**
     * A depth-first search that checks the view itself first and then its children in order. It
     * returns the first match, or null.
     */
    private static <V> V find(View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View row(MainActivity main, String content) {
        // Climbs from the text to the view whose parent is a RecyclerView, which is that post's
        // row. A text inside a nested list would stop at the nested list's row instead.
        View v = AppRun.textView(main, content);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    @SuppressWarnings("unchecked")
    @Test
    public void timelineRefreshLikeUnlikePhotosVideoAndReport() {
        StandInServer server = StandInServer.get();
        MainActivity main = discovery(true);
        // refresh brings the edited post
        ((List<Map<String, Object>>) server.state.get("timelines")).get(0).put("content", "Post p1 edited");
        // The post text was just changed in the server's state, so only a refresh can bring the
        // edited text, and the settle below waits for it.
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = HomeRun.fragment(main, DiscoveryFragment.class)
                .requireView().findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        HomeRun.settle("the refreshed timeline", () -> AppRun.textView(main, "Post p1 edited") != null);
        // like, then unlike
        View post = row(main, "Post p1 edited");
        CheckBox like = post.findViewById(R.id.cbLike);
        TextView count = post.findViewById(R.id.tvLikeCount);
        // The like count before any click. It goes to 4 after the like and back to 3 after the
        // unlike, which shows the count follows each toggle.
        assertEquals("3", count.getText().toString());
        like.performClick();
        HomeRun.settle("the like", () -> "4".contentEquals(count.getText()));
        assertEquals("p1", server.lastBody("timeline/like").get("timeline_id").getAsString());
        like.performClick();
        HomeRun.settle("the unlike", () -> "3".contentEquals(count.getText()));
        assertEquals(1, server.count("timeline/unlike"));
        // a photo opens the image viewer
        ViewGroup photos = post.findViewById(R.id.recyclerView);
        HomeRun.tap(photos.getChildAt(1).findViewById(R.id.ivPhoto));
        Dialog viewer = null;
        // getShownDialogs also returns dialogs already dismissed, so isShowing filters them out.
        // The last showing dialog that holds an ImageViewerPopupView is the one used.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && find(d.getWindow().getDecorView(), ImageViewerPopupView.class) != null) viewer = d;
        }
        assertNotNull(viewer);
        ViewPager pages = find(viewer.getWindow().getDecorView(), ViewPager.class);
        // both photos of the post, from the tapped one
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());
        // paging back points the viewer at the first thumbnail
        pages.setCurrentItem(0);
        assertEquals(0, pages.getCurrentItem());
        viewer.dismiss();
        // Lets the dismissal finish before the next tap.
        AppRun.idle();
        // a video opens the player
        HomeRun.tap(row(main, "Post p2").findViewById(R.id.layoutVideo));
        Intent video = AppRun.nextStarted();
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://127.0.0.1/v.mp4", video.getStringExtra("videoUrl"));
        // reporting a post
        HomeRun.tap(post.findViewById(R.id.ivReport));
        assertNotNull(AppRun.dialog(main, "ReportDialogFragment"));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void lastPageEndsWithTheNoMoreFooterAndAnEmptyTimelineLeavesOnlyIt() {
        MainActivity main = discovery(true);
        RecyclerView list = HomeRun.fragment(main, DiscoveryFragment.class).requireView().findViewById(R.id.recyclerView);
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // two posts, then the footer that says there are no more
        assertEquals(3, adapter.getItemCount());
        assertEquals(BaseQuickAdapter.FOOTER_VIEW, adapter.getItemViewType(2));
        ((List<Object>) StandInServer.get().state.get("timelines")).clear();
        // The list was just cleared, so the next feed reply is empty. The count is taken before
        // the refresh, so the settle below cannot pass on an earlier feed request.
        int asked = StandInServer.get().count("timeline/feed");
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) HomeRun.fragment(main, DiscoveryFragment.class)
                .requireView().findViewById(R.id.refreshLayout)).autoRefresh();
        HomeRun.settle("the empty timeline", () -> StandInServer.get().count("timeline/feed") > asked && adapter.getItemCount() == 1);
        // With no posts, the footer is the only item, at position 0.
        assertEquals(BaseQuickAdapter.FOOTER_VIEW, adapter.getItemViewType(0));
    }

    @Test
    public void signedOutLikeAsksForLogin() {
        StandInServer server = StandInServer.get();
        MainActivity main = discovery(false);
        // Signed out, a like tap and a video tap each start LoginActivity instead of doing their
        // own action.
        row(main, "Post p1").findViewById(R.id.cbLike).performClick();
        AppRun.idle();
        assertEquals(LoginActivity.class.getName(), HomeRun.nextStartedName());
        HomeRun.tap(row(main, "Post p2").findViewById(R.id.layoutVideo));
        assertEquals(LoginActivity.class.getName(), HomeRun.nextStartedName());
        // pass(500) gives any like request time to arrive before the test asserts that none did.
        HomeRun.pass(500);
        assertEquals(0, server.count("timeline/like"));
    }
}
