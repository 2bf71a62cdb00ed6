/*
 * A row of the Lessons table, mapped by the ActiveAndroid annotations and read through Select;
 * toString gives the title that list rows show.
 */
package com.mobile.regularenglish.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

/**
 * A lesson: content is HTML, stored URL-encoded; audio is the JSON of its audio items.
 */
@Table(name = "Lessons")
public class Lesson extends Model {

	@Column(name = "title")
	public String title;

	@Column(name = "content")
	public String content;

	@Column(name = "audio")
	public String audio;

	public static ArrayList<Lesson> getAll(int session) {
		// Binds session as a query argument; a session with no rows gives an empty list.
		return new ArrayList<Lesson>(new Select().from(Lesson.class).where("session = ?", session).<Lesson>execute());
	}

	public void decodeContent() {
		try {
			// Decodes in place, so a second call decodes again; '+' becomes a space, and a broken
			// % escape throws IllegalArgumentException, which is not caught.
			content = URLDecoder.decode(content, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String toString() {
		return title;
	}
}
