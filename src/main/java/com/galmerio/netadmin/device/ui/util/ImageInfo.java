package com.galmerio.netadmin.device.ui.util;

import java.io.RandomAccessFile;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/**
 * Width and height of an image file, read from its header with the JDK's image readers.
 */
public class ImageInfo {
	/** The formats in the order of check's arguments; those the JDK cannot read stay unknown. */
	private static final String[] FORMATS = {"jpeg", "gif", "png", "bmp", "pcx", "iff", "ras", "pnm", "psd"};

	private RandomAccessFile input;
	private int width = -1;
	private int height = -1;

	public void setInput(RandomAccessFile input) {
		this.input = input;
	}

	/**
	 * True when the input is an image in one of the formats allowed by the arguments (JPEG, GIF,
	 * PNG, BMP, PCX, IFF, RAS, PBM/PGM/PPM, PSD), whose width and height are then known.
	 */
	public boolean check(boolean... allowed) {
		try {
			input.seek(0);
			ImageInputStream iis = ImageIO.createImageInputStream(input);
			Iterator<ImageReader> readers = ImageIO.getImageReaders(iis);
			if (!readers.hasNext()) {
				return false;
			}
			ImageReader reader = readers.next();
			String format = reader.getFormatName().toLowerCase();
			boolean ok = false;
			for (int i = 0; i < FORMATS.length && i < allowed.length; i++) {
				ok |= allowed[i] && (format.equals(FORMATS[i]) || (i == 0 && format.equals("jpg")));
			}
			if (ok) {
				reader.setInput(iis);
				width = reader.getWidth(0);
				height = reader.getHeight(0);
			}
			reader.dispose();
			return ok;
		} catch (Exception e) {
			return false;
		}
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
