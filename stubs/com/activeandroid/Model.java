// Stand-in for ActiveAndroid's Model: a table row, filled by query.Select.
package com.activeandroid;

public abstract class Model {
}
