/*
 * Exercises the company news flow through the UI, and the news list request and parser directly.
 * The UI test adds 12 older items to the backend data. It then walks the category list, paging
 * through the "Önceki Haberler" row, pull-to-refresh, the detail page's HTML and symbol search,
 * including a symbol with no news and a search that ends in the server-error alert. The unit test
 * feeds JSON pages to a News3EntityParser and checks the POST body that a ListRequest builds for
 * each request type from the parser's current list. The helpers build backend items (news) and
 * parser JSON (item, array), read a row's title by binding it (title), type a search (search) and
 * simulate the refresh gesture (pull).
 */
package mynet.finans.mobile;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovel.android.core.modulesportal.news3.model.News3Entity;
import com.mirovel.android.core.modulesportal.news3.model.News3EntityParser;
import com.mirovel.android.core.modulesportal.news3.model.News3Options;
import com.mirovel.android.core.modulesportal.news3.request.News3ListRequest;
import com.mirovel.android.core.modulesportal.news3.request.News3ListRequestType;
import com.mirovel.android.core.view.screenview.ScreenActivity;
import com.mirovel.android.mynet.view.news.detail.NewsDetailScreen;
import com.mirovel.android.mynet.view.news.list.NewsListScreen;
import com.mirovel.android.mynet.view.news.search.NewsSearchResultScreen;
import com.mirovel.android.mynet.view.news.type.NewsTypeListScreen;
import com.mirovel.android.mynet.view.symbolsearch.SymbolSearchAutoCompleteAdapter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.JsonArray;
import backend.JsonObject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NewsTest {

    @Test
    public void newsCategoryListsRefreshesLoadsMoreShowsDetailAndSearches() throws Exception {
        // 12 older company news beside the stand-in's 6: a first page of 15 leaves 3 for "more".
        JsonArray items = TestApp.backend().data("news").arr("items");
        // Dates run 30 - i days into November: i=1 gives 2026-11-29 and i=12 gives 2026-11-18, so
        // old12 is the oldest item of all.
        for (int i = 1; i <= 12; i++) {
            items.add(news("old" + i, String.format("2026-11-%02dT10:00", 30 - i), "Eski şirket haberi " + i));
        }
        TestApp.startToMain();
        TestApp.current().findViewById(R.id.layoutMainTab_linearLayout_newsTab).performClick();
        TestApp.waitForScreen(NewsTypeListScreen.class);
        TestApp.waitFor(() -> TestApp.texts().containsAll(Arrays.asList("Manşetler", "Genel Haberler", "Şirket Haberleri",
                "Döviz Haberleri", "KAP Haberleri", "Ekonomik Takvim")));

        TestApp.clickText("Şirket Haberleri");
        NewsListScreen screen = TestApp.waitForScreen(NewsListScreen.class);
        RecyclerView list = screen.findViewById(R.id.screenNewsList_newsListRecyclerView);
        // 15 news, newest first, then the "previous" row.
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 16);
        assertEquals("THY kasımda 7,1 milyon yolcu taşıdı", title(list, 0));
        // Row 14 is the 15th item. Since old1 is the newest added item, old9 landing there means
        // six items come before old1.
        assertEquals("Eski şirket haberi 9", title(list, 14));

        // Brings the "previous" row into view before it is found and clicked by its text.
        list.scrollToPosition(15);
        TestApp.clickText("Önceki Haberler");
        // 15 items plus the 3 remaining older ones plus the "previous" row makes 19.
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 19);
        // Row 17 is the last item row, old12, the oldest date added.
        assertEquals("Eski şirket haberi 12", title(list, 17));
        // Nothing older is left: the "previous" row goes.
        list.scrollToPosition(18);
        TestApp.clickText("Önceki Haberler");
        // This request adds nothing, so only the 18 items are left and the "previous" row is gone.
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 18);

        // Dated after every other item, so a refresh should put it at row 0.
        items.add(news("new1", "2026-12-17T19:00", "Yeni şirket haberi"));
        list.scrollToPosition(0);
        pull(screen.findViewById(R.id.screenNewsList_refreshLayout));
        // The list grew, so the "previous" row is back.
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 20 && "Yeni şirket haberi".equals(title(list, 0)));

        TestApp.clickText("THY kasımda 7,1 milyon yolcu taşıdı");
        NewsDetailScreen detail = TestApp.waitForScreen(NewsDetailScreen.class);
        WebView webView = detail.findViewById(R.id.screenNewsDetail_webView);
        // The detail page is loaded with loadDataWithBaseURL, possibly after a request, so the
        // test polls until the shadow has recorded that call.
        TestApp.waitFor(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(webView).getLastLoadDataWithBaseURL().data;
        // The page is expected to wrap the item's first body paragraph in <p> tags.
        assertTrue(html, html.contains("<p>" + newsItem("n1002").arr("body").get(0) + "</p>"));
        assertTrue(html, html.contains(TestApp.backend().baseUrl() + "cdn/css/style.css"));

        TestApp.current().onBackPressed();
        // search needs the news list screen to be current, which the back press above restores.
        search("THYAO");
        NewsSearchResultScreen result = TestApp.waitForScreen(NewsSearchResultScreen.class);
        RecyclerView found = result.findViewById(R.id.screenNewsList_newsListRecyclerView);
        TestApp.waitFor(() -> found.getAdapter().getItemCount() > 0);
        assertTrue(TestApp.texts().contains("THYAO (TURK HAVA YOLLARI)"));
        // THYAO's group asks two sources (FRKS, KAP); the list keeps the first half of the answer, rounded up.
        assertEquals("THY kasımda 7,1 milyon yolcu taşıdı", title(found, 0));

        // A symbol without news: the screen's empty message.
        TestApp.current().onBackPressed();
        search("YKBNK");
        // Waits for a screen other than the previous result screen, so the text check cannot pass
        // on the old screen.
        TestApp.waitFor(() -> ((ScreenActivity) TestApp.current()).getCurrentScreen() != result
                && TestApp.texts().contains("Gösterilecek haber yok."));
        assertTrue(TestApp.texts().contains("YKBNK (YAPI VE KREDI BANK.)"));

        // A first search the backend cannot answer: the alert, and the screen leaves its progress.
        items.add(news("bad", "-", "Bozuk haber"));
        TestApp.current().onBackPressed();
        // The backend data now holds an item dated "-". The expected outcome is the server-error
        // alert and a hidden progress view.
        search("GARAN");
        AlertDialog alert = UserTest.awaitDialog(null);
        assertEquals(UserTest.label("label_error_server"), UserTest.message(alert));
        View progress = TestApp.waitForScreen(NewsSearchResultScreen.class).findViewById(R.id.layoutState_frameLayout_progressContainer);
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void pagesMergeNewestFirstAskOlderOrNewerThanTheListAndEndWhenNothingIsAdded() throws Exception {
        News3EntityParser parser = new News3EntityParser(null);
        ListRequest request = new ListRequest();
        request.setOptions(new News3Options().setSources("FRKS").setCategories("sirket"));
        request.setParser(parser);

        request.setRequestType(News3ListRequestType.INITIAL);
        // INITIAL asks for the last 15 items with no date bound. Options map to source and tag.
        assertEquals("locale=tr&last=15&tagOp=or&source=FRKS&tag=sirket", request.body());
        parser.parseList(array(item("a", 3000, "A"), item("b", 1000, "B"), item("c", 2000, "C")), "id=1;", News3ListRequestType.INITIAL);
        // Items are ordered by publishDate, newest first: a 3000, c 2000, b 1000.
        assertEquals(Arrays.asList("a", "c", "b"), ids(parser));
        assertTrue(parser.hasMore());

        request.setRequestType(News3ListRequestType.PREVIOUS);
        // PREVIOUS adds lt set to the oldest date in the list, which is b's 1000.
        assertEquals("locale=tr&last=15&tagOp=or&lt=1000&source=FRKS&tag=sirket", request.body());
        parser.parseList(array(item("d", 500, "D")), "", News3ListRequestType.PREVIOUS);
        assertEquals(Arrays.asList("a", "c", "b", "d"), ids(parser));
        assertTrue(parser.hasMore());
        parser.parseList(new JSONArray(), "", News3ListRequestType.PREVIOUS);
        // An older page that adds nothing ends paging.
        assertFalse(parser.hasMore());

        // A refresh that brings a known item updates it in place.
        request.setRequestType(News3ListRequestType.REFRESH);
        // REFRESH adds gt set to the newest date in the list, which is a's 3000.
        assertEquals("locale=tr&last=15&tagOp=or&gt=3000&source=FRKS&tag=sirket", request.body());
        parser.parseList(array(item("e", 4000, "E"), item("a", 3000, "A2")), "", News3ListRequestType.REFRESH);
        // e goes on top, while a keeps its place and is replaced rather than added twice.
        assertEquals(Arrays.asList("e", "a", "c", "b", "d"), ids(parser));
        assertEquals("A2", parser.getList().get("a").getTitle());
        // A refresh that added an item makes hasMore true again after the empty page above.
        assertTrue(parser.hasMore());

        // Asked from two sources at once, only the first half of the new items is kept, rounded up.
        parser.setNumberOfSources(2);
        // Three new items from two sources keep ceil(3 / 2) = 2, so f and g stay and h is dropped.
        parser.parseList(array(item("f", 400, "F"), item("g", 300, "G"), item("h", 200, "H")), "", News3ListRequestType.PREVIOUS);
        assertEquals(Arrays.asList("e", "a", "c", "b", "d", "f", "g"), ids(parser));
    }

    /** The list request as the helper runs it; its parameters are what goes to the backend. */
    private static class ListRequest extends News3ListRequest {
        /**
         * Returns the POST body built from the request's current type, options and parser state,
         * as the assertions read it.
         */
        String body() {
            return getParameters().getPostBody();
        }
    }

    /**
     * Builds JSON with the keys the parser reads: "_id", "source", "header" and a numeric
     * "publishDate" that orders the list.
     */
    private static JSONObject item(String id, long date, String header) throws Exception {
        return new JSONObject().put("_id", id).put("source", "FRKS").put("header", header).put("publishDate", date);
    }

    private static JSONArray array(JSONObject... items) {
        return new JSONArray(Arrays.asList(items));
    }

    /**
     * Ids in the parser's list order, which is what the ordering assertions compare.
     */
    private static List<String> ids(News3EntityParser parser) {
        List<String> ids = new ArrayList<>();
        for (News3Entity entity : parser.getList().getList()) {
            ids.add(entity.getId());
        }
        return ids;
    }

    /**
     * Finds a backend news item by id. A missing id fails the test with an AssertionError naming
     * that id.
     */
    private static JsonObject newsItem(String id) throws Exception {
        for (Object o : TestApp.backend().data("news").arr("items")) {
            if (((JsonObject) o).str("id").equals(id)) {
                return (JsonObject) o;
            }
        }
        throw new AssertionError(id);
    }

    /** Types the code into the list's search box and presses the keyboard's search key once its suggestions came. */
    private static void search(String code) {
        NewsListScreen screen = TestApp.waitForScreen(NewsListScreen.class);
        AutoCompleteTextView box = screen.findViewById(R.id.screenNewsList_autoCompleteTextView_search);
        box.setText(code);
        SymbolSearchAutoCompleteAdapter suggestions = (SymbolSearchAutoCompleteAdapter) box.getAdapter();
        // Waits until the suggestions belong to exactly this code and are not empty, so the search
        // key is not pressed against stale suggestions.
        TestApp.waitFor(() -> code.equals(suggestions.getCurrentWord()) && suggestions.getCount() > 0);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.idle();
    }

    /** The title the list shows at the position, bound as the list binds its rows. */
    private static String title(RecyclerView list, int position) {
        // Creates and binds a fresh holder, so any position can be read whether or not it is laid
        // out on screen.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        TextView text = holder.itemView.findViewById(R.id.rowNewsList_textView_newsTitle);
        // Null for a row type that has no title view, such as the "previous" row.
        return text == null ? null : text.getText().toString();
    }

    /**
     * A finger drags the list down from its top and lifts. The spinner then animates into place
     * and Android's drawing ends that animation with the view's onAnimationEnd, which starts the
     * refresh; Robolectric draws nothing, so that one call is made here.
     */
    private static void pull(ViewGroup layout) throws Exception {
        // Settles pending work first, so the layout has its size before x is taken from its width.
        TestApp.idle();
        long time = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Moves go from y=30 to y=990 in 40px steps, which is 25 moves, with each event's time
        // offset by its y in milliseconds.
        for (int y = 30; y <= 1000; y += 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 1000, MotionEvent.ACTION_UP, x, 1000, 0));
        // Gives the spinner's posted animation work one second of main looper time before its end
        // is forced.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // onAnimationEnd is not public on View, so it is reached by reflection.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        // Each ImageView child of the layout is treated as the spinner and gets the call.
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof ImageView) {
                end.invoke(layout.getChildAt(i));
            }
        }
    }

    /**
     * Builds a backend item tagged "sirket" so it shows in the company category. Its single body
     * paragraph is the header followed by ".".
     */
    private static JsonObject news(String id, String date, String header) {
        return new JsonObject().with("id", id).with("source", "FRKS").with("date", date).with("header", header)
                .with("summary", header).with("tags", new JsonArray().with("sirket")).with("relatedStock", new JsonArray())
                .with("body", new JsonArray().with(header + "."));
    }
}
