/*
 * Runs the app's opening screen: it adds a banner ad under mainLayout, prepares an interstitial,
 * and builds a TabHost whose two tabs host the Paheliya and Muhavare activities. The
 * interstitialAds field is created in onCreate before any loadAds call, and onRestart and the exit
 * dialog's No button rely on it. Pressing back opens a three-button dialog instead of closing the
 * screen.
 */
package com.rallalor.hindipaheliya;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

@SuppressWarnings("deprecation")
public class AndroidTabAndListView extends TabActivity {
    
    private static final String MUHAWARE_SPEC = "Muhaware";
	private static final String PAHELIYA_SPEC = "Paheliya";
	/**
	 * Created once in onCreate and reused by every loadAds call, so loadAds must not run before
	 * onCreate has assigned it.
	 */
	InterstitialAd interstitialAds;

    @SuppressWarnings("deprecation")
	@Override
    public void onCreate(Bundle savedInstanceState) 
    {   super.onCreate(savedInstanceState);
      
    	// Window features must be requested before setContentView adds content, or Android throws.
    	this.requestWindowFeature(Window.FEATURE_NO_TITLE) ;

     setContentView(R.layout.main);
    		
    		interstitialAds = new InterstitialAd(this);
    		interstitialAds.setAdUnitId(Global.interid);

    		// The banner is built in code, not in the layout, and is added at full parent width
    		// with its own height.
    		AdView mAdView = new AdView(this);
    		mAdView.setAdUnitId(Global.bannerid);
    		mAdView.setAdSize(AdSize.BANNER);
    		
    		// main.xml must contain a RelativeLayout with id mainLayout, or this line and the
    		// addView below fail.
    		RelativeLayout layout = findViewById(R.id.mainLayout);
    		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
    		        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    		layout.addView(mAdView, params);

    	    AdRequest adRequest = new AdRequest.Builder().build();
    		mAdView.loadAd(adRequest);
    		loadAds();
    		
    		TabHost tabHost = getTabHost();

        // Paheliya is added first, so it becomes tab 0 and is the tab shown when the screen opens;
        // each spec uses one constant as both its tag and its label.
        TabHost.TabSpec paheliyaSpec = tabHost.newTabSpec(PAHELIYA_SPEC);
        paheliyaSpec.setIndicator(PAHELIYA_SPEC, getResources().getDrawable(R.drawable.icon_inbox));
        Intent paheliyaIntent = new Intent(this, Paheliya.class);
        paheliyaSpec.setContent(paheliyaIntent);
        
        TabHost.TabSpec muhawareSpec = tabHost.newTabSpec(MUHAWARE_SPEC);
        
        muhawareSpec.setIndicator(MUHAWARE_SPEC, getResources().getDrawable(R.drawable.icon_outbox));
        Intent muhawareIntent = new Intent(this, Muhavare.class);
        muhawareSpec.setContent(muhawareIntent); 
        
        tabHost.addTab(paheliyaSpec);
        tabHost.addTab(muhawareSpec);
   
    }
  
    
    /**
     * Each call starts a fresh interstitial request. The ad is shown only if isLoaded is true at
     * the check made right after that request starts; otherwise nothing is shown on this call.
     */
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
     * Coming back to this screen after it was stopped makes another interstitial attempt.
     */
    @Override
    protected void onRestart() {
    	super.onRestart();
    	loadAds();
    }
    
    /**
     * Back does not finish the activity directly; the dialog's buttons decide what happens.
     */
    @Override
    public void onBackPressed() {

    	Exitdialog_message("Do you want to exit?");    
    	}
    /**
     * Kept in a field so the button listeners can dismiss it; each Exitdialog_message call builds
     * a new dialog and replaces the reference.
     */
    AlertDialog alertDialog;
    public void Exitdialog_message(String message)
    {

        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(this.getResources()
                .getString(R.string.app_name));
        alertDialog.setMessage(message);

      // Yes dismisses the dialog, sends the task to the background and then finishes this
      // activity.
      alertDialog.setButton("Yes", new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {

              alertDialog.dismiss();
              moveTaskToBack(true);
              finish();
          }
      });

      // No tries to show an interstitial and then closes the dialog, leaving the user on the tabs.
      alertDialog.setButton2("No", new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {

              loadAds();

              alertDialog.dismiss();

          }
      });
      // Rate Us opens this app's own package page through a market: link; if no activity can
      // handle that link, a toast is shown instead.
      alertDialog.setButton3("Rate Us", new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
                  Uri uri = Uri.parse("market://details?id=" + getPackageName());
                  Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                  try {
                      startActivity(myAppLinkToMarket);
                  } catch (ActivityNotFoundException e) {
                      Toast.makeText(AndroidTabAndListView.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                  }

              }
          });

      alertDialog.show();
  }
  
}
