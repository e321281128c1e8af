/*
 * Drives the app under Robolectric to check two RSS-backed lists, and checks the RSS reader on its
 * own. The UI test opens the headline list from the news tab, goes back, then pushes the authors
 * screen onto the news tab's history. For each list, openNewest compares the list's rows with the
 * backend data's feed items, taps the first row and checks the web page screen it opens. The
 * parser test writes XML to a temp file, and read runs RssReader on it, turning whichever callback
 * fires into a return value.
 */
package mynet.finans.mobile;

import android.webkit.WebView;
import android.widget.ListView;

import com.mirovel.android.mynet.model.news.rss.RssItem;
import com.mirovel.android.mynet.model.news.rss.RssReader;
import com.mirovel.android.mynet.model.news.rss.RssReaderInterface;
import com.mirovel.android.mynet.view.main.MainActivity;
import com.mirovel.android.mynet.view.news.rss.authors.AuthorsScreen;
import com.mirovel.android.mynet.view.news.rss.headline.HeadlineScreen;
import com.mirovel.android.mynet.view.news.type.NewsTypeListScreen;
import com.mirovel.android.mynet.view.webview.WebViewScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.JsonObject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NewsHeadlinesTest {

    @Test
    public void headlinesAndAuthorsListTheirFeedAndATapOpensTheItemsPage() throws Exception {
        TestApp.startToMain();
        TestApp.current().findViewById(R.id.layoutMainTab_linearLayout_newsTab).performClick();
        TestApp.waitForScreen(NewsTypeListScreen.class);
        TestApp.clickText("Manşetler");
        TestApp.waitForScreen(HeadlineScreen.class);
        // openNewest reads the list from the current screen, so the headline screen must already
        // be showing. "headline" picks both the feed in the backend data and the path segment of
        // the expected URL.
        openNewest("headline", "Manşetler");

        // No screen of the app opens the authors list; it is put on the news tab as a screen would.
        TestApp.current().onBackPressed();
        // Together with the press above, this leaves the web page and then the headline list, so
        // the news type list is current again before the authors screen is pushed.
        TestApp.current().onBackPressed();
        TestApp.waitForScreen(NewsTypeListScreen.class);
        ((MainActivity) TestApp.current()).getHistoryManager().get("TAB_NEWS").goTo(AuthorsScreen.class).commit();
        TestApp.waitForScreen(AuthorsScreen.class);
        openNewest("authors", "Yazarlar");
    }

    /** The list shows every item of the stand-in's feed; a tap on the newest opens its link. */
    private static void openNewest(String feed, String pageTitle) throws Exception {
        // Looked up on whatever screen is current, so callers must have waited for the list screen
        // first.
        ListView list = TestApp.current().findViewById(R.id.screenListView_listView);
        List<Object> items = TestApp.backend().data("rss").obj(feed).arr("items");
        // Equality, not "at least", so a dropped or duplicated feed item fails the wait.
        TestApp.waitFor(() -> list.getAdapter().getCount() == items.size());
        // The newest item is chosen by comparing the "date" strings as plain text, so this relies
        // on the data's date format sorting as text. get() throws NoSuchElementException on an
        // empty feed.
        JsonObject newest = (JsonObject) items.stream().max((a, b) -> ((JsonObject) a).str("date").compareTo(((JsonObject) b).str("date"))).get();
        assertTrue(TestApp.texts().contains(newest.str("title")));
        // The first row is tapped, while the URL assertion below names the newest item's id, so
        // this also checks that the list puts the newest item first.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        TestApp.idle();
        WebViewScreen page = TestApp.waitForScreen(WebViewScreen.class);
        assertTrue(TestApp.texts().contains(pageTitle));
        // The expected URL is baseUrl + "web/article/" + feed + "/" + id. For example, feed
        // "authors" with id "7" gives baseUrl + "web/article/authors/7".
        assertEquals(TestApp.backend().baseUrl() + "web/article/" + feed + "/" + newest.str("id"),
                shadowOf((WebView) page.findViewById(R.id.screenWebView_webView)).getLastLoadedUrl());
    }

    @Test
    public void feedItemsAreReadInOrderAndAMalformedOneIsLeftOut() throws Exception {
        // There are three items. The middle one has a pubDate that is not a date and is expected
        // to be dropped, while the first and third keep their order.
        List<RssItem> read = read("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<rss version=\"2.0\" xmlns:content=\"http://purl.org/rss/1.0/modules/content/\"><channel>"
                + "<title>Kanal</title><link>http://x/</link><image><url>http://x/logo.png</url><title>Logo</title></image>"
                + "<item><title>Bir</title><link>http://x/1</link><pubDate>Thu, 17 Dec 2026 19:00:00 +0300</pubDate>"
                + "<description>Özet</description><content:encoded><![CDATA[<p>[PDF]<p>http://x/1.pdf [/PDF]</p>]]></content:encoded>"
                + "<ipimage>http://x/1.png</ipimage></item>"
                + "<item><title>Tarihi bozuk</title><link>http://x/2</link><pubDate>dün akşam</pubDate><ipimage>http://x/2.png</ipimage></item>"
                + "<item><title>İki</title><link>http://x/3</link><pubDate>Wed, 16 Dec 2026 08:30:00 +0000</pubDate>"
                + "<ipimage>\nhttp://x/3.jpg\n</ipimage></item>"
                + "</channel></rss>");
        assertEquals(2, read.size());
        assertEquals("Bir", read.get(0).getTitle());
        assertEquals("http://x/1", read.get(0).getLink());
        // Both date assertions fit formatting in a UTC+3 zone: 19:00 +0300 stays 19:00, and 08:30
        // +0000 below becomes 11:30.
        assertEquals("17.12.2026 19:00", read.get(0).getFormattedDate());
        assertEquals("http://x/1.png", read.get(0).getIpimage());
        // The PDF link is whatever sits between [PDF] and [/PDF] inside content:encoded. The inner
        // "<p>" tag and the trailing space are not part of the expected value.
        assertEquals("http://x/1.pdf", read.get(0).getPdfUrl());
        assertEquals("İki", read.get(1).getTitle());
        assertEquals("16.12.2026 11:30", read.get(1).getFormattedDate());
        // The image URL is kept exactly as written, including its newlines.
        assertEquals("\nhttp://x/3.jpg\n", read.get(1).getIpimage());

        // A document that is not well formed is an error, not a list.
        assertNull(read("<rss><channel><item><title>Yarım</title></channel>"));
    }

    /** Runs the reader on the document; null when it reports an error. */
    private static List<RssItem> read(String xml) throws Exception {
        // A temp file gives the reader a file: URL, so no network is involved.
        File file = File.createTempFile("feed", ".xml");
        Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
        // A list serves as a mutable holder the anonymous callback can fill. onError adds null, so
        // get(0) returns null for an error. If no callback fires at all, get(0) throws.
        List<List<RssItem>> result = new ArrayList<>();
        RssReader reader = RssReader.create();
        reader.setRssReaderInterface(new RssReaderInterface() {
            @Override
            public void onError(String message) {
                result.add(null);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(List<RssItem> rssItemList) {
                result.add(rssItemList);
            }
        });
        reader.setUrl(file.toURI().toURL());
        // run() is called on this thread, and read relies on it delivering onSuccess or onError
        // before returning, since result is read right after.
        reader.run();
        return result.get(0);
    }
}
