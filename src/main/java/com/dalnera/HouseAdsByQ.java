/*
 * Shows a full-screen ad for another app. Construction starts a background task that reads an app
 * id from a server text file, resets stored state when that id changes, and, if the ad is still
 * due, downloads an image and shows it in a dialog. Every flag lives in the activity's private
 * preferences. Tapping the image or install button marks the ad as handled and opens the store
 * page for the id. Closing it bumps a counter, and the ad stops once that counter reaches three
 * for the same id.
 */
package com.dalnera;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

public class HouseAdsByQ {

	private Activity context;
	private String version;
	private SharedPreferences prefs;
	/**
	 * Id loaded once in the constructor; loadVersion compares the downloaded id against it.
	 */
	private String oldVersion;
	private Drawable draw;
	private boolean sameVersion = false;
	/**
	 * Stays null unless loadVersion decides to show the ad.
	 */
	private ProgressDialog simpleWaitDialog;
			
	/**
	 * The task is started from the UI thread because AsyncTask.execute must be called there.
	 */
	public HouseAdsByQ(Activity context){
		this.context = context;
		
		prefs = context.getPreferences(Context.MODE_PRIVATE);
		oldVersion = prefs.getString("houseAdsByQOldVerion", "");		
		
		context.runOnUiThread(new Runnable(){
			public void run() {
				new downloadAsynchronous().execute();
			}
		});
		
	}

	/**
	 * version is the app id placed in the store URI. Posting to the UI thread lets loadImage call
	 * this from its background thread.
	 */
	public void showDialog(final String version, final Drawable img) {
		context.runOnUiThread(new Runnable(){
			public void run() {
				
				final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
				// Back cannot close the dialog, so only the image, the install button and the X
				// button dismiss it.
				dialog.setCancelable(false);
				
				LinearLayout ll = new LinearLayout(context);
				ll.setLayoutParams(new LinearLayout.LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT) );
				ll.setOrientation(LinearLayout.VERTICAL);

				ImageView image = new ImageView(context);

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1);
				params.setMargins(20, 20, 20, 20);
				image.setLayoutParams(params);
				image.setScaleType(ScaleType.FIT_CENTER);
				image.setImageDrawable(img);
				ll.addView(image);

				image.setOnClickListener(new OnClickListener(){
					public void onClick(View arg0) {
						// Marks the ad as handled on tap, without knowing whether the app is then
						// installed; loadVersion skips the ad while this flag is true for the
						// current id.
						prefs.edit().putBoolean("houseAdsByQInstalled", true).commit();
						context.startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("market://details?id=" + version)));
						dialog.dismiss();
					}			
				});
				
				LinearLayout ll2 = new LinearLayout(context);
				
				Button buttonOK = new Button(context);
				buttonOK.setText("Install Now");
				buttonOK.setLayoutParams(new LinearLayout.LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1));
				buttonOK.setOnClickListener(new OnClickListener(){
					public void onClick(View arg0) {
						prefs.edit().putBoolean("houseAdsByQInstalled", true).commit();
						context.startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("market://details?id=" + version)));
						dialog.dismiss();
					}			
				});
				ll2.addView(buttonOK);				
				
				Button buttonClose = new Button(context);
				buttonClose.setText(" X ");
				buttonClose.setLayoutParams(new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				buttonClose.setOnClickListener(new OnClickListener(){
					public void onClick(View arg0) {
						//Have the dialog last 2 or 3 times
						dialog.dismiss();
						
						// Counts closes; loadVersion shows the ad only while this is below 3, so
						// three closes end it until a new id resets the count to 0.
						prefs.edit().putInt("houseAdsByQcancelCount", prefs.getInt("houseAdsByQcancelCount", 0)+1 ).commit();
					}			
				});
				ll2.addView(buttonClose);
				
				ll.addView(ll2);

				dialog.setContentView(ll);
				dialog.setTitle("Download this new Game!!!");

				dialog.show();
			}
		});
		
	}

	private class downloadAsynchronous extends AsyncTask<Object, Object, Object>{

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Object doInBackground(Object... params) {
			loadVersion();
			return null;
		}

		@Override
		protected void onPostExecute(Object result) {
			// When loadVersion skipped the ad, simpleWaitDialog is still null and dismiss throws,
			// which the empty catch swallows.
			super.onPostExecute(result);
			context.runOnUiThread(new Runnable(){
				public void run() {
					try{
						simpleWaitDialog.dismiss();
					} catch(Exception e){
						
					};
				}
			});
		}
		
		public void loadVersion(){
			BufferedReader in = null;
			try {
				// The base address comes from the "houseads.server" system property if it is set,
				// otherwise the built-in default.
				URL url = new URL(System.getProperty("houseads.server", "https://ads.example/AndroidAdServer/") + "version12.txt");
				in = new BufferedReader(
						new InputStreamReader(url.openStream()));
	
				// Only the first line is used. An empty file makes readLine return null, and the
				// NullPointerException on the next line lands in the catch below.
				version = in.readLine();
				version = version.replaceAll(" ", "");
				version = version.replaceAll("\n", "");
				Log.e("HouseAdsByQ", "Version: " +version);
	
				//There is a new version
				if(!version.equals(oldVersion)){
					prefs.edit().putString("houseAdsByQOldVerion", version ).commit();
					prefs.edit().putBoolean("houseAdsByQInstalled", false).commit();
					prefs.edit().putInt("houseAdsByQcancelCount", 0 ).commit();
	
				}		
				
				// The ad is also skipped when the id is this app's own package.
				if( prefs.getBoolean("houseAdsByQInstalled", false) == false 
						&& prefs.getInt("houseAdsByQcancelCount", 0) < 3
						&& !version.equals(context.getPackageName()) ){
					
					context.runOnUiThread(new Runnable(){
						public void run() {
							//Process arrow
							simpleWaitDialog = ProgressDialog.show(context, "Please wait ...", "Loading data ...");
						}
					});
				
					// Runs on the background thread; the image download and showDialog happen
					// before onPostExecute dismisses the wait dialog.
					loadImage();
				}
			} catch (Exception e) {
				Log.e("HouseAdsByQ", "Downloading version Exception\n " + e.getMessage() );
			} finally {
				try {
					if(in != null) in.close();
				} catch(Exception e){
				}
			}
		}
		
		public void loadImage(){

			try {

				String url = System.getProperty("houseads.server", "https://ads.example/AndroidAdServer/") + "adimage12.png";
							
				// The URL content is cast straight to an InputStream; any failure, including a bad
				// cast, is only logged.
				InputStream is = (InputStream)new URL(url).getContent();

				draw = Drawable.createFromStream(is, url);
				is.close();
				
				showDialog( version , draw );
				
			} catch (Exception e) {
				Log.e("HouseAdsByQ", "Downloading Image Exception\n " + e.getMessage() );
			}

		}

	}

}
