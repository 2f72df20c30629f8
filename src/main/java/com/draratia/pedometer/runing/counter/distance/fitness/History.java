/*
 * Shows step history as a list of three bar charts, for steps, distance and calories, filtered by
 * a spinner of dates. The spinner holds "All" plus each distinct date found in the session table.
 * Choosing a date loads that date's session rows into four parallel lists. Choosing "All" rebuilds
 * the per-date totals table and loads that instead. Each selection then builds one BarData per
 * metric from those lists and hands them to ChartDataAdapter, which draws one BarChart per list
 * row. Loading and chart building share the lists, so each load clears them first.
 */
package com.draratia.pedometer.runing.counter.distance.fitness;

import Database.DatabaseHandler;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.draratia.pedometer.runing.counter.distance.fitness.preferences.DemoBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class History extends DemoBase{
	private BarChart mChart;
	Spinner spinner;
	/**
	 * Static, so the last spinner choice can be read outside this activity and outlives the
	 * instance.
	 */
	public static String selectedText;
	ListView lv;
	Cursor mCursor;
	DatabaseHandler dbhandler;
	SQLiteDatabase db;
	int count;
	
	/**
	 * These four lists run in parallel: index i in each belongs to the same database row, and
	 * generateData relies on them having equal sizes.
	 */
	private ArrayList<String> steps = new ArrayList<String>();
	private ArrayList<String> distance = new ArrayList<String>();
	private ArrayList<String> calories = new ArrayList<String>();
	private ArrayList<String> date_time = new ArrayList<String>();

	
	ArrayList<String> spinnerItems = new ArrayList<String>();
	ArrayList<String> specific = new ArrayList<String>();
	Map<String,List<String> > map = new HashMap<String,List<String> >();
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.history);
		dbhandler = new DatabaseHandler(this);
		spinner=findViewById(R.id.spinner);
		lv = findViewById(R.id.listView1); 
		// The database is opened here because setSpinner queries it immediately.
		db = dbhandler.getWritableDatabase();
		setSpinner(); 
	}
	/**
	 * Type 1 charts steps, 2 distance and 3 calories. Any other type, or empty lists, leaves
	 * vertical empty and the label "null". Example: steps ["120","80"] with dates ["d1","d2"] and
	 * type 1 gives bars 120 at x 0 and 80 at x 1, labelled d1 and d2.
	 */
	private BarData generateData(int type) {
		Log.i("x"," "+type);
		String text = null;
	    ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
	    ArrayList<String> xentry = new ArrayList<String>();
	    ArrayList<String> vertical  = new ArrayList<String>();
	    
	    if(type == 1){
	    	for (int i = 0; i < steps.size(); i++) {
	    		vertical.add(steps.get(i));
	    		text="steps";
		    }
	    }
	    else if(type == 2){
	    	for (int i = 0; i < steps.size(); i++) {
	    		vertical.add(distance.get(i));
	    		text="distance";
		    }
	    }
	    else if(type == 3){
	    	for (int i = 0; i < steps.size(); i++) {
	    		vertical.add(calories.get(i));
	    		text="calories";
		    }
	    }
	    
	    
	    for (int i = 0; i < vertical.size(); i++) {
            // Float.parseFloat throws on non-numeric text. The x index i links each bar to
            // date_time.get(i) as its label.
            entries.add(new BarEntry(Float.parseFloat(vertical.get(i)), i));
            xentry.add(date_time.get(i));
        }
	    
	    BarDataSet d = new BarDataSet(entries, ""+text );
	    d.setBarSpacePercent(20f);
	    d.setColors(ColorTemplate.VORDIPLOM_COLORS);

	    d.setBarShadowColor(Color.rgb(203, 203, 203));

	    ArrayList<BarDataSet> sets = new ArrayList<BarDataSet>();
	    sets.add(d);

	    return new BarData(xentry, sets);
	}
	
	/**
	 * Replaces the list contents with one entry per cursor row; an empty cursor leaves them empty.
	 * It closes the cursor, so callers must not use it afterwards.
	 */
	private void displayData(Cursor myCursor){
		clearArrayListObjects();
		if (myCursor.moveToFirst()) { // data?
		    do {
		    	steps.add(myCursor.getString(myCursor.getColumnIndex(dbhandler.STEPS)));
		    	distance.add(myCursor.getString(myCursor.getColumnIndex(dbhandler.DISTANCE)));
		    	calories.add(myCursor.getString(myCursor.getColumnIndex(dbhandler.CALORIES)));
		    	date_time.add(myCursor.getString(myCursor.getColumnIndex(dbhandler.DATE_TIME)));
		    	
		        
		    } while (myCursor.moveToNext());
		    Log.i("stp","mySteps "+ steps);
		}
		myCursor.close();
	}
	public void setSpinner(){
		// DISTINCT puts each date in the spinner once. "All" is added first, so position 0 always
		// triggers getAll.
		Cursor cr =db.rawQuery("SELECT DISTINCT "+dbhandler.DATE_TIME+" FROM "+dbhandler.TABLE, null);
    	spinnerItems.add("All");
    	if(cr.moveToFirst()){
    		do{
    			spinnerItems.add(cr.getString(cr.getColumnIndex(dbhandler.DATE_TIME)));
    		}
    		while(cr.moveToNext());
    	}
    	cr.close();
    	// Initializing an ArrayAdapter 
    	ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),android.R.layout.simple_spinner_item, spinnerItems); 
    	adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); 
    	spinner.setAdapter(adapter); 
    	
    	spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent,
					View view, int position, long id) {
				spinner.setSelection(position);
				selectedText = (String) spinner.getSelectedItem();
				// The lists are cleared before either branch refills them.
				clearArrayListObjects();
				
				// if user select "All" item
				if(selectedText.equals("All")){
					getAll();
				}
				else{
					db = dbhandler.getWritableDatabase();
					// The date is passed as a bound argument rather than joined into the SQL.
					Cursor dateRows = db.rawQuery("SELECT * FROM "+dbhandler.TABLE+" WHERE "+dbhandler.DATE_TIME+" = ?",new String[]{selectedText});
					displayData(dateRows);
				}
				lv.setCacheColorHint(Color.TRANSPARENT);
				ArrayList<BarData> list = new ArrayList<BarData>();
				    
				// one chart each for steps, distance and calories
				for (int i = 0; i < 3; i++) {
				    list.add(generateData(i + 1));
				}
				    
				// A new adapter per selection replaces all three charts at once.
				lv.setAdapter(new ChartDataAdapter(getApplicationContext(), list));
			}

			
			@Override
			public void onNothingSelected(AdapterView<?> parent) 
			{ 
				// Do nothing 
			 }
			});
		}
	public void clearArrayListObjects(){
		steps.clear();
    	distance.clear();
    	calories.clear();
    	date_time.clear();
    	
	}
	/**
	 * Rebuilds the totals table from scratch: it clears it, sums each date's session rows, saves
	 * one row per date, then loads the totals into the lists. Example: two rows on date d with
	 * steps "100" and "50" and distances "1.0" and "0.5" save steps "150" and distance "1.5". With
	 * no sessions, the totals table stays empty and so do the lists.
	 */
	public void getAll(){
		ArrayList<String> items = new ArrayList<String>();
		int stepsSum = 0;
 		float distanceSum = 0;
 		float caloriesSum = 0;
 		// Clearing first keeps repeated "All" selections from stacking duplicate total rows.
 		dbhandler.deleteTableRows();
		db = dbhandler.getWritableDatabase();
		Cursor cr = db.rawQuery("SELECT DISTINCT "+dbhandler.DATE_TIME+" FROM "+dbhandler.TABLE, null);
		if(cr.moveToFirst()){
    		do{
    			items.add(cr.getString(cr.getColumnIndex(dbhandler.DATE_TIME)));
    		}
    		while(cr.moveToNext());
    		
    		// The sums restart at zero for each date, so each saved row holds only that date's
    		// totals.
    		for(int i=0;i<items.size();i++){
    			stepsSum = 0; distanceSum = 0; caloriesSum = 0;
    			// Reopened because the previous save closed the database.
    			db = dbhandler.getWritableDatabase();
    			Cursor dateRows = db.rawQuery("SELECT * FROM "+dbhandler.TABLE+" WHERE "+dbhandler.DATE_TIME+" = ?",new String[]{items.get(i)});
				displayData(dateRows);
				for(int x =0;x < steps.size(); x++){
					// Steps must be whole-number text; a value such as "12.0" makes
					// Integer.parseInt throw.
					stepsSum = stepsSum + Integer.parseInt(steps.get(x));
					distanceSum = distanceSum + Float.parseFloat(distance.get(x));
					caloriesSum = caloriesSum + Float.parseFloat(calories.get(x));
				}
				Log.i("st", Integer.toString(stepsSum));
				Log.i("ds", Float.toString(distanceSum));
				dbhandler.save(Integer.toString(stepsSum),Float.toString(distanceSum),Float.toString(caloriesSum), items.get(i));
    		}
    		// The query has no ORDER BY, so the chart order of the totals is whatever order SQLite
    		// returns.
    		Cursor totalRows = dbhandler.getWritableDatabase().rawQuery("SELECT * FROM "+dbhandler.TABLETWO, null);
			displayData(totalRows);
		}
		cr.close();
    }

	/**
	 * Supplies one list row per BarData, here one per metric, each drawn in its own BarChart.
	 */
	private class ChartDataAdapter extends ArrayAdapter<BarData> {

        /**
         * The font is loaded once per adapter, and a new adapter is created on each spinner
         * selection.
         */
        private Typeface mTf = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");

        /**
         * this constructor takes a list of BarData objects
         */
        public ChartDataAdapter(Context context, List<BarData> objects) {
            super(context, 0, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            final BarData data = getItem(position);

            // Recycled rows reuse the ViewHolder kept in the view's tag, which saves repeating the
            // chart lookup.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getContext()).inflate(
                        R.layout.list_item_barchart, null);
                holder.chart = convertView.findViewById(R.id.chart);
                
                convertView.setTag(holder);
                
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // apply styling
            data.setValueTypeface(mTf);
            data.setValueTextColor(Color.BLACK);

            holder.chart.setDescription("");
            holder.chart.setDrawGridBackground(false);
            
            XAxis xAxis = holder.chart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTypeface(mTf);
            xAxis.setDrawGridLines(false);

            YAxis leftAxis = holder.chart.getAxisLeft();
            leftAxis.setTypeface(mTf);
            leftAxis.setLabelCount(5, false);
            leftAxis.setSpaceTop(15f);

            YAxis rightAxis = holder.chart.getAxisRight();
            rightAxis.setTypeface(mTf);
            rightAxis.setLabelCount(5, false);
            rightAxis.setSpaceTop(15f);

            // set data
            holder.chart.setData(data);
            // The animation replays each time a row is bound, including when it scrolls back into
            // view.
            holder.chart.animateY(700,Easing.EasingOption.EaseInCubic);

            return convertView;
        }

        private class ViewHolder {
        	
            BarChart chart;
        }
    }

}
