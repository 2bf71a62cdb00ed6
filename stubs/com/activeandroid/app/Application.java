// Stand-in for ActiveAndroid's Application: a plain one (the app calls initialize).
package com.activeandroid.app;

public class Application extends android.app.Application {
}
