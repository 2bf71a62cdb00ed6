/*
 * List adapter for apps: the base adapter writes each app's name into item_name, and getView then
 * puts the app's icon bitmap into item_icon.
 */
package com.mobile.regularenglish.models;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.mobile.regularenglish.R;

import java.util.ArrayList;

/**
 * Rows of apps, each with its name and its icon once it has one.
 */
public class MoreAppAdapter extends ArrayAdapter<AppObj> {

	public MoreAppAdapter(Context context, int layout, ArrayList<AppObj> list) {
		super(context, layout, R.id.item_name, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The icon is set on every call, so a recycled row never keeps the previous app's icon; a
		// null appIcon leaves the image empty.
		View view = super.getView(position, convertView, parent);
		((ImageView) view.findViewById(R.id.item_icon)).setImageBitmap(getItem(position).appIcon);
		return view;
	}
}
