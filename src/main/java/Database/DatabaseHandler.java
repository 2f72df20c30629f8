/*
 * Stores pedometer readings in a SQLite database with two tables whose columns are all text. The
 * first table holds one row per recorded session. The second holds one row of totals per date.
 * Both tables are created together, and any version change drops and recreates them, so stored
 * rows are lost. The two save overloads each open the writable database, insert one row and close
 * it. deleteTableRows empties only the totals table so the totals can be rebuilt without
 * duplicates.
 */
package Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHandler extends SQLiteOpenHelper{
	
	/**
	 * Changing this number runs onUpgrade on existing installs, which wipes both tables.
	 */
	public static final int DATABASE_VERSION = 9;
	public static final String DATABASE_NAME = "Pedometer";
	Context context;
	public static final String TABLE = "categories";
	
	public static final String ID = "id";
	public static final String STEPS = "steps";
	public static final String DISTANCE = "distance";
	public static final String PACE = "pace";
	public static final String SPEED = "speed";
	public static final String CALORIES = "calories";
	public static final String TIMER = "timer";
	public static final String DATE_TIME = "date_time";
	SQLiteDatabase db;
	
	/**
	 * This name is stored in existing database files, so renaming it without a version change
	 * would make queries miss the table onCreate already made.
	 */
	public static final String TABLETWO = "categoiresTwo";
	
	public DatabaseHandler(Context context){
		super(context, DATABASE_NAME,null,DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// An SQLException from either CREATE is only printed, so the caller is never told the
		// schema setup failed.
		try{
		String CREATE_LIST_TABLE = "CREATE TABLE "+TABLE+"("+
				ID+" INTEGER PRIMARY KEY,"+
				STEPS+" TEXT,"+
				DISTANCE+" TEXT,"+
				PACE+" TEXT,"+
				SPEED+" TEXT,"+
				CALORIES+" TEXT,"+
				TIMER+" TEXT,"+
				DATE_TIME+" TEXT)";
		
		String CREATE_LIST_TABLE_TWO = "CREATE TABLE "+TABLETWO+"("+
				ID+" INTEGER PRIMARY KEY,"+
				STEPS+" TEXT,"+
				DISTANCE+" TEXT,"+
				CALORIES+" TEXT,"+
				DATE_TIME+" TEXT)";
		
		db.execSQL(CREATE_LIST_TABLE);
		db.execSQL(CREATE_LIST_TABLE_TWO);
		}
		catch(SQLException e){
			e.printStackTrace();
		}
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Tables are dropped rather than migrated, whatever the old and new versions are.
		db.execSQL("DROP TABLE IF EXISTS "+TABLE);
		db.execSQL("DROP TABLE IF EXISTS "+TABLETWO);
		
		onCreate(db);
	}
	
	/**
	 * The id is left out so SQLite assigns it through INTEGER PRIMARY KEY. Values are stored as
	 * the given text, so History can parse them only if they are numeric strings.
	 */
	public void save(String steps, String distance, String pace, String speed, String calories, String timer, String date_time){
		db = this.getWritableDatabase();
		
		ContentValues cv = new ContentValues();
		cv.put(STEPS, steps);
		cv.put(DISTANCE, distance);
		cv.put(PACE, pace);
		cv.put(SPEED, speed);
		cv.put(CALORIES, calories);
		cv.put(TIMER, timer);
		cv.put(DATE_TIME, date_time);
		db.insert(TABLE, null, cv);
		// This closes the helper's database, so a caller holding the earlier handle must call
		// getWritableDatabase again before its next query.
		db.close();
	}
	
	/**
	 * The four-argument overload writes one date's totals into the second table.
	 */
	public void save(String steps, String distance, String calories, String date_time){
		db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(STEPS, steps);
		cv.put(DISTANCE, distance);
		cv.put(CALORIES, calories);
		cv.put(DATE_TIME, date_time);
		db.insert(TABLETWO, null, cv);
		db.close();
	}
	
	/**
	 * Removes every row of the totals table and, unlike save, leaves the database open.
	 */
	public void deleteTableRows(){
		db = this.getWritableDatabase();
	    db.delete(TABLETWO, null, null);
	    
	}

}
