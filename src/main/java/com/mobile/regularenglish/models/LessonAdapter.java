/*
 * List adapter for lessons. The base ArrayAdapter writes each lesson's title, its toString, into
 * the row, and a click on the row passes the lesson and its position to the listener.
 */
package com.mobile.regularenglish.models;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Rows of lesson titles; a tapped row goes to the listener.
 */
public class LessonAdapter extends ArrayAdapter<Lesson> {

	public interface LessonListener {
		void click_play(Lesson obj, int index);
	}

	private LessonListener listener;

	public LessonAdapter(Context context, int layout, ArrayList<Lesson> list, LessonListener listener) {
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
