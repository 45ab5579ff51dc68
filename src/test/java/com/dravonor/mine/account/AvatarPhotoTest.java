/*
 * Plays the camera for a custom avatar and checks the result. The test grants the permission,
 * picks the photo row, reads the EXTRA_OUTPUT Uri from the capture intent, serves a generated PNG
 * at that Uri and returns RESULT_OK. The app then shows the crop page, and confirming uploads the
 * crop to the backend. The uploaded file is fetched over HTTP and must be square, and the share
 * service must keep its URL. The second test checks that the album row opens the picture selector
 * when only the photos permission is granted. Native graphics mode makes Bitmap encoding and
 * decoding work on real pixels.
 */
package com.dravonor.mine.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import com.dravonor.backend.BackendServer;
import com.dravonor.common.service.AppServices;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.TestApp;
import com.dravonor.mine.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** A custom avatar: take a photo (the camera's result given by the test), crop it square, upload it to the signed URL. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AvatarPhotoTest extends com.dravonor.common.AppTestBase {
    /** A photo as the camera app leaves it at the requested Uri. */
    private static byte[] photo() {
        // The 400×300 image is not square, so a square upload proves that the crop happened.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 80, 40));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void takeAPhotoCropItAndUploadIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity a = MineTestSupport.openFromMine("13877000003", R.id.user_container, R.id.userInfoFrag);
        TestApp.click(a, R.id.avatarContainer);
        MineTestSupport.tapRow(a, 2);
        // The row at index 2 must start an ACTION_IMAGE_CAPTURE intent for a result; the app names
        // the Uri where the photo is expected.
        Intent capture = shadowOf(a).peekNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        byte[] photo = photo();
        // The supplier builds a new stream on each call, so the app can read the Uri more than
        // once.
        shadowOf(a.getContentResolver()).registerInputStreamSupplier(output, () -> new ByteArrayInputStream(photo));
        // The result intent is empty because the picture is read from the output Uri.
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, new Intent());
        TestApp.until("crop page", () -> TestApp.destination(a) == R.id.cropFragment);
        TestApp.until("picture shown", () -> a.findViewById(R.id.cropView) != null && ((android.widget.ImageView) a.findViewById(R.id.cropView)).getDrawable() != null);
        // The latest toast is the failure message, so a failing run shows what the app reported.
        org.junit.Assert.assertEquals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), R.id.cropFragment, TestApp.destination(a));
        MineTestSupport.pageClick(a, R.id.tv_ok);
        String prefix = BackendServer.current().baseUrl() + "/files/avatar/";
        // The upload is asynchronous; the backend record is polled until the avatar points into
        // its avatar files.
        TestApp.until("avatar uploaded", () -> BackendServer.current().accounts.user("13877000003").avatar.startsWith(prefix));
        String url = BackendServer.current().accounts.user("13877000003").avatar;
        HttpURLConnection get = (HttpURLConnection) new URL(url).openConnection();
        // A real HTTP GET to the backend must return the stored image.
        assertEquals(200, get.getResponseCode());
        Bitmap uploaded = BitmapFactory.decodeStream(get.getInputStream());
        assertEquals("cropped square", uploaded.getWidth(), uploaded.getHeight());
        // Besides the backend, the user info in the share service must also hold the new URL.
        TestApp.until("avatar kept", () -> url.equals(AppServices.getShareService().getUserInfo().getAvatar()));
    }

    /** On the app's Android version the album asks for the photos permission, the one a user can grant there. */
    @Test
    public void theAlbumOpensWithThePhotosPermission() throws Exception {
        // Only READ_MEDIA_IMAGES is granted; the row at index 1 must still reach the picture
        // selector.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity a = MineTestSupport.openFromMine("13877000004", R.id.user_container, R.id.userInfoFrag);
        TestApp.click(a, R.id.avatarContainer);
        MineTestSupport.tapRow(a, 1);
        TestApp.until("picture selector", () -> TestApp.destination(a) == R.id.picSelectFrag);
    }
}
