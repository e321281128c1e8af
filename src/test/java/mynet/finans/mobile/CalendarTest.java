/*
 * Tests the economic calendar screen and the model behind it. The first test replaces the
 * backend's calendar events with five built around today, walks from the news tab to the calendar,
 * and compares what each tab's list binds with rows worked out from the same events. That
 * comparison relies on the two rows overloads producing the same strings: one reads bound holders,
 * the other predicts them. The other tests check the sectioned adapter's position mapping, the
 * "now" filtering of a parsed feed, and each range's start and end. All dates come from the
 * Istanbul clock through today() and nowDay(), so expected and shown days agree.
 */
package mynet.finans.mobile;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovel.android.core.modulesportal.calendar.model.CalendarEntity;
import com.mirovel.android.core.modulesportal.calendar.model.CalendarEntityList;
import com.mirovel.android.core.modulesportal.calendar.model.CalendarOptions;
import com.mirovel.android.core.modulesportal.calendar.model.Country;
import com.mirovel.android.core.modulesportal.calendar.model.Importance;
import com.mirovel.android.core.utilities.date.DateUtilities;
import com.mirovel.android.mynet.view.calendar.CalendarListAdapter;
import com.mirovel.android.mynet.view.calendar.CalendarListSectionedAdapter;
import com.mirovel.android.mynet.view.calendar.CalendarListView;
import com.mirovel.android.mynet.view.calendar.CalendarScreen;
import com.mirovel.android.mynet.view.news.type.NewsTypeListScreen;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import backend.JsonObject;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CalendarTest {

    /**
     * Every date and current time in these tests is read in this zone, and entry() also uses it to
     * turn a day into epoch milliseconds, so the feed and the expectations name the same days.
     */
    private static final ZoneId ISTANBUL = ZoneId.of("Europe/Istanbul");
    /**
     * Expected day-header text: the day as dd.MM.yyyy, a dash, then the weekday name in the tr-TR
     * locale; a header only matches when the app writes the weekday the same way.
     */
    private static final DateTimeFormatter SECTION = DateTimeFormatter.ofPattern("dd.MM.yyyy - EEEE", new Locale("tr", "TR"));

    @Test
    public void calendarShowsEachRangesEventsWithDaySectionsForWeekAndMonth() throws Exception {
        // today() may sleep until after midnight, so this is read before any range is derived from
        // it.
        LocalDate today = today();
        // java.time weeks start on Monday, so on a Sunday this goes back six days rather than
        // forward one.
        LocalDate weekStart = today.with(DayOfWeek.MONDAY);
        LocalDate monthStart = today.withDayOfMonth(1);
        // Events around today: on the "now" page's day (a weekend moves it to Monday) late
        // enough to come, earlier today, elsewhere in the week, elsewhere in the month, and later.
        List<JsonObject> events = Arrays.asList(
                event(1, nowDay(today), 2359, "TR", "Türkiye", 3, "Faiz Kararı"),
                event(2, today, 0, "US", "ABD", 1, "Güven Endeksi"),
                event(3, today.equals(weekStart) ? weekStart.plusDays(1) : weekStart, 1200, "DE", "Almanya", 2, "ZEW"),
                event(4, monthStart.isBefore(weekStart) ? monthStart : monthStart.plusMonths(1).minusDays(1), 1200, "GB", "İngiltere", 2, "Perakende Satışlar"),
                event(5, today.plusDays(40), 1200, "JP", "Japonya", 3, "BoJ Kararı"));
        // Clearing first leaves only these five events in the served feed, so every expected row
        // list below is complete.
        TestApp.backend().data("calendar").arr("events").clear();
        TestApp.backend().data("calendar").arr("events").addAll(events);

        // Reaches the calendar the way a user does: through the main tab bar, the news type list
        // and its "Ekonomik Takvim" entry.
        TestApp.startToMain();
        TestApp.current().findViewById(R.id.layoutMainTab_linearLayout_newsTab).performClick();
        TestApp.waitForScreen(NewsTypeListScreen.class);
        TestApp.clickText("Ekonomik Takvim");
        CalendarScreen screen = TestApp.waitForScreen(CalendarScreen.class);

        // The first page: what is still to come on its day, without sections.
        RecyclerView now = list(screen, R.id.screenCalendar_calendarListView_now);
        // Taken after the screen has opened, so events earlier than this are already past; event 2
        // at 00:00 drops out, while event 1 at 23:59 stays because today() left at least five
        // minutes.
        LocalDateTime moment = LocalDateTime.now(ISTANBUL);
        List<String> expected = rows(events, nowDay(today), nowDay(today), moment, false);
        // The rows are bound straight from the adapter, so the child count also has to be checked
        // to show the list has laid out views.
        TestApp.waitFor(() -> rows(now).equals(expected) && now.getChildCount() > 0);
        RecyclerView.ViewHolder first = bound(now, 0);
        // Event 1 is the only row on the now page, with country code TR and importance 3; this
        // checks which drawable resource each of those picks.
        assertEquals(R.drawable.image_flag_turkey, shadowOf(((ImageView) first.itemView.findViewById(R.id.rowCalendarList_imageView_flag)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_icon_star_3, shadowOf(((ImageView) first.itemView.findViewById(R.id.rowCalendarList_imageView_importance)).getDrawable()).getCreatedFromResId());
        // The text combines actual "1,5" and forecast "1,2", and event() sets previous to an empty
        // string, which the row shows as "-".
        assertEquals("Gerçekleşen: 1,5 Bekleyen: 1,2 Önceki: -", ((TextView) first.itemView.findViewById(R.id.rowCalendarList_textView_actualForecastPrevious)).getText().toString());

        // Each tab shows its page laid out with the rows of its range.
        TestApp.clickText("Bu Ay");
        RecyclerView month = list(screen, R.id.screenCalendar_calendarListView_thisMonth);
        // The month page covers the first to the last day and includes day headers. With it,
        // events 1–4 can all appear, but event 5, forty days later, never can.
        TestApp.waitFor(() -> rows(month).equals(rows(events, monthStart, monthStart.plusMonths(1).minusDays(1), null, true)) && month.getChildCount() > 0);

        TestApp.clickText("Bu Hafta");
        RecyclerView week = list(screen, R.id.screenCalendar_calendarListView_thisWeek);
        // The week page runs Monday to Sunday with headers. On a weekend, nowDay moves event 1 to
        // the next Monday, so it drops out of this week.
        TestApp.waitFor(() -> rows(week).equals(rows(events, weekStart, weekStart.plusDays(6), null, true)) && week.getChildCount() > 0);

        TestApp.clickText("Bugün");
        RecyclerView day = list(screen, R.id.screenCalendar_calendarListView_today);
        // The "Bugün" page has no headers and no time cut-off, so event 2 at 00:00 shows there
        // even though it has passed.
        TestApp.waitFor(() -> rows(day).equals(rows(events, today, today, null, false)) && day.getChildCount() > 0);

        // With no events in its ranges the calendar shows its pages empty.
        TestApp.backend().data("calendar").arr("events").clear();
        // Going back and reopening builds a new calendar screen, which asks the backend again and
        // now receives the emptied events list.
        TestApp.current().onBackPressed();
        TestApp.clickText("Ekonomik Takvim");
        CalendarScreen empty = TestApp.waitForScreen(CalendarScreen.class);
        TestApp.clickText("Bu Hafta");
        CalendarListView emptyWeek = empty.findViewById(R.id.screenCalendar_calendarListView_thisWeek);
        // Waiting for the sectioned adapter shows the week page has loaded its (empty) result,
        // rather than still showing an adapter from before the load.
        TestApp.waitFor(() -> emptyWeek.getCalendarListRecyclerView().getAdapter() instanceof CalendarListSectionedAdapter
                && emptyWeek.getCalendarListRecyclerView().isShown());
        assertEquals(0, emptyWeek.getCalendarListRecyclerView().getAdapter().getItemCount());
    }

    @Test
    public void headersSitBeforeEachDaysFirstRowAndRowsMapPastThem() throws Exception {
        // A plain adapter with three rows: two on one day and one two days later, so the sectioned
        // adapter needs two headers.
        CalendarListAdapter rows = new CalendarListAdapter(null);
        LocalDate day = LocalDate.of(2026, 12, 14);
        rows.updateList(entities(entry(event(1, day, 900, "TR", "Türkiye", 1, "A")), entry(event(2, day, 1000, "TR", "Türkiye", 1, "B")),
                entry(event(3, day.plusDays(2), 900, "TR", "Türkiye", 1, "C"))));
        CalendarListSectionedAdapter sections = new CalendarListSectionedAdapter(null, R.layout.row_calendar_section, rows);
        // The sections are given out of order, yet the expected positions put header 0 first, so
        // the adapter places headers by their row position, not by array order.
        sections.setSections(new CalendarListSectionedAdapter.Section[]{
                new CalendarListSectionedAdapter.Section(2, "16.12.2026"), new CalendarListSectionedAdapter.Section(0, "14.12.2026")});
        // Three rows plus two headers gives five sectioned positions.
        assertEquals(5, sections.getItemCount());
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // A header position is recorded as -1; any other position is mapped back to its row
            // index in the plain adapter.
            positions.add(sections.isSectionHeaderPosition(i) ? -1 : sections.sectionedPositionToPosition(i));
        }
        // Header, rows 0 and 1, header, row 2. The second header sits at sectioned position 3,
        // because its row position 2 is shifted by the one header placed before it.
        assertEquals(Arrays.asList(-1, 0, 1, -1, 2), positions);
    }

    @Test
    public void nowModeKeepsComingEventsOfTheChosenCountriesAndImportancesAndNestsChildren() throws Exception {
        // Five entries on the now day, at 23:58 and 23:59: two high-importance ones from different
        // countries, one low-importance one outside any group, one from yesterday, and one child
        // whose parentID points at cid 1.
        LocalDate day = nowDay(today());
        JSONArray feed = new JSONArray()
                .put(entry(event(1, day, 2358, "TR", "Türkiye", 3, "Faiz")))
                .put(entry(event(2, day, 2359, "US", "ABD", 3, "Fed")))
                // An event in no group (groupId 0) is a row of its own and takes no others in.
                .put(entry(event(3, day, 2359, "TR", "Türkiye", 1, "Güven")).put("groupId", 0))
                .put(entry(event(4, LocalDate.now(ISTANBUL).minusDays(1), 2359, "TR", "Türkiye", 3, "Dün")))
                .put(entry(event(5, day, 2359, "TR", "Türkiye", 3, "Faiz alt")).put("parentID", 1));
        // setDateNow() sets the now range that decides which entries are still to come; the same
        // options object is also the filter, which is narrowed step by step below.
        CalendarOptions options = CalendarOptions.create().setDateNow();
        CalendarEntityList list = CalendarEntityList.createFromJSON(options, feed);

        // With no country or importance chosen, all three top-level entries from the now day pass.
        // Yesterday's entry is dropped, and the child does not appear as a row of its own.
        assertEquals(Arrays.asList("Faiz", "Fed", "Güven"), names(list.getAsListFiltered(options)));
        options.getFilterImportanceList().add(Importance.HIGH);
        // Choosing HIGH keeps the two importance-3 entries and drops "Güven", which has importance
        // 1.
        assertEquals(Arrays.asList("Faiz", "Fed"), names(list.getAsListFiltered(options)));
        options.getFilterCountryList().add(Country.TR);
        List<CalendarEntity> filtered = list.getAsListFiltered(options);
        // Adding TR to the countries removes the US entry, so both filters must hold at once.
        assertEquals(Arrays.asList("Faiz"), names(filtered));
        // The entry with parentID 1 is nested under "Faiz" instead of being filtered as a separate
        // row.
        assertEquals(Arrays.asList("Faiz alt"), names(filtered.get(0).getChildList()));
    }

    @Test
    public void rangesCoverWholeDaysOfTodayTheWeekFromMondayAndTheMonth() {
        LocalDate today = LocalDate.now(ISTANBUL);
        CalendarOptions options = CalendarOptions.create();

        options.setDateToday(false);
        // Each setter replaces the previous range on the same options object, so the order of
        // these calls doesn't change what is checked.
        assertRange(options, today, today);
        options.setDateNow();
        // On a Saturday or Sunday, the now range moves to the following Monday.
        assertRange(options, nowDay(today), nowDay(today));
        options.setDateWeek();
        assertRange(options, today.with(DayOfWeek.MONDAY), today.with(DayOfWeek.SUNDAY));
        options.setDateMonth();
        assertRange(options, today.withDayOfMonth(1), today.withDayOfMonth(today.lengthOfMonth()));
    }

    /** The range as the request sends it: the service date-time of its start and end. */
    private static void assertRange(CalendarOptions options, LocalDate from, LocalDate to) {
        // The service writes a date-time as yyyyMMddHHmmss. A range therefore runs from 000000 on
        // its first day to 235959 on its last, e.g. the 3rd to the 9th gives …03000000 to
        // …09235959.
        DateTimeFormatter service = DateTimeFormatter.ofPattern("yyyyMMdd");
        assertEquals(service.format(from) + "000000", DateUtilities.formatServiceDateTime(options.getStartDate()));
        assertEquals(service.format(to) + "235959", DateUtilities.formatServiceDateTime(options.getEndDate()));
    }

    /**
     * Today, once it has more than five minutes left: closer to midnight the test waits for the
     * next day, so that its 23:59 events are still to come and the day stays while it runs.
     */
    private static LocalDate today() throws InterruptedException {
        // From 23:54 onward, this sleeps one second at a time until the clock passes midnight,
        // then returns the new day.
        while (LocalTime.now(ISTANBUL).isAfter(LocalTime.of(23, 54))) {
            Thread.sleep(1000);
        }
        return LocalDate.now(ISTANBUL);
    }

    /** Today, or the Monday after a weekend, as the calendar's first page takes it. */
    private static LocalDate nowDay(LocalDate today) {
        // Saturday moves two days ahead and Sunday one, both landing on the next Monday; any other
        // day is returned unchanged.
        return today.getDayOfWeek() == DayOfWeek.SATURDAY ? today.plusDays(2) : today.getDayOfWeek() == DayOfWeek.SUNDAY ? today.plusDays(1) : today;
    }

    private static RecyclerView list(CalendarScreen screen, int id) {
        // The calendar pages are CalendarListView wrappers; the tests read and bind the
        // RecyclerView inside.
        return ((CalendarListView) screen.findViewById(id)).getCalendarListRecyclerView();
    }

    /** What the list shows, row by row, bound as the list binds them: "# day" headers and "time event (period)" rows. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // This counts through the adapter's items, not the attached children, so off-screen rows
        // are included too.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = bound(list, i);
            TextView section = holder.itemView.findViewById(R.id.rowCalendarSection_textView);
            // Only section holders have the section TextView, so a non-null lookup identifies a
            // header row.
            if (section != null) {
                rows.add("# " + section.getText());
            } else {
                rows.add(((TextView) holder.itemView.findViewById(R.id.rowCalendarList_textView_time)).getText() + " "
                        + ((TextView) holder.itemView.findViewById(R.id.rowCalendarList_textView_titlePeriod)).getText());
            }
        }
        return rows;
    }

    /** The rows expected for the events from..to (and not before "after"), in time order. */
    private static List<String> rows(List<JsonObject> events, LocalDate from, LocalDate to, LocalDateTime after, boolean sections) {
        List<String> rows = new ArrayList<>();
        LocalDate lastDay = null;
        List<JsonObject> sorted = new ArrayList<>(events);
        // Sorted by date and time, because both the headers and the row order follow time order.
        sorted.sort(Comparator.comparing(CalendarTest::time));
        for (JsonObject event : sorted) {
            LocalDateTime time = time(event);
            // Events outside from..to are skipped. When after is set, events earlier than it are
            // skipped too, as on the now page.
            if (time.toLocalDate().isBefore(from) || time.toLocalDate().isAfter(to) || (after != null && time.isBefore(after))) {
                continue;
            }
            // lastDay starts as null, so the first kept event always gets a header, and each later
            // change of day gets one more.
            if (sections && !time.toLocalDate().equals(lastDay)) {
                rows.add("# " + SECTION.format(time));
                lastDay = time.toLocalDate();
            }
            // Example: event 3 at 1200 gives "12:00 ZEW (Aralık)".
            rows.add(String.format("%02d:%02d %s (%s)", time.getHour(), time.getMinute(), event.str("event"), event.str("period")));
        }
        return rows;
    }

    private static LocalDateTime time(JsonObject event) {
        int tsi = event.integer("tsiInt");
        // tsiInt holds the time as HHmm: 2359 gives 23:59, and 0 gives 00:00.
        return LocalDate.parse(event.str("date")).atTime(tsi / 100, tsi % 100);
    }

    private static RecyclerView.ViewHolder bound(RecyclerView list, int position) {
        // Creates and binds a new holder for the given position's view type, so headers get the
        // section layout. This doesn't depend on which rows the list has laid out.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder;
    }

    private static JsonObject event(int id, LocalDate date, int tsi, String code, String country, int importance, String name) {
        // groupId equals the id, so each event is its own group unless a test overrides it.
        // parentID 0 means no parent. Every event has the same period and values, which the row
        // text assertions rely on.
        return new JsonObject().with("cid", id).with("parentID", 0).with("groupId", id).with("date", date.toString()).with("tsiInt", tsi)
                .with("country", country).with("countryCode", code).with("period", "Aralık").with("importance", importance)
                .with("event", name).with("forecast", "1,2").with("actual", "1,5").with("previous", "");
    }

    /** A feed entry as the stand-in sends it: the day's start in epoch milliseconds and the time as HHmm. */
    private static JSONObject entry(JsonObject event) throws Exception {
        // The date string is replaced by the day's start in Istanbul as epoch milliseconds, while
        // tsiInt keeps the time of day.
        return new JSONObject(event.toString()).put("date", LocalDate.parse(event.str("date")).atStartOfDay(ISTANBUL).toInstant().toEpochMilli());
    }

    private static List<CalendarEntity> entities(JSONObject... items) throws Exception {
        List<CalendarEntity> entities = new ArrayList<>();
        for (JSONObject item : items) {
            // Each entry goes through the model's own JSON parsing, as the feed's entries do.
            entities.add(CalendarEntity.createFromJSON(item));
        }
        return entities;
    }

    private static List<String> names(List<CalendarEntity> entities) {
        List<String> names = new ArrayList<>();
        for (CalendarEntity entity : entities) {
            names.add(entity.getEvent());
        }
        return names;
    }
}
