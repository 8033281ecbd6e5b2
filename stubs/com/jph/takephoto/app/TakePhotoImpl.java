// Stand-in for TakePhoto's TakePhotoImpl (com.jph.takephoto): starts the camera (ACTION_IMAGE_CAPTURE
// writing to the given file through the app's FileProvider) or the gallery (ACTION_PICK) from the
// host activity; in onActivityResult it turns the picture upright (if asked), compresses it as JPEG
// under the Luban size limit into the cache folder, and hands the path to the listener.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class TakePhotoImpl implements TakePhoto {

    private static final int RC_CAPTURE = 1003, RC_PICK = 1005;

    private final Activity activity;
    private final TakeResultListener listener;
    private TakePhotoOptions options;
    private CompressConfig compressConfig;
    private Uri outPutUri;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        Uri target = "file".equals(outPutUri.getScheme())
                ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(outPutUri.getPath()))
                : outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, target);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, RC_CAPTURE);
    }

    @Override
    public void onPickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, RC_PICK);
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.options = options;
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // showCompressDialog is ignored; this stub never shows the progress dialog the library
        // shows while compressing.
        this.compressConfig = config;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable("outPutUri");
            compressConfig = (CompressConfig) savedInstanceState.getSerializable("compressConfig");
            options = (TakePhotoOptions) savedInstanceState.getSerializable("takePhotoOptions");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("outPutUri", outPutUri);
        outState.putSerializable("compressConfig", compressConfig);
        outState.putSerializable("takePhotoOptions", options);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_CAPTURE && requestCode != RC_PICK) return;
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        boolean capture = requestCode == RC_CAPTURE;
        Uri source = capture ? outPutUri : data == null ? null : data.getData();
        // Only setCompressPath is ever called on the image, so with no compress config the
        // listener gets an image with no path set, where the library also fills in the original
        // path.
        TImage image = new TImage();
        try {
            Bitmap bitmap;
            try (InputStream in = activity.getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) throw new IllegalStateException("not a picture: " + source);
            if (capture && options != null && options.isCorrectImage()) bitmap = upright(bitmap, source.getPath());
            if (compressConfig != null) {
                File out = new File(activity.getCacheDir(), "takephoto_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream fos = new FileOutputStream(out)) {
                    // Only the Luban maxSize limit is used; the library's other Luban settings,
                    // such as its width and height limits, are ignored here.
                    fos.write(compress(bitmap, compressConfig.getLubanOptions().getMaxSize()));
                }
                image.setCompressPath(out.getPath());
                if (capture && !compressConfig.isEnableReserveRaw()) new File(source.getPath()).delete();
            }
            listener.takeSuccess(TResult.of(image));
        } catch (Exception e) {
            listener.takeFail(TResult.of(image), e.getMessage());
        }
    }

    private static Bitmap upright(Bitmap bitmap, String path) throws java.io.IOException {
        int o = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        int degrees = o == ExifInterface.ORIENTATION_ROTATE_90 ? 90 : o == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : o == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (degrees == 0) return bitmap;
        Matrix m = new Matrix();
        m.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    /** Lowers the JPEG quality, then halves the size, until the bytes fit in maxSize. */
    private static byte[] compress(Bitmap bitmap, int maxSize) {
        while (true) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            for (int quality = 90; ; quality -= 10) {
                bos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
                if (bos.size() <= maxSize || quality <= 10) break;
            }
            if (bos.size() <= maxSize || bitmap.getWidth() < 2 || bitmap.getHeight() < 2) return bos.toByteArray();
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
        }
    }
}
