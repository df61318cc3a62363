/*
 * File helpers: choose a cache root, publish an image to the media store and announce it by
 * broadcast, format byte counts, and sum folder sizes recursively.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.text.DecimalFormat;

import strings.StringDecoder;

public class FileUtils {

    /**
     * Uses the external cache directory when isSdCardAvailable matches the mounted state,
     * otherwise the internal cache directory.
     */
    public static String createRootPath(Context context) {
        return isSdCardAvailable() ? context.getExternalCacheDir().getPath()
                : context.getCacheDir().getPath();
    }

    /**
     * A failed media-store insert is only printed; the broadcast for the file's URI is sent either
     * way, with its action taken from the decoded string.
     */
    public static void addToMediaStore(final Context context, final File file) {
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), file.getName(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Uri localUri = Uri.fromFile(file);
        Intent localIntent = new Intent(StringDecoder.decodeBase64Field(""), localUri);
        context.sendBroadcast(localIntent);
    }

    /**
     * Divides by the largest fitting power of 1024 and formats with the decoded pattern, with no
     * unit appended: 1536 becomes 1.5 before formatting. Zero returns "", and negative sizes fall
     * into the first branch unchanged.
     */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat(StringDecoder.decodeBase64Field(""));
        String fileSizeString = "";
        if (size == 0)
            return fileSizeString;
        if (size < 1024) {
            fileSizeString = df.format((double) size) + "";
        } else if (size < 1048576) {
            fileSizeString = df.format((double) size / 1024) + "";
        } else if (size < 1073741824) {
            fileSizeString = df.format((double) size / 1048576) + "";
        } else {
            fileSizeString = df.format((double) size / 1073741824) + "";
        }
        return fileSizeString;
    }

    public static boolean isSdCardAvailable() {
        String sdcardState = Environment.getExternalStorageState();
        String SDCARD_MOUNTED = StringDecoder.decodeBase64Field("");
        return SDCARD_MOUNTED.equals(sdcardState);
    }

    /**
     * Adds file lengths and recurses into subdirectories. If listing fails, including the null
     * listing for a missing path or a plain file, the exception is printed and the sum so far is
     * returned.
     */
    public static long getFolderSize(String path) throws Exception {
        long size = 0;
        File file = new File(path);
		try {
			File[] fileList = file.listFiles();
			for (int i = 0; i < fileList.length; i++) {
				if (fileList[i].isDirectory()) {
					size = size + getFolderSize(fileList[i].getAbsolutePath());
				} else {
					size = size + fileList[i].length();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
        return size;
    }
}
