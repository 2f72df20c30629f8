// Stand-in for the chart library: a View that draws one bar per entry, each as high as its share
// of the largest value, with the x label under it, the value over it and the set's label on top.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /**
     * Stored but never drawn here; the library draws the description on the chart.
     */
    private String description = "";
    /**
     * Ignored by onDraw here; the library fills a grey grid background when true.
     */
    private boolean drawGridBackground = true;
    private BarData data;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDrawGridBackground(boolean drawGridBackground) {
        this.drawGridBackground = drawGridBackground;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    /** Draws the bars again at once; the stand-in does not animate. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data this draws nothing, while the library shows a no-data message.
        if (data == null) {
            return;
        }
        float line = textPaint.getFontSpacing();
        float top = 2 * line;
        float bottom = getHeight() - line;
        float max = 0;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                max = Math.max(max, e.getVal());
            }
        }
        int slots = Math.max(1, data.getXVals().size());
        float slot = (float) getWidth() / slots;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(xAxis.getTypeface());
        textPaint.setColor(Color.BLACK);
        for (int i = 0; i < data.getXVals().size(); i++) {
            canvas.drawText(data.getXVals().get(i), slot * (i + 0.5f), getHeight() - line / 4, textPaint);
        }
        textPaint.setTypeface(data.getValueTypeface());
        textPaint.setColor(data.getValueTextColor());
        for (BarDataSet set : data.getDataSets()) {
            float gap = slot * set.getBarSpacePercent() / 200f;
            for (int i = 0; i < set.getEntries().size(); i++) {
                BarEntry e = set.getEntries().get(i);
                // Bars scale from zero to the largest value, ignoring y axis settings the library
                // would apply.
                float barTop = max > 0 ? bottom - (bottom - top) * e.getVal() / max : bottom;
                float left = slot * e.getXIndex();
                barPaint.setColor(set.getColor(i));
                canvas.drawRect(left + gap, barTop, left + slot - gap, bottom, barPaint);
                canvas.drawText(String.valueOf(e.getVal()), left + slot / 2, barTop - line / 4, textPaint);
            }
            textPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(set.getLabel(), 0, line, textPaint);
        }
    }
}
