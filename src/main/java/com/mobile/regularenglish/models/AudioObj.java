/*
 * One audio item: the name lists show and the URL played.
 */
package com.mobile.regularenglish.models;

public class AudioObj {

	public String name;
	public String url;

	@Override
	public String toString() {
		return name;
	}
}
