/*
 * List adapter for audio items. The base ArrayAdapter writes each item's toString, its name, into
 * the row, and a click on the row passes the item and its position to the listener.
 */
package com.mobile.regularenglish.models;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Rows of audio item names; a tapped row goes to the listener.
 */
public class AudioAdapter extends ArrayAdapter<AudioObj> {

	public interface AudioListener {
		void click_play(AudioObj obj, int index);
	}

	private AudioListener listener;

	public AudioAdapter(Context context, int layout, ArrayList<AudioObj> list, AudioListener listener) {
		super(context, layout, list);
		this.listener = listener;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		// Set again on every getView call, recycled rows included, so a reused view reports its
		// current position.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.click_play(getItem(position), position);
			}
		});
		return view;
	}
}
