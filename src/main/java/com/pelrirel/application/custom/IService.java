/*
 * Callback pair receiving a raw String response, or a Volley VolleyError on failure.
 */
package com.pelrirel.application.custom;

import com.android.volley.VolleyError;

public interface IService {
    void response(String response);
    void error(VolleyError err);
}
