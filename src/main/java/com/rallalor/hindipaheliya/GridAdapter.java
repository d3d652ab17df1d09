/*
 * Binds a list of app entries to grid cells, each showing a name and an icon. It fetches the icon
 * from a URL on a background thread, and only when ConnectionDetector reports an active
 * connection. Each cell opens a Play store page for its package when tapped. Row data is read
 * straight from the list by position, so getItem and getItemId supply nothing.
 */
package com.rallalor.hindipaheliya;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

public class GridAdapter extends BaseAdapter{

	Context context;
	LayoutInflater inflater;
	/**
	 * Each map is read with the keys "appname", "packagename" and "url", and all three values are
	 * cast to String.
	 */
	ArrayList<HashMap<String, Object>> data;
	ConnectionDetector cd;
	Boolean isInternetPresent = false;

	/**
	 * Overwritten with the current row's map on every getView call.
	 */
	HashMap<String, Object> resultp = new HashMap<String, Object>();

	public GridAdapter(Context context,ArrayList<HashMap<String, Object>> allList) {
		this.context = context;
		this.data = allList;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	/**
	 * Returns no item object and id 0 for every position; nothing in this adapter looks rows up
	 * through these methods.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String pkgname;
		
		// Connectivity is checked again for every cell bound, so cells bound while offline show
		// only the name.
		cd = new ConnectionDetector(context);
		isInternetPresent = cd.isInternetActive();

		TextView txtname;
		ImageView imgicon;

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new cell is inflated on every call; convertView is never reused.
		View itemView = inflater.inflate(R.layout.row_grid, parent, false);
		resultp = data.get(position);

		imgicon = itemView.findViewById(R.id.item_image);
		txtname = itemView.findViewById(R.id.cat);
		
		pkgname=(String) resultp.get("packagename");

		txtname.setText((CharSequence) resultp.get("appname"));

		if (isInternetPresent) {
			
			URL imageUrl = null;
			try 
			{

	        	// A malformed URL only prints a stack trace, and imageUrl stays null.
	        	imageUrl = new URL((String) resultp.get("url"));
	        }
	        catch (MalformedURLException e) {
	           
	            e.printStackTrace();
	        }
			// The icon is fetched off the main thread, where network access is not allowed, and set
			// on the main thread once it has arrived.
			final URL iconUrl = imageUrl;
			final Handler mainHandler = new Handler(Looper.getMainLooper());
			new Thread(new Runnable() {
				@Override
				public void run() {
					try (InputStream in = iconUrl.openStream())
					{
						// decodeStream returns null for data it cannot decode, and setting a null
						// bitmap leaves the image empty.
						final Bitmap bitmap = BitmapFactory.decodeStream(in);
						mainHandler.post(new Runnable() {
							@Override
							public void run() {
								imgicon.setImageBitmap(bitmap);
							}
						});
					} 
					catch (IOException e) 
					{
						e.printStackTrace();
					}
				}
			}).start();

		}
			
		// Opens the Play store details page for this cell's package name.
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkgname));
				context.startActivity(intent);

			}
		});
		return itemView;
	}
}
