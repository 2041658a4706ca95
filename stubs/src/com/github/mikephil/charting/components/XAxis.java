// Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting), written from the app's callers
// (reception/manage_02_00, dsmst/reception/managel_02_00): the axis of the x labels.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
	/** Where the x labels go; the app asks for the bottom, which is where this stand-in draws them. */
	public enum XAxisPosition {
		BOTTOM
	}

	private XAxisPosition position = XAxisPosition.BOTTOM;

	public void setPosition(XAxisPosition position) {
		this.position = position;
	}

	public XAxisPosition getPosition() {
		return position;
	}
}
