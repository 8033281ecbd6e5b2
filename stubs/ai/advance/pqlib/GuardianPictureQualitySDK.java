/*
 * Stand-in for the Advance.ai picture-quality SDK (ai.advance.pqlib), which is not served: it
 * judges the bitmap itself — it must be there and large enough for the text on an ID card.
 */
package ai.advance.pqlib;

import android.graphics.Bitmap;

import ai.advance.pqlib.entity.ResultEntity;
import ai.advance.pqlib.impl.QualityDetectionCallback;

public class GuardianPictureQualitySDK {
    /** The shorter side a readable ID photo needs, in pixels. */
    static final int MIN_SIDE = 200;

    public static void qualityDetectionBitmap(Bitmap bitmap, QualityDetectionCallback callback) {
        ResultEntity result = new ResultEntity();
        result.success = bitmap != null && !bitmap.isRecycled()
                && Math.min(bitmap.getWidth(), bitmap.getHeight()) >= MIN_SIDE;
        result.message = result.success ? "OK" : "PICTURE_TOO_SMALL";
        callback.onGetCheckResult(result);
        callback.onComplete(result.success);
    }
}
