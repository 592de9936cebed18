/*
 * Downloads one image and shows it full screen. The URL is a base constant followed by the "image"
 * extra from the launching intent. The Volley success and error listeners forward to the GetBitmap
 * methods this activity implements, so the spinner is dismissed in both outcomes there. The
 * request is made once, in onCreate.
 */
package com.pelrirel.application;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.pelrirel.application.custom.GetBitmap;
import com.pelrirel.application.model.AppConstants;

public class ViewImageActivity extends AppCompatActivity implements GetBitmap {

    private Toolbar toolbar;
    private ImageView imgView;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_image);
        setToolbar();
        imgView = (ImageView) findViewById(R.id.imgView);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        // A maximum width and height of 0 make Volley decode the image at full size. ARGB_8888
        // uses 4 bytes per pixel, so a 1000x1000 image takes about 4 MB.
        Volley.newRequestQueue(this).add(new ImageRequest(AppConstants.WORK_IMAGE + getIntent().getStringExtra("image"), new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap response) {
                onSuccess(response);
            }
        }, 0, 0, ImageView.ScaleType.FIT_CENTER, Bitmap.Config.ARGB_8888, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onError(error);
            }
        }));
    }

    @Override
    public void onSuccess(Bitmap response) {
        progressDialog.dismiss();
        imgView.setImageBitmap(response);
    }

    @Override
    public void onError(Exception err) {
        progressDialog.dismiss();
        Log.e("response", "" + err);
        Toast.makeText(ViewImageActivity.this, "Unable to load image", Toast.LENGTH_SHORT).show();
    }

    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("");
            ((TextView) toolbar.findViewById(R.id.txtTitle)).setText("View Image");
            setSupportActionBar(toolbar);
            toolbar.setNavigationIcon(R.drawable.ic_action_name);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }
}
