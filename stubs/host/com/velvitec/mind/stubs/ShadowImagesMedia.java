/*
 * Stand-in for the device's MediaStore.Images.Media.getBitmap, which decodes the image behind a Uri.
 * Robolectric's own shadow of it ignores the content and returns a blank bitmap; this one reads the
 * stream that the camera app (here Host.answerCapture) left behind the Uri and decodes it.
 * Registered for the start and the tests in src/test/resources/robolectric.properties.
 */
package com.velvitec.mind.stubs;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

@Implements(MediaStore.Images.Media.class)
public class ShadowImagesMedia {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        try (InputStream in = resolver.openInputStream(uri)) {
            byte[] bytes = in.readAllBytes();
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
    }
}
