// Stand-in for MPAndroidChart's ColorTemplate (com.github.mikephil.charting), written from the app's
// callers (reception/manage_02_00, dsmst/reception/managel_02_00): a set of soft colours that tell
// neighbouring bars and slices apart and keep dark text on them readable.
package com.github.mikephil.charting.utils;

public class ColorTemplate {
	public static final int[] VORDIPLOM_COLORS = {
			0xFF8EC5F0, // light blue
			0xFFF5C26B, // light orange
			0xFF9ED99A, // light green
			0xFFF29B9B, // light red
			0xFFC3A8E6, // light violet
	};
}
