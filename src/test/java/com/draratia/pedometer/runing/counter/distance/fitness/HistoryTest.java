/*
 * Drives the History activity under Robolectric against the real DatabaseHandler store, checking
 * its date spinner, its list of three bar charts and the per-date totals table. Each test saves
 * sessions, builds the activity and idles the main looper before reading views or the database.
 * Spinner position 0 is All, charting one bar per date; later positions chart that date's single
 * sessions.
 */
package com.draratia.pedometer.runing.counter.distance.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Database.DatabaseHandler;

import android.database.Cursor;
import android.os.Looper;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * Tests expect DAY_ONE listed and totalled before DAY_TWO.
     */
    private static final String DAY_ONE = "2026-12-01";
    private static final String DAY_TWO = "2026-12-02";

    private History history;

    /** Saves 100 and 30 steps on DAY_ONE and 50 on DAY_TWO, then opens History. */
    private void openWithSessions() {
        DatabaseHandler handler = new DatabaseHandler(RuntimeEnvironment.getApplication());
        // Going by the assertions, the first argument is charted as steps, the second as distance,
        // the fifth as calories, and the last is the date.
        handler.save("100", "1.5", "5", "4", "20.0", "00:10", DAY_ONE);
        handler.save("50", "0.5", "5", "4", "8.0", "00:05", DAY_TWO);
        // Saved after DAY_TWO, so a date's sessions must be grouped even when not saved in a row;
        // DAY_ONE then totals 130 steps, 2 distance and 24 calories.
        handler.save("30", "0.5", "5", "4", "4.0", "00:03", DAY_ONE);
        open();
    }

    private void open() {
        // setup runs the activity through resume; idling the main looper then runs what History
        // posted, so views are filled before the test reads them.
        history = Robolectric.buildActivity(History.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pick(int position) {
        ((Spinner) history.findViewById(R.id.spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> spinnerItems() {
        Adapter adapter = ((Spinner) history.findViewById(R.id.spinner)).getAdapter();
        List<String> items = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add((String) adapter.getItem(i));
        }
        return items;
    }

    /** The charted data of row i: 0 steps, 1 distance, 2 calories. */
    private BarData chart(int i) {
        ListView lv = (ListView) history.findViewById(R.id.listView1);
        // Every read also asserts exactly three rows, even for an empty store.
        assertEquals(3, lv.getAdapter().getCount());
        // The adapter items are the BarData objects, so numbers are checked rather than drawn
        // pixels.
        return (BarData) lv.getAdapter().getItem(i);
    }

    private List<Float> values(BarData data) {
        List<Float> values = new ArrayList<Float>();
        for (BarEntry e : data.getDataSets().get(0).getEntries()) {
            values.add(e.getVal());
        }
        return values;
    }

    private List<String> totalsRows() {
        // Reads the totals table straight from the database, one DATE_TIME and STEPS pair per row
        // in stored order.
        Cursor c = new DatabaseHandler(history).getReadableDatabase().rawQuery(
                "SELECT * FROM " + DatabaseHandler.TABLETWO, null);
        List<String> rows = new ArrayList<String>();
        while (c.moveToNext()) {
            rows.add(c.getString(c.getColumnIndex(DatabaseHandler.DATE_TIME)) + " "
                    + c.getString(c.getColumnIndex(DatabaseHandler.STEPS)));
        }
        c.close();
        return rows;
    }

    @Test
    public void openingListsAllThenEachSavedDateOnce() {
        openWithSessions();
        assertEquals(Arrays.asList("All", DAY_ONE, DAY_TWO), spinnerItems());
        assertTrue(((ListView) history.findViewById(R.id.listView1)).getChildAt(0) instanceof BarChart);
    }

    @Test
    public void pickingADateChartsThatDatesSessions() {
        openWithSessions();
        // Position 1 is DAY_ONE, as 0 is All.
        pick(1);
        assertEquals(Arrays.asList(100f, 30f), values(chart(0)));
        assertEquals(Arrays.asList(1.5f, 0.5f), values(chart(1)));
        assertEquals(Arrays.asList(20f, 4f), values(chart(2)));
        assertEquals(Arrays.asList(DAY_ONE, DAY_ONE), chart(0).getXVals());
        assertEquals("calories", chart(2).getDataSets().get(0).getLabel());
    }

    @Test
    public void pickingAllChartsEachDatesOwnTotalsOnce() {
        openWithSessions();
        assertEquals(Arrays.asList(DAY_ONE + " 130", DAY_TWO + " 50"), totalsRows());
        // Leaving All and coming back must not add duplicate totals rows, which the repeated
        // assertion checks.
        pick(2);
        pick(0);
        assertEquals(Arrays.asList(DAY_ONE + " 130", DAY_TWO + " 50"), totalsRows());
        // Under All each bar is one date's total, e.g. DAY_ONE 100 + 30 = 130 steps.
        assertEquals(Arrays.asList(130f, 50f), values(chart(0)));
        assertEquals(Arrays.asList(2f, 0.5f), values(chart(1)));
        assertEquals(Arrays.asList(24f, 8f), values(chart(2)));
        assertEquals(Arrays.asList(DAY_ONE, DAY_TWO), chart(0).getXVals());
    }

    @Test
    public void emptyStoreOffersOnlyAllAndEmptyCharts() {
        open();
        assertEquals(Arrays.asList("All"), spinnerItems());
        for (int i = 0; i < 3; i++) {
            assertTrue(values(chart(i)).isEmpty());
        }
    }
}
