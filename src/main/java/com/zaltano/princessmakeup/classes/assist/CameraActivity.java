/*
 * Shows a live preview from the front camera. onCreate picks the camera index once. Each onResume
 * creates a new CameraPreview for that index and adds it to the container, centred vertically.
 * Each onPause releases the preview and removes it, so the camera is held only while the screen is
 * in the foreground. cancel is a click handler that closes the screen.
 */
package com.zaltano.princessmakeup.classes.assist;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.common.views.CameraPreview;
import com.zaltano.princessmakeup.classes.common.views.PreviewScaleMode;
import com.zaltano.princessmakeup.helpers.DisplayUtils;

public class CameraActivity extends Activity {

    private CameraPreview cameraPreview;
    /**
     * onCreate always overwrites this starting value with the found index or -1.
     */
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;

    private RelativeLayout previewContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_activity);

        previewContainer = (RelativeLayout) findViewById(R.id.preview_container);

        // get camera index, -1 when there is no front camera
        int frontIndex = -1;
        // Below SDK level 10 the lookup is skipped, and the index stays -1.
        if (DisplayUtils.getSdkVersion() >= 10) {
            Camera.CameraInfo info=new Camera.CameraInfo();
            int numberOfCameras = Camera.getNumberOfCameras();

            // The first front-facing camera wins. For example, with camera 0 facing back and
            // camera 1 facing front, frontIndex becomes 1.
            for (int i=0; i < numberOfCameras; i++) {
                Camera.getCameraInfo(i, info);

                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    frontIndex=i;
                    break;
                }
            }
        }
        cameraId = frontIndex;
    }

    @Override
    protected void onPause() {
        super.onPause();
        cameraPreview.release();
        previewContainer.removeView(cameraPreview);
        // Dropping the reference matches onResume, which always builds a fresh preview instead of
        // reusing the old one.
        cameraPreview = null;
    }

    @Override
    protected void onResume() {
        super.onResume();

        cameraPreview = new CameraPreview(this, cameraId, PreviewScaleMode.FitToParent);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        // Index 0 makes the preview the first child, so any other children of the container draw
        // on top of it.
        previewContainer.addView(cameraPreview, 0, params);
    }

    public void cancel(View v)
    {
        finish();
    }

}
