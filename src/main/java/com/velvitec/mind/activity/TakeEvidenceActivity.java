/*
 * Runs a screen that captures photo and video evidence for one batch category, saves each file
 * into a Downloads subfolder and records it in the local database. onCreate reads the batch and
 * category extras and builds two-column grids of photo and video slots. The grid adapters call
 * back through two lambdas, and onCreate also starts a location fix that is saved to preferences
 * as LAT and LONG. Tapping a slot stores that slot's position and ImageView in fields, then opens
 * the camera with request code 10000 for a photo or 20000 for a video; onActivityResult reads
 * those fields, so they must be set before the camera returns. Photos are written as JPEG files,
 * and videos are compressed on a background task and then moved, with persistData inserting one
 * PhotoVideos row per saved file along with the stored coordinates.
 */
package com.velvitec.mind.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.velvitec.mind.R;
import com.velvitec.mind.adapters.TakeEvidenceAdapterWithPhotos;
import com.velvitec.mind.adapters.TakeEvidenceAdapterWithVideos;
import com.velvitec.mind.databinding.ActivityTakeEvidenceBinding;
import com.velvitec.mind.datasources.DataSource;
import com.velvitec.mind.models.ImportBatchEvidence;
import com.velvitec.mind.models.Login;
import com.velvitec.mind.models.PhotoVideos;
import com.velvitec.mind.takeEvidenceWithPhotos;
import com.velvitec.mind.takeEvidenceWithVideos;
import com.velvitec.mind.utility.PrefUtils;
import com.bumptech.glide.Glide;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.iceteck.silicompressorr.SiliCompressor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TakeEvidenceActivity extends AppCompatActivity {

    ActivityTakeEvidenceBinding activityTakeEvidenceBinding;
    Bundle bundle;
    /**
     * Comes from the "batchEvidenceCategoriesData" extra and stays null when the intent has no
     * extras, yet onCreate calls getMaxImages on it without a check, so the extra is required.
     */
    ImportBatchEvidence.BatchEvidenceCategory batchEvidenceCategoryData;
    TakeEvidenceAdapterWithPhotos takeEvidenceAdapterWithPhotosAdapter;
    TakeEvidenceAdapterWithVideos takeEvidenceAdapterWithVideosAdapter;
    private takeEvidenceWithPhotos takeEvidenceWithPhotos;
    private takeEvidenceWithVideos takeEvidenceWithVideos;
    private final int PERMISSION_ID = 4444;
    /**
     * Loaded once in onCreate; the first entry supplies both the user name shown in the header and
     * the assessor id in each saved record.
     */
    List<Login> getLoginDetails;
    String currentLocation = "", address = "";
    private LocationManager locationManager;
    private FusedLocationProviderClient mFusedLocationClient;

    ImageView imageViewPhoto;
    String deviceId = "";
    String batchName = "";
    String categoryName = "";
    String batchId = "";
    /**
     * Set by the slot callbacks before the camera opens and read when the result arrives. Photo
     * and video each keep their own position and view, so a tap on one kind does not overwrite the
     * other kind's pending slot.
     */
    int current_position = 0;
    int current_position_video = 0;
    ImageView current_image_view_photo;
    ImageView current_image_view_video;
    Bitmap image_bitmap = null;
    /**
     * A MediaStore row inserted just before a photo capture; the camera writes the full-size image
     * there and onActivityResult reads it back from this URI.
     */
    Uri image_uri;

    /**
     * Set by persistImage to the JPEG it is about to write.
     */
    File image_file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_take_evidence);
        activityTakeEvidenceBinding = ActivityTakeEvidenceBinding.inflate(getLayoutInflater());
        setContentView(activityTakeEvidenceBinding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.activity_take_evidence), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // Each string extra falls back to "" when it is absent, so the header and the file names
        // still build without it.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            deviceId = bundle.getString("deviceId", "");
            batchName = bundle.getString("batchName", "");
            batchId = bundle.getString("batchId", "");
            categoryName = bundle.getString("categoryName", "");
            batchEvidenceCategoryData = (ImportBatchEvidence.BatchEvidenceCategory) getIntent().getSerializableExtra("batchEvidenceCategoriesData");
        }
        // For example, batchName "North" and batchId "12" give " Batch Name : North (12)".
        activityTakeEvidenceBinding.batchName.setText(" Batch Name : " + batchName + " (" + batchId + ")");
        // The database is opened only for this one read and then closed; persistData opens its own
        // DataSource later.
        final DataSource ds = new DataSource(getApplicationContext());
        ds.open();
        getLoginDetails = ds.getLoginDetails();

        if (getLoginDetails.size() > 0)
            activityTakeEvidenceBinding.userName.setText(getLoginDetails.get(0).getUserName().toUpperCase());
        ds.close();

        // The slot is stored before the permission check. Without camera permission,
        // checkPermissionForCamera either prompts or shows the settings dialog and nothing is
        // launched, so the user has to tap again after granting.
        takeEvidenceWithVideos = (current_position_video, batchEvidenceCategoryData, current_image_view_video) -> {
            TakeEvidenceActivity.this.current_position_video = current_position_video;
            TakeEvidenceActivity.this.current_image_view_video = current_image_view_video;
            if (checkPermissionForCamera()) {
                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                startActivityForResult(intent, 20000);
            }
        };


        // An empty MediaStore image row is inserted and passed as EXTRA_OUTPUT so the camera saves
        // the full-size picture there instead of returning only a thumbnail. The row is created
        // only after the permission check passes.
        takeEvidenceWithPhotos = (current_position, batchEvidenceCategoryData, current_image_view_photo) -> {
            TakeEvidenceActivity.this.current_position = current_position;
            TakeEvidenceActivity.this.current_image_view_photo = current_image_view_photo;
            if (checkPermissionForCamera()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, "New Picture");
                values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
                image_uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                Intent camera_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                camera_intent.putExtra(MediaStore.EXTRA_OUTPUT, image_uri);
                startActivityForResult(camera_intent, 10000);
            }
        };
        // The limit is compared as a string, so only "0" (case does not matter) hides the photo
        // grid; "00" would still show it. Both branches hide the no-record text.
        if (batchEvidenceCategoryData.getMaxImages().equalsIgnoreCase("0")) {
            activityTakeEvidenceBinding.textViewNoRecordForTakeEvidencePhoto.setVisibility(View.GONE);
            activityTakeEvidenceBinding.recylerViewTakeEvidenceWithPhoto.setVisibility(View.GONE);
        } else {
            activityTakeEvidenceBinding.textViewNoRecordForTakeEvidencePhoto.setVisibility(View.GONE);
            activityTakeEvidenceBinding.recylerViewTakeEvidenceWithPhoto.setVisibility(View.VISIBLE);
            activityTakeEvidenceBinding.recylerViewTakeEvidenceWithPhoto.setHasFixedSize(true);
            // Two columns per row.
            GridLayoutManager layoutManager = new GridLayoutManager(TakeEvidenceActivity.this, 2);
            activityTakeEvidenceBinding.recylerViewTakeEvidenceWithPhoto.setLayoutManager(layoutManager);
            takeEvidenceAdapterWithPhotosAdapter = new TakeEvidenceAdapterWithPhotos(TakeEvidenceActivity.this, batchEvidenceCategoryData, deviceId, takeEvidenceWithPhotos, batchName, batchId, categoryName);
            activityTakeEvidenceBinding.recylerViewTakeEvidenceWithPhoto.setAdapter(takeEvidenceAdapterWithPhotosAdapter);
            takeEvidenceAdapterWithPhotosAdapter.notifyDataSetChanged();

        }
        // Same rule for videos: only a max of "0" hides the video grid.
        if (batchEvidenceCategoryData.getMaxVideos().equalsIgnoreCase("0")) {
            activityTakeEvidenceBinding.textViewNoRecordForTakeEvidenceVideo.setVisibility(View.GONE);
            activityTakeEvidenceBinding.recylerViewTakeEvidenceWithVideo.setVisibility(View.GONE);
        } else {
            activityTakeEvidenceBinding.textViewNoRecordForTakeEvidenceVideo.setVisibility(View.GONE);
            activityTakeEvidenceBinding.recylerViewTakeEvidenceWithVideo.setVisibility(View.VISIBLE);
            activityTakeEvidenceBinding.recylerViewTakeEvidenceWithVideo.setHasFixedSize(true);
            GridLayoutManager layoutManager = new GridLayoutManager(TakeEvidenceActivity.this, 2);
            activityTakeEvidenceBinding.recylerViewTakeEvidenceWithVideo.setLayoutManager(layoutManager);
            takeEvidenceAdapterWithVideosAdapter = new TakeEvidenceAdapterWithVideos(TakeEvidenceActivity.this, batchEvidenceCategoryData, deviceId, takeEvidenceWithVideos, batchName, batchId, categoryName);
            activityTakeEvidenceBinding.recylerViewTakeEvidenceWithVideo.setAdapter(takeEvidenceAdapterWithVideosAdapter);
            takeEvidenceAdapterWithVideosAdapter.notifyDataSetChanged();
        }

        if (checkPermissions()) {
            requestPermissions();
        }
        getLastLocation();
    }

    private void getLastLocation() {
        // check if permissions are given
        if (checkPermissions()) {
            // This must run before the getLastLocation call below, because it is what assigns
            // mFusedLocationClient, and only with the permissions, which its request needs.
            requestNewLocationData();
            // check if location is enabled
            if (isLocationEnabled()) {
                // getting last
                // location from
                // FusedLocationClient
                // object
                mFusedLocationClient.getLastLocation().addOnCompleteListener(
                        new OnCompleteListener<Location>() {
                            @Override
                            public void onComplete(Task<Location> task) {
                                try {
                                    // getResult throws if the task failed; the catch below only
                                    // logs it, and no coordinates are saved in that case.
                                    Location location = task.getResult();
                                    // A null result means the provider has no recent fix, so a
                                    // fresh single update is requested instead of saving anything.
                                    if (location == null) {
                                        requestNewLocationData();
                                    } else {
                                        // Coordinates are stored as decimal strings, for example
                                        // 28.6139 becomes "28.6139", and persistData reads them
                                        // back under the same keys.
                                        PrefUtils.saveToPrefs(TakeEvidenceActivity.this,"LAT",String.valueOf(location.getLatitude()));
                                        PrefUtils.saveToPrefs(TakeEvidenceActivity.this,"LONG",String.valueOf(location.getLongitude()));
                                    }

                                } catch (Exception ex) {
                                    Log.i("ERROR", ex.toString() + "");
                                }

                            }
                        }
                );
            } else {
                // if location is turned off,
                // open the location settings
                Toast.makeText(this, "Turn on location", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        } else {
            requestPermissions();
        }
    }

    // method to request a single fresh location update
    @SuppressLint("MissingPermission")
    private void requestNewLocationData() {

        // Initializing LocationRequest
        // object with appropriate methods
        LocationRequest mLocationRequest = new LocationRequest();
        // Priority high accuracy with interval 0, fastest interval 0 and one update asks for a
        // single fix as soon as one is available, after which the updates stop.
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(0);
        mLocationRequest.setFastestInterval(0);
        mLocationRequest.setNumUpdates(1);

        // setting LocationRequest on FusedLocationClient
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Looper.myLooper() is the looper of the calling thread, here the main thread, so the
        // callback runs on the UI thread.
        mFusedLocationClient.requestLocationUpdates(
                mLocationRequest, mLocationCallback,
                Looper.myLooper()
        );
    }

    // method to check for permissions
    private boolean checkPermissions() {
        // Returns true only when both coarse and fine location are granted; if either one is
        // missing it returns false.
        return ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
                &&
                ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED;
    }


    private final LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            locationResult.getLastLocation();
        }
    };

    // method to request for permissions
    private void requestPermissions() {
        ActivityCompat.requestPermissions(
                this,
                new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                }, PERMISSION_ID
        );
    }

    // method to check
    // if location is enabled
    private boolean isLocationEnabled() {
        // Location counts as enabled if either the GPS provider or the network provider is on.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }


    public boolean checkPermissionForCamera() {

        // The rationale flag is false both before any request has been made and after a permanent
        // denial. In either case the settings dialog is shown instead of the system prompt; when
        // the flag is true the permission is requested with code 100.
        boolean isShow = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
        int result = ContextCompat.checkSelfPermission(TakeEvidenceActivity.this, Manifest.permission.CAMERA);
        if (result != PackageManager.PERMISSION_GRANTED) {
            if(!isShow) {
                dailogBoxPermission();
            } else {
                ActivityCompat.requestPermissions(TakeEvidenceActivity.this, new String[]{Manifest.permission.CAMERA}, 100);
            }
            // Returns false on every path where the permission is missing, so the callers never
            // launch the camera in the same tap.
            return false;
        } else {
            return true;
        }
    }
    /**
     * Builds the dialog: "not" only dismisses it, and "setting" opens this app's details page
     * while leaving the dialog open.
     */
    public void dailogBoxPermission(){
        final Dialog permissionDialog = new Dialog(TakeEvidenceActivity.this);
        permissionDialog.setContentView(R.layout.dialogforpermission);
        TextView not = permissionDialog.findViewById(R.id.tv_not);
        TextView setting = permissionDialog.findViewById(R.id.tv_setting);
        not.setOnClickListener(v -> {
            permissionDialog.dismiss();
        });
        permissionDialog.show();
        setting.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // Builds a "package:" URI with this app's package name, which
            // ACTION_APPLICATION_DETAILS_SETTINGS uses to pick the app.
            Uri uri = Uri.fromParts("package",  getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture leaves the slot unchanged.
        if (requestCode == 10000 && resultCode == RESULT_OK) {
            try {
                // Reads the full-size image that the camera wrote to image_uri, not the thumbnail
                // in data, which is why the photo branch never touches data.
                image_bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), image_uri);
                current_image_view_photo.setImageBitmap(image_bitmap);
                String timeStamp = "";
                Calendar cal = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HH_mm_ss");
                timeStamp = sdf.format(cal.getTime());
                // The name is batchId, parent category id, category id, slot position and time
                // joined by underscores, for example "12_3_7_1_" followed by the timestamp, and
                // persistImage adds ".jpg".
                String fileName = batchId + "_" + batchEvidenceCategoryData.getCategoryParentId() + "_" + batchEvidenceCategoryData.getCategoryId() + "_" + current_position + "_" + timeStamp;
                persistImage(image_bitmap, fileName);
            } catch (IOException e) {
                // An IOException from reading the image is rethrown unchecked, which ends the
                // activity.
                throw new RuntimeException(e);
            }
        }
        if (requestCode == 20000 && resultCode == RESULT_OK) {
            // The video result arrives as a content URI in data, so this branch depends on data
            // being non-null.
            Uri selectedVideo = data.getData();
            // Glide decodes a frame of the video as a bitmap to use as the slot's preview.
            Glide.with(TakeEvidenceActivity.this).asBitmap().load(selectedVideo).into(current_image_view_video);
            File newPath = null;
            // Both branches point to the same Downloads subfolder; on R and above the public
            // directory is used, and below that the path is built from the external storage root.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                newPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/BriskMind");
            } else {
                newPath = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS + File.separator + "BriskMind");
            }
            if (!newPath.exists()) {
                newPath.mkdirs();
            }
            // Arguments: paths[0] is "false" and is not read by doInBackground, paths[1] is the
            // video URI as a string, and paths[2] is the folder the compressor writes into.
            new CompressVideo().execute("false", selectedVideo.toString(), newPath.getPath());
        }
    }

    /**
     * Compression runs in doInBackground off the UI thread. The move and the database insert run
     * in onPostExecute on the UI thread, after the compressor has returned its output path.
     */
    private class CompressVideo extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... paths) {
            String filePath = null;
            try {

                // On URISyntaxException this leaves filePath null, and onPostExecute then records
                // nothing.
                filePath = SiliCompressor.with(getApplicationContext()).compressVideo(Uri.parse(paths[1]), paths[2]);


            } catch (URISyntaxException e) {
                e.printStackTrace();
            }

            return filePath;

        }


        @Override
        protected void onPostExecute(String compressedFilePath) {
            super.onPostExecute(compressedFilePath);
            // A null path, from a URISyntaxException, ends here with no file moved and no record
            // saved.
            if (compressedFilePath == null) return;

            // The compressor wrote this file into the same folder, and the folder is created again
            // if it has been removed in the meantime.
            File imageFile = new File(compressedFilePath);

            File newPath = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                newPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/BriskMind");
            } else {
                newPath = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS + File.separator + "BriskMind");
            }
            if (!newPath.exists()) {
                newPath.mkdirs();
            }
            try {
                // moveFile catches its own exceptions, so this rethrow only runs if an IOException
                // escapes it.
                moveFile(imageFile, newPath);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }


        }
    }

    // Moves the compressed video into the output folder under a batch/category based name and records it
    private void moveFile(File inputFile, File outputPath) throws IOException {

        // Same name in the output folder; because the compressor already wrote there, on the pre-O
        // path this is the compressed file itself.
        File destinationFile = new File(outputPath, inputFile.getName());
        String timeStamp = "";
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HH_mm_ss");
        timeStamp = sdf.format(cal.getTime());
        // Built like the photo name but with the video slot position, for example "12_3_7_2_" plus
        // the timestamp, and ".mp4" is added below.
        String fileName = batchId + "_" + batchEvidenceCategoryData.getCategoryParentId() + "_" + batchEvidenceCategoryData.getCategoryId()
                + "_" + current_position_video + "_" + timeStamp;

        try {
            // On API 26 and above, Files.move renames the file to the new name and overwrites any
            // existing file with that name. persistData runs only if the move succeeded, because
            // an exception jumps straight to the catch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Path sourcePath = Paths.get(inputFile.toString());
                Path destinationPath = Paths.get(outputPath.toString());
                Files.move(sourcePath, destinationPath.resolve(fileName + ".mp4"), StandardCopyOption.REPLACE_EXISTING);
                persistData(destinationPath + "/" + fileName + ".mp4", "Video");
            } else {
                // Below API 26 the file is renamed in place with renameTo. The toast shows "true"
                // or "false", and a record is saved only when the rename returned true.
                File file = new File(outputPath, destinationFile.getName());
                File file1 = new File(outputPath, fileName + ".mp4");
                boolean bool = file.renameTo(file1);
                Toast.makeText(getApplicationContext(), bool + "", Toast.LENGTH_LONG).show();
                if (bool) persistData(file1.toString(), "Video");
                FileChannel outputChannel = null;
                FileChannel inputChannel = null;
                try {
                    outputChannel = new FileOutputStream(file).getChannel();
                    inputChannel = new FileInputStream(inputFile).getChannel();
                    inputChannel.transferTo(0, inputChannel.size(), outputChannel);
                    inputChannel.close();
                    inputFile.delete();
                } finally {
                    if (inputChannel != null) inputChannel.close();
                    if (outputChannel != null) outputChannel.close();
                }
            }

        } catch (Exception ex) {
            // Any failure, including one in the pre-O channel copy, is only logged; if it happens
            // before persistData, no record is saved for that video.
            Log.i("EROR", ex.toString());
        }
    }

    /**
     * Sets a MediaStore item's display name. The three-argument update call exists only from API
     * 30, so on older versions this method does nothing.
     */
    public void rename(Uri uri, String displayName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Files.FileColumns.DISPLAY_NAME, displayName);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getContentResolver().update(uri, values, null);
        }
    }

    /**
     * Uses the same folder rule as videos. Because any write error is caught before persistData, a
     * record is saved only when the JPEG was fully written and closed.
     */
    public void persistImage(Bitmap bitmap, String name) {
        File newPath = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            newPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/BriskMind");
        } else {
            newPath = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS + File.separator + "BriskMind");
        }

        try {
            if (!newPath.exists()) {
                newPath.mkdirs();
            }
            image_file = new File(newPath, name + ".jpg");
            OutputStream os = null;
            try {
                // The path built here from newPath and the name is the same path as image_file.
                os = new FileOutputStream(newPath + "/" + name + ".jpg");
                String sourcePath = newPath + "/" + name + ".jpg";
                // JPEG quality 100 means the least compression, so the output is the largest size.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                os.flush();
                os.close();
                persistData(sourcePath, "Photo");
            } catch (Exception e) {
                Log.e(getClass().getSimpleName(), "Error writing bitmap", e);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds one PhotoVideos row from the screen's batch and category fields, the stored
     * coordinates and the file path, then inserts it.
     */
    private void persistData(String url, String file_types) {
        PhotoVideos photoVideos = new PhotoVideos();
        String lat = PrefUtils.getFromPrefs(getApplicationContext(),"LAT");
        String lng = PrefUtils.getFromPrefs(getApplicationContext(),"LONG");
        photoVideos.setLatitude(lat.trim());
        photoVideos.setLongitude(lng.trim());
        photoVideos.setPhoto_videos_deviceId(deviceId.trim());
        photoVideos.setPhoto_videos_batchName(batchName.trim());
        photoVideos.setPhoto_videos_batchId(batchId.trim());
        photoVideos.setPhoto_videos_categoryName(categoryName.trim());
        photoVideos.setPhoto_videos_categoryParentId(batchEvidenceCategoryData.getCategoryParentId().trim());
        photoVideos.setSector_id(batchEvidenceCategoryData.getSectorId().trim());
        // userid is always "0"; the assessor id comes from the first login record, or is "" when
        // there is none.
        photoVideos.setUserid("0");
        if (getLoginDetails.size() > 0) {
            photoVideos.setAssessor_id(getLoginDetails.get(0).getUserId().trim());
        } else {
            photoVideos.setAssessor_id("");
        }
        // Creation time uses local time in the format "yyyy-MM-dd HH:mm:ss".
        photoVideos.setCreated_at(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        photoVideos.setPhoto_videos_categoryId(batchEvidenceCategoryData.getCategoryId().trim());
        photoVideos.setPhoto_videos_categoryName1(batchEvidenceCategoryData.getCategoryName().trim());
        photoVideos.setPhoto_videos_categoryType(batchEvidenceCategoryData.getCategoryType().trim());
        photoVideos.setPhoto_videos_path(url.trim());
        photoVideos.setFileType(file_types);
        // Both sync flags start as the string "false", not a boolean.
        photoVideos.setPhoto_videos_is_synced_S3_server("false");
        photoVideos.setPhoto_videos_is_synced("false");
        // A new DataSource is opened and closed for each insert, so each saved file costs one open
        // and one close.
        final DataSource ds = new DataSource(getApplicationContext());
        ds.open();
        ds.insertPhotoVideos(photoVideos);
        ds.close();
    }
}
