/*
 * Fills a list with proverb categories read from the bundled database, ordered by Cat_Id. A tap
 * re-queries the entries and meanings of the chosen category and passes both to statueslist. It
 * runs as the second tab of AndroidTabAndListView. Every database use opens a new DataBaseHelper
 * and closes it before returning, so no connection is held between taps.
 */
package com.rallalor.hindipaheliya;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class Muhavare extends Activity implements AdapterView.OnItemClickListener{

	/**
	 * Filled by onItemClick; statues[k] and arths[k] are treated as one entry and its meaning.
	 */
	String statues [];
	String arths [];
	InterstitialAd interstitialAds;
	 /**
	  * Starts as an empty array so the field is never null before onCreate fills it.
	  */
	 String[] categoryNames = new String[0];
	   
	   LazyAdapter adapter;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	   	requestWindowFeature(Window.FEATURE_NO_TITLE);
	setContentView(R.layout.activity_main);

	interstitialAds = new InterstitialAd(this);
	  interstitialAds.setAdUnitId(Global.interid);
	  loadAds();	

	ListView lv=findViewById(R.id.lv); 
	
	DataBaseHelper myDbHelper = new DataBaseHelper(this);
	 
    	try {

	 // An IOException from createDataBase is rethrown as an unchecked Error, which nothing here
	 // catches.
	 myDbHelper.createDataBase();

 	} catch (IOException ioe) {

 		throw new Error("Unable to create database");

 	}

 	try {

 		// An SQLException from openDataBase is only printed, and the code goes on to
 		// getReadableDatabase.
 		myDbHelper.openDataBase();

 	}catch(SQLException sqle){

 		sqle.printStackTrace();

 	}
	
	 Cursor cur;
	 SQLiteDatabase db = myDbHelper.getReadableDatabase();
	 
     // Sorting by Cat_Id makes list position p correspond to id p+1 in onItemClick, which holds
     // only while the ids run 1, 2, 3 with no gaps.
     cur = db.rawQuery("SELECT Cat_Name FROM tblmuhawarecat ORDER BY Cat_Id ASC;", null);
     
     // The array is sized from the row count; with zero rows the loop does not run and the list
     // stays empty.
     final String[] categoryNames1 = new String[cur.getCount()];
     
     cur.moveToFirst();
     
     for (int i = 0; i < categoryNames1.length; i++) {
    	 categoryNames1[i] = cur.getString(0);
        cur.moveToNext();       
     }
     
     categoryNames = categoryNames1;
		
		 adapter=new LazyAdapter(this, categoryNames);
	lv.setAdapter(adapter);
	
	lv.setOnItemClickListener(this);
	
	// Closing is possible here because the adapter holds copied strings, not the cursor.
	cur.close();
	  myDbHelper.close();
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long id) {
		
		// Category ids in the database start at 1
		String [] posi = {String.valueOf(pos+1)};
			
		DataBaseHelper myDbHelper = new DataBaseHelper(this);
		 
	    	try {

		 myDbHelper.createDataBase();

	 	} catch (IOException ioe) {

	 		throw new Error("Unable to create database");

	 	}

	 	try {

	 		myDbHelper.openDataBase();

	 	}catch(SQLException sqle){

	 		sqle.printStackTrace();

	 	}
	 	
	 	Cursor cur1,cur2;
		 SQLiteDatabase db = myDbHelper.getReadableDatabase();
         
         // Entries and meanings come from two queries with the same filter and are matched by
         // index. For example, tapping the second row sends Cat_Id "2".
         cur1 = db.rawQuery("SELECT muhaware FROM tblmuhaware WHERE Cat_Id =?", posi);
         
        final String[] statues1 = new String[cur1.getCount()];
        
        cur1.moveToFirst();
        
        for (int i = 0; i < statues1.length; i++) {
        	statues1[i] = cur1.getString(0);
           cur1.moveToNext();       
        }
        
        statues = statues1;
        
        cur2 = db.rawQuery("SELECT Arth FROM tblmuhaware WHERE Cat_Id =?", posi);
        
       final String[] arths1 = new String[cur2.getCount()];
       
       cur2.moveToFirst();
       
       for (int i = 0; i < arths1.length; i++) {
    	   arths1[i] = cur2.getString(0);
           cur2.moveToNext();       
        }
       
       arths = arths1;
       cur1.close();
       cur2.close();
       myDbHelper.close();
       // statueslist reads these arrays back under the same keys, "Statues" and "arth".
       loadAds();
       Intent i=new Intent(this,statueslist.class);
       i.putExtra("Statues", statues);
       i.putExtra("arth", arths);
       startActivity(i);
             
	}
	
	
	public void loadAds()
	{
	    	AdRequest adRequest = new AdRequest.Builder().build();

			interstitialAds.loadAd(adRequest);
			if (interstitialAds.isLoaded())
			{
			interstitialAds.show();
			}
			
	}
	 
	@Override
			protected void onRestart() {
				super.onRestart();
				loadAds();
			}
			
			/**
			 * Back opens ExitActivity and leaves this activity running.
			 */
			@Override
		    public void onBackPressed() {
		    	
		    	Intent in = new Intent(Muhavare.this, ExitActivity.class); 
			     startActivity(in);
		    }

			public void onClick(View arg0) {
				
			}
			
}
