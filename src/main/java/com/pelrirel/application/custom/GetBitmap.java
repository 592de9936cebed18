/*
 * Callback pair that hands back either a Bitmap or the Exception explaining the failure.
 */
package com.pelrirel.application.custom;

import android.graphics.Bitmap;

public interface GetBitmap {
    void onSuccess(Bitmap response);
    void onError(Exception err);
}
