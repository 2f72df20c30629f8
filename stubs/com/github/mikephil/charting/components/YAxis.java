// Stand-in for the chart library: the y axis settings History makes, kept but not drawn.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

public class YAxis {

    private Typeface typeface;
    private int labelCount = 6;
    private boolean forceLabels;
    private float spaceTop = 10f;

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setLabelCount(int labelCount, boolean force) {
        // Unclamped here; the library keeps the count within 2 to 25.
        this.labelCount = labelCount;
        this.forceLabels = force;
    }

    public void setSpaceTop(float percent) {
        this.spaceTop = percent;
    }
}
