// Stand-in for uCrop's crop screen (no uCrop release that fits is served): it shows nothing, keeps the
// whole image as the crop, writes it as JPEG (quality 90, uCrop's default) to the OutputUri and returns
// RESULT_OK with uCrop's result extras; if the input cannot be read or the output written, it returns
// uCrop's error code 96 with the exception under "com.yalantis.ucrop.Error".
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    public static final int RESULT_ERROR = 96;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri inputUri = intent.getParcelableExtra("com.yalantis.ucrop.InputUri");
        Uri outputUri = intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        try {
            if (inputUri == null || outputUri == null) {
                throw new IOException("Both input and output Uri must be specified");
            }
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(inputUri)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                throw new IOException("Cannot decode " + inputUri);
            }
            try (OutputStream out = getContentResolver().openOutputStream(outputUri)) {
                if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    throw new IOException("Cannot write " + outputUri);
                }
            }
            setResult(RESULT_OK, new Intent()
                    .putExtra("com.yalantis.ucrop.OutputUri", outputUri)
                    .putExtra("com.yalantis.ucrop.CropAspectRatio", bitmap.getWidth() / (float) bitmap.getHeight())
                    .putExtra("com.yalantis.ucrop.ImageWidth", bitmap.getWidth())
                    .putExtra("com.yalantis.ucrop.ImageHeight", bitmap.getHeight())
                    .putExtra("com.yalantis.ucrop.OffsetX", 0)
                    .putExtra("com.yalantis.ucrop.OffsetY", 0));
        } catch (IOException | RuntimeException e) {
            setResult(RESULT_ERROR, new Intent().putExtra("com.yalantis.ucrop.Error", e));
        }
        finish();
    }
}
