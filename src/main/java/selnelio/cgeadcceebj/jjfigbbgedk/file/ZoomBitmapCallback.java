/*
 * Response callback that decodes the body into a Bitmap, downsampled to about the target
 * ImageView's size when that size is known. The view size is read once in the constructor; if
 * either side is zero, as before layout, the stream is decoded at full size.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.file;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;

public abstract class ZoomBitmapCallback extends ResponseCallback<Bitmap> {

    private int viewWidth;

    private int viewHeight;

    public ZoomBitmapCallback(ImageView imgCover) {
        int tempViewWidth = imgCover.getWidth();
        int tempViewHeight = imgCover.getHeight();

        this.viewWidth = tempViewWidth;
        this.viewHeight = tempViewHeight;
    }

    @Override
    public Bitmap onParseResponse(HttpResponse response) {
        if (viewWidth == 0 || viewHeight == 0) {
            return BitmapFactory.decodeStream(response.content);

        } else {
            return getZoomBitmap(response.content);
        }
    }

    private Bitmap getZoomBitmap(InputStream is) {
        // The stream is read fully into bytes because it is decoded twice, once for bounds and
        // once for pixels, and a stream cannot be rewound; a read failure returns null.
        byte[] bytes = null;
        try {
            bytes = input2byte(is);

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }

        BitmapFactory.Options bOps = new BitmapFactory.Options();
        // Bounds-only pass: fills outWidth and outHeight without allocating pixels.
        bOps.inJustDecodeBounds = true;

        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bOps);
        int bmpWidth = bOps.outWidth;
        int bmpHeight = bOps.outHeight;

        int inSampleSize = 1;
        int scaleWidth = (int) Math.floor((float) bmpWidth / viewWidth);
        int scaleHeight = (int) Math.floor((float) bmpHeight / viewHeight);

        // The larger whole-number ratio wins so both sides fit: a 1000x600 image for a 300x200
        // view gives 3 and 3, so sample size 3; a 500x100 image gives 1 and 0, so it stays 1.
        if (scaleWidth > 1 || scaleHeight > 1) {
            inSampleSize = scaleWidth > scaleHeight ? scaleWidth : scaleHeight;
        }

        bOps.inSampleSize = inSampleSize;
        bOps.inJustDecodeBounds = false;

        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bOps);
    }
}
