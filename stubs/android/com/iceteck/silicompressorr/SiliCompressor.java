/*
 * Stand-in for com.iceteck.silicompressorr.SiliCompressor, which no registry here serves. A video
 * codec is not rebuilt: compressVideo copies the video behind the uri into the destination folder
 * and returns the new file's path, as the library does with its compressed copy.
 */
package com.iceteck.silicompressorr;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;

public class SiliCompressor {
    private final Context context;

    private SiliCompressor(Context context) {
        this.context = context;
    }

    public static SiliCompressor with(Context context) {
        return new SiliCompressor(context.getApplicationContext());
    }

    public String compressVideo(Uri videoUri, String destinationDir) throws URISyntaxException {
        File output = new File(destinationDir, "VIDEO_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = context.getContentResolver().openInputStream(videoUri);
             OutputStream out = new FileOutputStream(output)) {
            if (in == null) {
                throw new URISyntaxException(videoUri.toString(), "no content");
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new URISyntaxException(videoUri.toString(), e.toString());
        }
        return output.getPath();
    }
}
