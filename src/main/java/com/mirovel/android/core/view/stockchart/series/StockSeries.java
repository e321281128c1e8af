package com.mirovel.android.core.view.stockchart.series;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.mirovel.android.core.view.stockchart.core.Appearance;
import com.mirovel.android.core.view.stockchart.core.Axis;
import com.mirovel.android.core.view.stockchart.points.StockPoint;

/**
 * Open/high/low/close points drawn as candlesticks or as bars (a high-low line with the open
 * ticked to the left and the close to the right). Rising points (close at or above open) use the
 * series appearance, falling ones a red one.
 */
public class StockSeries extends SeriesBase<StockPoint> {

    public enum ViewType {
        CANDLESTICK,
        BAR
    }

    private ViewType viewType = ViewType.CANDLESTICK;
    private final Appearance fallAppearance = new Appearance();

    public StockSeries() {
        getAppearance().setAllColors(Color.rgb(0x2e, 0xa0, 0x43));
        fallAppearance.setAllColors(Color.rgb(0xe5, 0x39, 0x35));
    }

    public StockPoint addPoint(double open, double high, double low, double close) {
        return addPoint(new StockPoint(open, high, low, close));
    }

    public void setViewType(ViewType viewType) {
        this.viewType = viewType;
    }

    @Override
    protected void draw(Canvas canvas, Axis xAxis, Axis yAxis, int first, int last) {
        float halfWidth = getUnitWidth(xAxis) * BAR_WIDTH / 2;
        RectF body = new RectF();
        for (int i = first; i <= last; i++) {
            StockPoint point = getPointAt(i);
            if (!point.isVisible())
                continue;
            Appearance appearance = point.getClose() >= point.getOpen() ? getAppearance() : fallAppearance;
            Paint line = appearance.getOutlinePaint();
            float x = xAxis.getCoordinate(i);
            float open = yAxis.getCoordinate(point.getOpen());
            float close = yAxis.getCoordinate(point.getClose());
            canvas.drawLine(x, yAxis.getCoordinate(point.getHigh()), x, yAxis.getCoordinate(point.getLow()), line);

            if (viewType == ViewType.BAR) {
                canvas.drawLine(x - halfWidth, open, x, open, line);
                canvas.drawLine(x, close, x + halfWidth, close, line);
            } else {
                // A flat candle still shows as a one pixel body.
                body.set(x - halfWidth, Math.min(open, close), x + halfWidth, Math.max(Math.max(open, close), Math.min(open, close) + 1));
                if (appearance.hasFill())
                    canvas.drawRect(body, appearance.getFillPaint(body));
                if (appearance.hasOutline())
                    canvas.drawRect(body, line);
            }
        }
    }
}
