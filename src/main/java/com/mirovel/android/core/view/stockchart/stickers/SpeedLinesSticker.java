package com.mirovel.android.core.view.stockchart.stickers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * Speed resistance lines: from the first point through the second point's x at one third, two
 * thirds and all of the rise (or fall) between the points, each run on to the plot edge.
 */
public class SpeedLinesSticker extends AbstractSticker<SpeedLinesSticker> {

    public SpeedLinesSticker(Context context) {
        super(context);
    }

    @Override
    protected void draw(Canvas canvas, RectF plot, float x1, float y1, float x2, float y2) {
        for (int i = 1; i <= 3; i++) {
            drawRay(canvas, plot, x1, y1, x2, y1 + (y2 - y1) * i / 3);
        }
    }
}
