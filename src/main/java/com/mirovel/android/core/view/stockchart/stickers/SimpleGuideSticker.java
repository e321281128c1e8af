package com.mirovel.android.core.view.stockchart.stickers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.mirovel.android.core.view.stockchart.core.Area;
import com.mirovel.android.core.view.stockchart.core.Axis;

/**
 * A trend line between its two points.
 */
public class SimpleGuideSticker extends AbstractSticker<SimpleGuideSticker> {

    public SimpleGuideSticker(Context context) {
        super(context);
    }

    /**
     * Makes a copy of sticker moved up by distance pixels (down for a negative distance) at the
     * area's current scale, in the same colour, and adds it to the area when addToArea is set.
     */
    public static SimpleGuideSticker getParallel(Area area, SimpleGuideSticker sticker, float distance, boolean addToArea) {
        SimpleGuideSticker parallel = new SimpleGuideSticker(sticker.context);
        parallel.setVerticalAxis(sticker.getVerticalAxis());
        parallel.getAppearance().setAllColors(sticker.getAppearance().getOutlineColor());

        Axis yAxis = area.getAxis(sticker.getVerticalAxis());
        float y = yAxis.getCoordinate(sticker.y1);
        double shift = yAxis.getValue(y - distance) - sticker.y1;
        parallel.x1 = sticker.x1;
        parallel.y1 = sticker.y1 + shift;
        parallel.x2 = sticker.x2;
        parallel.y2 = sticker.y2 + shift;

        if (addToArea)
            area.getStickers().add(parallel);
        return parallel;
    }

    @Override
    protected void draw(Canvas canvas, RectF plot, float x1, float y1, float x2, float y2) {
        canvas.drawLine(x1, y1, x2, y2, getAppearance().getOutlinePaint());
    }
}
