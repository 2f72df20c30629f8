// Stand-in for the chart library: a labelled list of bars with their colours.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class BarDataSet {

    private final List<BarEntry> entries;
    private final String label;
    private float barSpacePercent = 15f;
    private int[] colors = {Color.rgb(140, 234, 255)};
    private int barShadowColor = Color.LTGRAY;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<BarEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public float getBarSpacePercent() {
        return barSpacePercent;
    }

    public void setBarSpacePercent(float percent) {
        this.barSpacePercent = percent;
    }

    /** The colour of bar i, taking the colours in turn. */
    public int getColor(int i) {
        return colors[i % colors.length];
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public void setBarShadowColor(int color) {
        this.barShadowColor = color;
    }
}
