package com.eldaza.chezhubang.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.util.List;

/** A background that repeats the given lines, turned by the given degrees, over the whole area. */
public class WaterMarkBg extends Drawable {

    private final List<String> labels;
    private final int degrees;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaterMarkBg(Context context, List<String> labels, int degrees, int fontSizeSp) {
        this.labels = labels;
        this.degrees = degrees;
        paint.setColor(0x33000000);
        paint.setTextSize(fontSizeSp * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public void draw(Canvas canvas) {
        int width = getBounds().width();
        int height = getBounds().height();
        float line = paint.getTextSize() * 1.5f;
        canvas.save();
        canvas.rotate(degrees, width / 2f, height / 2f);
        int i = 0;
        for (float y = -height; y < height * 2; y += line * 4) {
            for (String label : labels) {
                for (float x = -width; x < width * 2; x += paint.measureText(label) + line * 2) {
                    canvas.drawText(label, x + (i % 2) * line, y + (i++ % labels.size()) * line, paint);
                }
            }
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
