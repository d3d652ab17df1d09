/*
 * Lists the entries of the chosen category with an ad banner, from the arrays Muhavare or Paheliya
 * passed under "Statues" and "arth". Tapping an item starts singlestatues with both complete
 * arrays and the tapped position, so that screen can step to neighbouring entries. Interstitial
 * attempts happen on create, on item taps, on back and on restart.
 */
package com.rallalor.hindipaheliya;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class statueslist extends Activity implements AdapterView.OnItemClickListener,View.OnClickListener {
ListView list1;
	
String statue;
	/**
	 * Received whole from the intent and passed on unchanged to singlestatues; index k in statues
	 * pairs with index k in arth.
	 */
	String statues[];
	String arth[];
	InterstitialAd interstitialAds;
	Button buttonname;
	/**
	 * Refreshes the list when clicked; adapter is assigned in onCreate, so it must not fire before
	 * then.
	 */
	public View.OnClickListener listener = new View.OnClickListener() {
       
         @Override
		public void onClick(View arg0) {
              adapter.notifyDataSetChanged();
        }
        };

		SimpleAdapter1 adapter;
        
		int listCount;
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The title feature is requested before setContentView, as Android requires.
		setContentView(R.layout.statueslist);
		
		interstitialAds = new InterstitialAd(this);
		  interstitialAds.setAdUnitId(Global.interid);
		  
		  AdView mAdView = new AdView(this);
			mAdView.setAdUnitId(Global.bannerid);
			mAdView.setAdSize(AdSize.BANNER);
			
			RelativeLayout layout = findViewById(R.id.mainLayout);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
			        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			layout.addView(mAdView, params);

			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		  
			loadAds();
			  buttonname = findViewById(R.id.gift3); 
			  // This listener is replaced by the next call, so the gift button opens GiftActivity
			  // and the empty onClick below is never reached from it.
			  buttonname.setOnClickListener(this);
   		 
   		 buttonname.setOnClickListener(new Button.OnClickListener(){
   		         public void onClick(View v) {
   		        	Intent intent=new Intent(statueslist.this,GiftActivity.class);
   		 		     startActivity(intent);
   		         }
   		         });

		Intent i = getIntent();

		// getExtras returns null when the intent has no extras, and the getStringArray call then
		// throws.
		statues = i.getExtras().getStringArray("Statues");
		arth=i.getExtras().getStringArray("arth");
		int j=0;
		// Copies each entry into a new array for the adapter and logs every entry at error level.
		String lstatues[]=new String[statues.length];
		for(String statue : statues)
		{		Log.e("substatues", statue); 
		 	lstatues[j]=statue;
			j=j+1;
		}
		
		list1=findViewById(R.id.list1);
		 adapter=new SimpleAdapter1(this, lstatues );
		list1.setAdapter(adapter);
		
		list1.setOnItemClickListener(this);
	
	}
	
	@Override
	public void onDestroy() {
		// Detaches the adapter before the activity is torn down.
		list1.setAdapter(null);
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// position indexes both arrays, which singlestatues receives as "finalstatues",
		// "finalarth" and "pos".
		loadAds();

		Intent i=new Intent(this,singlestatues.class);
		i.putExtra("finalstatues", statues);
		i.putExtra("finalarth", arth);
		i.putExtra("pos", position);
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
	
	/**
	 * Finishes the screen through super, then makes an interstitial attempt.
	 */
	@Override
	    public void onBackPressed() {
	    	
	    	super.onBackPressed();
			 loadAds();
	    	
	    }
	 
	 	@Override
		protected void onRestart() {
			super.onRestart();
			loadAds();
		}

	@Override
	public void onClick(View arg0) {
		
	}
			
}
