package com.mobile.regularenglish.utils;

public class UrlUtil {

	/** stubs/moreapp stands in for it (README). */
	public static final String BASE_URL = "http://127.0.0.1:8765/";

	public String loadapp(String platform) {
		return BASE_URL + "apps/" + platform + ".json";
	}
}
