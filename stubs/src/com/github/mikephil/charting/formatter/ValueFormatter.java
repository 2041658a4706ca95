// Stand-in for MPAndroidChart's value formatter type (com.github.mikephil.charting), written from the
// app's callers (reception/manage_02_00, dsmst/reception/managel_02_00): turns a value into its text.
package com.github.mikephil.charting.formatter;

public interface ValueFormatter {
	String getFormattedValue(float value);
}
