/*
 * Checks two parts of the symbol detail apart from any running app, under a bare Application. The
 * first test builds a SymbolDetail from a hand-written answer and definition, lists it through
 * SymbolDetailDataAdapter, then updates it to see the headline directions change. The second lays
 * out a 400x200 LineChart and draws it onto a canvas that records stroked paths. It reads the
 * points of the line to check where values and times land. line and linePoints do the drawing and
 * reading, and json lets the test answers be written with single quotes.
 */
package mynet.finans.mobile;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.mirovel.android.core.base.ValueDirection;
import com.mirovel.android.core.configuration.model.DetailDefinition;
import com.mirovel.android.core.modulesportal.symboldetail.model.SymbolDetail;
import com.mirovel.android.core.modulesportal.symboldetail.model.SymbolDetailData;
import com.mirovel.android.core.modulesportal.symboldetail.model.SymbolDetailDataItem;
import com.mirovel.android.core.view.linechart.LineChart;
import com.mirovel.android.core.view.linechart.datamodel.ChartData;
import com.mirovel.android.core.view.linechart.helpers.PropertyLabel;
import com.mirovel.android.mynet.view.symboldetail.SymbolDetailDataAdapter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * The rules the symbol detail rests on: how a detail answer becomes header and item rows and the
 * headline price, and how the line chart places its points.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SymbolDetailRulesTest {

    @Test
    public void detailSectionsBecomeRowsInDefinitionOrderAndFeedTheHeadline() throws Exception {
        // The definition fixes which keys show and in which order: las, pdd, then vol, each under
        // its display name.
        DetailDefinition definition = DetailDefinition.createFromJSON(json(
                "{'group':['000'],'details':[{'name':'Son','key':'las'},{'name':'% Fark','key':'pdd'},{'name':'Hacim','key':'vol'}]}"));
        JSONObject answer = json("{'cod':'ABC','gro':'000','dco':2,'d':["
                + "{'title':'Fiyat','subtitle':'17:00','data':{'vol':'1.000','xyz':'9','pdd':'1,20','las':'12,50'}},"
                + "{'title':'Bos','subtitle':'','data':{'xyz':'1'}},"
                + "{'title':'Hacim','subtitle':'','data':{'vol':'2.000'}}]}");
        SymbolDetail detail = SymbolDetail.createFromJSON(answer, definition);

        // Unknown keys are dropped, a section left without rows goes, rows follow the definition.
        SymbolDetailDataAdapter adapter = new SymbolDetailDataAdapter(RuntimeEnvironment.getApplication());
        // Type 0 rows are section titles and type 1 rows are their items. In "Fiyat" the items
        // come out as las, pdd, vol, though the answer lists vol first. xyz is not in the
        // definition and is dropped, so "Bos" has no rows and its title goes as well.
        adapter.updateList(detail.getSymbolDetailDataList());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object item = adapter.getItem(i);
            rows.add(adapter.getItemViewType(i) + ":" + (item instanceof SymbolDetailData ? ((SymbolDetailData) item).getTitle()
                    : ((SymbolDetailDataItem) item).getName() + "=" + ((SymbolDetailDataItem) item).getValue()));
        }
        assertEquals(Arrays.asList("0:Fiyat", "1:Son=12,50", "1:% Fark=1,20", "1:Hacim=1.000", "0:Hacim", "1:Hacim=2.000"), rows);

        // The section holding both last price and change gives the headline and its directions.
        assertEquals("12,50", detail.getLastPrice());
        // The change "1,20" is above zero, so the daily direction is positive. With no earlier
        // price to compare, the update direction is neutral.
        assertEquals(ValueDirection.POSITIVE, detail.getDailyChangeDirection());
        assertEquals(ValueDirection.NEUTRAL, detail.getUpdateDirection());
        // The same answer object is changed and fed to updateFromJSON. 12,40 is below 12,50, so
        // the update direction turns negative, and "-0,80" turns the daily one negative.
        answer.getJSONArray("d").getJSONObject(0).getJSONObject("data").put("las", "12,40").put("pdd", "-0,80");
        detail.updateFromJSON(answer, definition);
        assertEquals("12,40", detail.getLastPrice());
        assertEquals(ValueDirection.NEGATIVE, detail.getUpdateDirection());
        assertEquals(ValueDirection.NEGATIVE, detail.getDailyChangeDirection());
    }

    @Test
    public void chartSpansItsAreaFromLowestToHighestAndClosesGapsLongerThanAStep() {
        long day = TimeUnit.DAYS.toMillis(1);
        // The values are 20, 40, 30 and 0 at days 0, 1, 4 and 5. With labels off, the line spans
        // the whole 400x200, so y is 200 − 5·value: 100, 0, 50, 200. A 24-hour step puts the
        // points one third apart (x 0, 133.3, 266.7, 400). Step 0 spreads five days over 400 px (x
        // 0, 80, 320, 400). Two equal values of 5 lie at y 100.
        List<ChartData> points = Arrays.asList(ChartData.create(20, 0), ChartData.create(40, day),
                ChartData.create(30, 4 * day), ChartData.create(0, 5 * day));

        // Daily points: the weekend between the 2nd and 3rd is one step like any other.
        assertArrayEquals(new float[]{0, 400 / 3f, 800 / 3f, 400, 100, 0, 50, 200}, line(points, 24, TimeUnit.HOURS), 0.5f);
        // Without a step the real time gaps are kept.
        assertArrayEquals(new float[]{0, 80, 320, 400, 100, 0, 50, 200}, line(points, 0, TimeUnit.HOURS), 0.5f);
        // A flat series lies in the middle.
        assertArrayEquals(new float[]{0, 400, 100, 100}, line(Arrays.asList(ChartData.create(5, 0), ChartData.create(5, day)), 24, TimeUnit.HOURS), 0.5f);
    }

    /**
     * The x then y of each point of the line a 400x200 chart without labels draws.
     */
    private static float[] line(List<ChartData> points, long step, TimeUnit unit) {
        // Inside placement with the start and end labels off keeps the labels from taking space,
        // so the plot area is the whole view and the expected coordinates stay simple.
        LineChart chart = new LineChart(RuntimeEnvironment.getApplication(), null);
        chart.properties().labelX().setLabelPlacement(PropertyLabel.LabelPlacement.INSIDE).setDrawStart(false).setDrawEnd(false);
        chart.properties().labelY().setLabelPlacement(PropertyLabel.LabelPlacement.INSIDE).setDrawStart(false).setDrawEnd(false);
        chart.setData(points, step, unit);
        // Measuring and laying out at exactly 400x200 gives the view the size that linePoints
        // needs to create its bitmap.
        chart.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 400, 200);
        List<float[]> vertices = linePoints(chart);
        // The result holds all x values first and then all y values, not x,y pairs: four points
        // give x0 to x3 followed by y0 to y3.
        float[] xy = new float[vertices.size() * 2];
        for (int i = 0; i < vertices.size(); i++) {
            xy[i] = vertices.get(i)[0];
            xy[vertices.size() + i] = vertices.get(i)[1];
        }
        return xy;
    }

    /**
     * The points of the stroked path a view draws (its line), consecutive repeats left out.
     */
    static List<float[]> linePoints(View view) {
        List<Path> strokes = new ArrayList<>();
        // The bitmap takes the view's size, so the view must already be laid out with a nonzero
        // width and height for createBitmap to succeed.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawPath(Path path, Paint paint) {
                // Only stroked paths are kept, since the line is a stroke. Each is copied because
                // the view may reuse and reset the same Path object after drawing it.
                if (paint.getStyle() == Paint.Style.STROKE) {
                    strokes.add(new Path(path));
                }
                super.drawPath(path, paint);
            }
        };
        view.draw(canvas);
        List<float[]> points = new ArrayList<>();
        if (strokes.isEmpty()) {
            return points;
        }
        // Only the first stroked path is read. approximate gives triples of fraction, x and y
        // within 0.1 px, so x and y sit at offsets 1 and 2 of each triple.
        float[] approximation = strokes.get(0).approximate(0.1f);
        for (int i = 0; i < approximation.length; i += 3) {
            float[] point = {approximation[i + 1], approximation[i + 2]};
            // Adjacent segments can yield their shared point twice, and dropping equal neighbours
            // leaves one point per vertex, as the expected arrays assume.
            if (points.isEmpty() || !Arrays.equals(points.get(points.size() - 1), point)) {
                points.add(point);
            }
        }
        return points;
    }

    /**
     * Swaps every single quote for a double quote so test JSON can be written in Java strings
     * without escapes. An apostrophe inside a value would be swapped too.
     */
    private static JSONObject json(String text) throws Exception {
        return new JSONObject(text.replace('\'', '"'));
    }
}
