/*
 * Reads free and total space of the internal data directory and of external storage through
 * StatFs, and formats byte counts for display. The external queries return INVALID_SIZE on any
 * exception, while the internal ones let exceptions reach the caller.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.text.DecimalFormat;

import strings.StringDecoder;

public class StorageUtils {

	/**
	 * Returned by the external-storage queries on failure; real sizes are never negative, so
	 * callers can test for -1.
	 */
	static final int INVALID_SIZE = -1;
	
	public static boolean externalMemoryAvailable() {
		return Environment.getExternalStorageState().equals(
				StringDecoder.decodeBase64Field(""));
	}

	@SuppressWarnings("deprecation")
	public static long getAvailableInternalMemorySize() {
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		// Both factors are long, so the product of block count and block size cannot overflow int
		// on large volumes.
		return availableBlocks * blockSize;
	}

	@SuppressWarnings("deprecation")
	public static long getTotalInternalMemorySize() {
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		return totalBlocks * blockSize;
	}

	@SuppressWarnings("deprecation")
	public static long getAvailableExternalMemorySize() {
		long blockSize;
		long availableBlocks;
		try {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(path.getPath());
			blockSize = stat.getBlockSize();
			availableBlocks = stat.getAvailableBlocks();
		} catch (Exception e) {
			return INVALID_SIZE;
		}

		return availableBlocks * blockSize;
	}

	@SuppressWarnings("deprecation")
	public static long getTotalExternalMemorySize() {
		long blockSize;
		long totalBlocks;
		try {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(path.getPath());
			blockSize = stat.getBlockSize();
			totalBlocks = stat.getBlockCount();
		} catch (Exception e) {
			return INVALID_SIZE;
		}
		return totalBlocks * blockSize;
	}

	public static String formatSize(long size) {
		return formatSize(size, 1);
	}

	/**
	 * Thresholds use strict ">", so exactly 1024 returns "1024" unformatted, and 1536 gives
	 * kiloByte 1.5, which is then formatted. 1024 * 1024 * 1024 equals 1073741824 and still fits
	 * in an int. No unit is appended, and any exception returns "".
	 */
	public static String formatSize(long size, int precision) {
		try {
			double kiloByte = size / 1024.0;
			if (size > 1024 * 1024 * 1024) {
				double gigaByte = kiloByte / 1024 / 1024;
				return format(gigaByte, precision) + "";
			}

			if (size > 1024 * 1024) {
				double megaByte = kiloByte / 1024.0;
				return format(megaByte, precision) + "";
			}

			if (size > 1024) {
				return format(kiloByte, precision) + "";
			}

			return size + "";
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * A precision of 1 selects the first decoded pattern; every other precision, 2 or 0 alike,
	 * selects the second.
	 */
	public static String format(double value, int precision) {
		DecimalFormat df = new DecimalFormat(
				precision == 1 ? StringDecoder.decodeBase64Field("") : StringDecoder
						.decodeBase64Field(""));
		return df.format(value);
	}

}
