/*
 * Shows one entry and its answer, chosen by "pos" from the two arrays that statueslist passes in.
 * The left and right arrows step through the arrays and wrap around at both ends. Copy and share
 * act on displayText, and an interstitial attempt is made at fixed step marks, on copy, on back
 * and on restart. position, leftMark and rightMark are shared state that the arrow cases keep in
 * step.
 */
package com.rallalor.hindipaheliya;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class singlestatues extends Activity implements View.OnClickListener{
	Button buttonname;
	TextView tv;
	
	Typeface face; 
	String shayri,statue;
	String arth[],statues[];
	/**
	 * Index of the entry on screen; it is the same index in both statues and arth.
	 */
	int position;
	ImageView copy,left,right,share,fb,sms;
	InterstitialAd interstitialAds;
	/**
	 * The positions at which the next left or right step makes an interstitial attempt.
	 */
	int leftMark,rightMark;
	 private ClipboardManager myClipboard;
	 String displayText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, as Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.single);
		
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
			  // The second setOnClickListener replaces the first, so the gift button opens
			  // GiftActivity and never reaches onClick.
			  buttonname = findViewById(R.id.gift3); 
			  buttonname.setOnClickListener(this);
 		 
 		 buttonname.setOnClickListener(new Button.OnClickListener(){
 		         public void onClick(View v) {
 		        	Intent intent=new Intent(singlestatues.this,GiftActivity.class);
 		 		     startActivity(intent);
 		         }
 		         });
				
		tv=findViewById(R.id.textView11);
		// Expects font.ttf in the app assets.
		face= Typeface.createFromAsset(getAssets(),"font.ttf");
		tv.setTypeface(face);
		Intent i=getIntent();
		// The keys must match the putExtra calls in statueslist; both arrays are assumed to have
		// the same length.
		statues=i.getExtras().getStringArray("finalstatues");
		arth=i.getExtras().getStringArray("finalarth");
		 position = i.getExtras().getInt("pos");
		
		 // An interstitial is shown after every four items browsed in either direction
		 leftMark=position-4;
		 // For example, opening at position 10 sets leftMark to 6 and rightMark to 14.
		 rightMark=position+4;
		 
		  // displayText is the entry on screen; the steps set it anew, and copy and share send it.
		  displayText=statues[position]+"\n\n"+"Answer : "+arth[position];
		 tv.setText(displayText);
		 
		copy=findViewById(R.id.ib_copy);
		left=findViewById(R.id.al);
		right=findViewById(R.id.ar);
		share=findViewById(R.id.ib_share);
		
		copy.setOnClickListener(this);
		left.setOnClickListener(this);
		right.setOnClickListener(this);
		share.setOnClickListener(this);
		
	}
	@Override
	public void onClick(View arg0) {
		switch(arg0.getId()){
		
		 // Sends the entry on screen as plain text through the system chooser.
		 case R.id.ib_share :
				
			    try 
			    {
			        Intent i = new Intent(android.content.Intent.ACTION_SEND); 
			        i.setType("text/plain");
			        String sAux = "\n"+displayText+"\n";

			        i.putExtra(android.content.Intent.EXTRA_TEXT, sAux);
			        
			        startActivity(Intent.createChooser(i, "choose one"));
			    } 
			    catch(Exception e) 
			    {        }
			    
			    break;
			 case R.id.ib_copy :
				
				 // Uses the older android.text ClipboardManager, whose setText replaces the
				 // clipboard text.
				 ClipboardManager clipboard = (ClipboardManager)
				         getSystemService(Context.CLIPBOARD_SERVICE);
				 
				clipboard.setText(displayText);
				loadAds();
				 Toast.makeText(getApplicationContext(), "Text Copied", Toast.LENGTH_SHORT).show();
				 
			 	break;
			 	
			 // Wraps from the first entry to the last. With 10 entries at position 0, position
			 // becomes 10, then 9, and leftMark becomes 6, so the fourth left step triggers the
			 // ad.
			 case R.id.al :

				 if(position==0)
				 {
					 position=statues.length;
					 leftMark=statues.length-4;
				 }
				
				position--;
				 
				 displayText=statues[position]+"\n\n"+"Answer : "+arth[position];
				 tv.setText(displayText);
				    // When the mark is hit, an ad is attempted and the mark moves four entries
				    // further left.
				    if(leftMark==position)
				    {
				    	
				    	if(leftMark<0)
				    	{
				    		leftMark=0;
				    	}
				    	loadAds();
				    	leftMark=leftMark-4;
				    }
				 
				 break;
			 // Wraps from the last entry to the first by setting position to -1, which puts
			 // rightMark at 3. The step then shows index 0, and the ad comes at index 3.
			 case R.id.ar :
					  if(position==statues.length-1)
					  {
						  position=-1;
						  rightMark=position+4;
					  }
					  
					 position++;
					 
					 displayText=statues[position]+"\n\n"+"Answer : "+arth[position];
					 tv.setText(displayText);
				    // When the mark is reached, an ad is attempted and the mark moves four entries
				    // further right.
				    if(rightMark==position)
				    {
				    	loadAds();
				    	rightMark=rightMark+4;
				    }
					 
					 break;	
		
		}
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
	  * super.onBackPressed finishes the activity first; the interstitial attempt follows.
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
	
}
