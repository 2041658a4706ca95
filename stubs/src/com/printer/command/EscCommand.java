/*
 * Replacement for the printer vendor's SDK class com.printer.command.EscCommand (not served by
 * any registry), written from the app's callers (print/MainActivity_bluetooth) and the public
 * ESC/POS command set. It builds the real command bytes; text is encoded in GB18030 as Chinese
 * thermal printers expect. Only the members the app calls.
 */
package com.printer.command;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.Charset;
import java.util.Vector;

public class EscCommand {

	public enum ENABLE {
		OFF, ON
	}

	public enum FONT {
		FONTA, FONTB
	}

	public enum JUSTIFICATION {
		LEFT(0), CENTER(1), RIGHT(2);
		final byte value;
		JUSTIFICATION(int value) {
			this.value = (byte) value;
		}
	}

	static final Charset GB18030 = Charset.forName("GB18030");

	private final Vector<Byte> command = new Vector<Byte>();

	private void add(byte... bytes) {
		for (byte b : bytes) {
			command.add(b);
		}
	}

	/** ESC @ : reset the printer to its power-on settings. */
	public void addInitializePrinter() {
		add((byte) 0x1B, (byte) 0x40);
	}

	/** ESC d n : print the buffer and feed n lines. */
	public void addPrintAndFeedLines(byte n) {
		add((byte) 0x1B, (byte) 0x64, n);
	}

	/** LF : print the buffer and feed one line. */
	public void addPrintAndLineFeed() {
		add((byte) 0x0A);
	}

	/** ESC a n : 0 left, 1 centre, 2 right. */
	public void addSelectJustification(JUSTIFICATION justification) {
		add((byte) 0x1B, (byte) 0x61, justification.value);
	}

	/** ESC ! n : bit 0 font B, bit 3 emphasized, bit 4 double height, bit 5 double width, bit 7 underline. */
	public void addSelectPrintModes(FONT font, ENABLE emphasized, ENABLE doubleheight, ENABLE doublewidth,
			ENABLE underline) {
		int mode = 0;
		if (font == FONT.FONTB) mode |= 0x01;
		if (emphasized == ENABLE.ON) mode |= 0x08;
		if (doubleheight == ENABLE.ON) mode |= 0x10;
		if (doublewidth == ENABLE.ON) mode |= 0x20;
		if (underline == ENABLE.ON) mode |= 0x80;
		add((byte) 0x1B, (byte) 0x21, (byte) mode);
	}

	/** Text into the print buffer, GB18030-encoded. */
	public void addText(String text) {
		add(text.getBytes(GB18030));
	}

	/**
	 * GS k 73 n {B data : CODE128 in code set B. A '{' in the data is sent as "{{", the code set's
	 * escape for a literal brace.
	 */
	public void addCODE128(String content) {
		byte[] data = ("{B" + content.replace("{", "{{")).getBytes(GB18030);
		if (data.length > 255) {
			throw new IllegalArgumentException("CODE128 content too long: " + content);
		}
		add((byte) 0x1D, (byte) 0x6B, (byte) 73, (byte) data.length);
		add(data);
	}

	/**
	 * GS v 0 0 xL xH yL yH d... : the bitmap scaled to width x height dots and printed as a raster
	 * image, one bit per dot (dark pixels print, transparent ones don't).
	 */
	public void addRastBitImage(Bitmap bitmap, int width, int height) {
		Bitmap image = (bitmap.getWidth() == width && bitmap.getHeight() == height) ? bitmap
				: Bitmap.createScaledBitmap(bitmap, width, height, true);
		int rowBytes = (width + 7) / 8;
		int[] pixels = new int[width * height];
		image.getPixels(pixels, 0, width, 0, 0, width, height);
		add((byte) 0x1D, (byte) 0x76, (byte) 0x30, (byte) 0x00,
				(byte) (rowBytes & 0xFF), (byte) (rowBytes >> 8), (byte) (height & 0xFF), (byte) (height >> 8));
		for (int y = 0; y < height; y++) {
			for (int xb = 0; xb < rowBytes; xb++) {
				int b = 0;
				for (int bit = 0; bit < 8; bit++) {
					int x = xb * 8 + bit;
					if (x < width && isDark(pixels[y * width + x])) {
						b |= 0x80 >> bit;
					}
				}
				add((byte) b);
			}
		}
	}

	private static boolean isDark(int pixel) {
		if (Color.alpha(pixel) < 128) return false;
		int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
		return luminance < 128;
	}

	public Vector<Byte> getCommand() {
		return command;
	}
}
