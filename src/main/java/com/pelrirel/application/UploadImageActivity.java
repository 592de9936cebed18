/*
 * Lets the user pick an image with the system content picker and reads the whole file into memory.
 * The image is previewed, then uploaded as a form POST together with the member id and two ids
 * taken from the launching intent. The bytes held in imageBytes link the steps: onActivityResult
 * fills them, the upload button checks them, and getParams encodes them to Base64 when the request
 * is sent. A "200" status shows a success toast and closes the screen. Any other status shows the
 * server's message.
 */
package com.pelrirel.application;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.GsonBuilder;
import com.pelrirel.application.custom.PrefUtils;
import com.pelrirel.application.model.AppConstants;
import com.pelrirel.application.model.OutBoxListModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class UploadImageActivity extends AppCompatActivity {

    /**
     * Request code that links the picker launch to its result in onActivityResult.
     */
    private static final int PICK_IMAGE = 1;
    private Toolbar toolbar;
    private ImageView imgWork;
    private Button btnChoose, btnUpload;
    private ProgressDialog progressDialog;
    /**
     * Stays null until a read completes. A cancelled pick or a failed read leaves any earlier
     * selection in place.
     */
    private byte[] imageBytes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_image);
        imgWork = (ImageView) findViewById(R.id.imgWork);
        btnChoose = (Button) findViewById(R.id.btnChoose);
        btnUpload = (Button) findViewById(R.id.btnUpload);
        setToolbar();

        btnChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.setType("image/*");
                // The chosen content arrives in onActivityResult tagged with PICK_IMAGE.
                startActivityForResult(i, PICK_IMAGE);
            }
        });

        btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Prevents an upload with no image. Without this check, getParams would try to
                // Base64-encode a null array.
                if (imageBytes == null) {
                    Toast.makeText(UploadImageActivity.this, "Please select image", Toast.LENGTH_SHORT).show();
                } else {
                    uploadWork();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel, another request code, or a result with no URI is ignored, and the current
        // preview and bytes stay as they are.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                InputStream in = getContentResolver().openInputStream(data.getData());
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Copies in chunks of up to 8192 bytes until read returns -1. For example, a
                // 20000-byte file is read as 8192, 8192, then 3616 bytes.
                for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                    out.write(buffer, 0, n);
                }
                in.close();
                imageBytes = out.toByteArray();
                // The preview is decoded from the same bytes that will be uploaded, so the upload
                // sends the original file unchanged. If the bytes are not a decodable image,
                // decodeByteArray returns null and the preview is cleared, but the bytes are still
                // kept.
                imgWork.setImageBitmap(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length));
            } catch (IOException e) {
                Toast.makeText(UploadImageActivity.this, "Unable to read image", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void uploadWork() {
        progressDialog = new ProgressDialog(UploadImageActivity.this);
        progressDialog.setMessage("Submitting...");
        progressDialog.show();

        // Each upload creates its own Volley request queue.
        Volley.newRequestQueue(this).add(new StringRequest(Request.Method.POST, AppConstants.UPLOAD_WORK, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                Log.e("response", "" + response);
                OutBoxListModel outBoxListModel = new GsonBuilder().create().fromJson(response, OutBoxListModel.class);
                if (outBoxListModel.getOutboxdetailsmodel().getStatusCode().equalsIgnoreCase("200")) {
                    Toast.makeText(UploadImageActivity.this, "Work Uploaded Successfully", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(UploadImageActivity.this, outBoxListModel.getOutboxdetailsmodel().getStatusMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures only remove the spinner, so the user can press upload again with the
                // same image.
                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("member_id", PrefUtils.getUser(UploadImageActivity.this).getLogindetailsarraylistmodel().get(0).getMemberid());
                params.put("work_id", getIntent().getStringExtra("idvalue"));
                params.put("newid", getIntent().getStringExtra("newid"));
                // NO_WRAP keeps the encoded image on one line, with no newline characters inside
                // the form value.
                params.put("image", Base64.encodeToString(imageBytes, Base64.NO_WRAP));
                return params;
            }
        });
    }

    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("");
            ((TextView) toolbar.findViewById(R.id.txtTitle)).setText("Upload Work");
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
