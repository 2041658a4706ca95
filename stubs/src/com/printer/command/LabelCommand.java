/*
 * Replacement for the printer vendor's SDK class com.printer.command.LabelCommand (not served by
 * any registry), written from the app's callers (print/MainActivity_bluetooth) and the public
 * TSC/TSPL command language. Each add* appends one command line ending in CR LF; text is encoded
 * in GB18030 as Chinese label printers expect. Only the members the app calls.
 */
package com.printer.command;

import java.util.Vector;

public class LabelCommand {

	public enum DIRECTION {
		FORWARD(0);
		final int value;
		DIRECTION(int value) {
			this.value = value;
		}
	}

	public enum MIRROR {
		NORMAL(0);
		final int value;
		MIRROR(int value) {
			this.value = value;
		}
	}

	public enum RESPONSE_MODE {
		ON
	}

	/** TSC font names; TSS24.BF2 is the printer's 24x24 simplified Chinese font. */
	public enum FONTTYPE {
		SIMPLIFIED_CHINESE("TSS24.BF2");
		final String value;
		FONTTYPE(String value) {
			this.value = value;
		}
	}

	public enum ROTATION {
		ROTATION_0(0);
		final int value;
		ROTATION(int value) {
			this.value = value;
		}
	}

	public enum FONTMUL {
		MUL_1(1);
		final int value;
		FONTMUL(int value) {
			this.value = value;
		}
	}

	/** QR error correction level. */
	public enum EEC {
		LEVEL_L("L");
		final String value;
		EEC(String value) {
			this.value = value;
		}
	}

	private final Vector<Byte> command = new Vector<Byte>();

	private void addLine(String line) {
		for (byte b : (line + "\r\n").getBytes(EscCommand.GB18030)) {
			command.add(b);
		}
	}

	/** A string parameter in double quotes; a quote inside it is written as \["]. */
	private static String quote(String text) {
		return "\"" + text.replace("\"", "\\[\"]") + "\"";
	}

	/** SIZE: label width and height in mm. */
	public void addSize(int width, int height) {
		addLine("SIZE " + width + " mm," + height + " mm");
	}

	/** GAP: gap between labels in mm. */
	public void addGap(int gap) {
		addLine("GAP " + gap + " mm,0 mm");
	}

	public void addDirection(DIRECTION direction, MIRROR mirror) {
		addLine("DIRECTION " + direction.value + "," + mirror.value);
	}

	/** SET RESPONSE: the printer reports back after each label. */
	public void addQueryPrinterStatus(RESPONSE_MODE mode) {
		addLine("SET RESPONSE " + mode.name());
	}

	/** REFERENCE: origin of the label's coordinates, in dots. */
	public void addReference(int x, int y) {
		addLine("REFERENCE " + x + "," + y);
	}

	public void addTear(EscCommand.ENABLE enable) {
		addLine("SET TEAR " + enable.name());
	}

	/** CLS: clear the image buffer. */
	public void addCls() {
		addLine("CLS");
	}

	public void addText(int x, int y, FONTTYPE font, ROTATION rotation, FONTMUL xscal, FONTMUL yscal, String text) {
		addLine("TEXT " + x + "," + y + "," + quote(font.value) + "," + rotation.value + "," + xscal.value + ","
				+ yscal.value + "," + quote(text));
	}

	/** QRCODE x,y,ECC,cell width,A (automatic encoding),rotation,"content". */
	public void addQRCode(int x, int y, EEC level, int cellwidth, ROTATION rotation, String data) {
		addLine("QRCODE " + x + "," + y + "," + level.value + "," + cellwidth + ",A," + rotation.value + ","
				+ quote(data));
	}

	/** PRINT m,n: m sets of labels, n copies of each. */
	public void addPrint(int m, int n) {
		addLine("PRINT " + m + "," + n);
	}

	/** SOUND level,interval: the buzzer. */
	public void addSound(int level, int interval) {
		addLine("SOUND " + level + "," + interval);
	}

	public Vector<Byte> getCommand() {
		return command;
	}
}
