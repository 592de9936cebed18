/*
 * Sends GET requests through one Volley queue shared by the whole process. Each JSON-object answer
 * is turned back into a string and passed to the subclass's response callback, and any failure
 * goes to its error callback. Callers create anonymous subclasses that implement both callbacks
 * and then invoke call(). The queue is created on first use and shared by every instance.
 */
package com.pelrirel.application.custom;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NoCache;

import org.json.JSONObject;

/**
 * A GET call to one of the web services; the answer reaches {@link #response(String)} or
 * {@link #error(VolleyError)} on the main thread.
 */
public abstract class GetServiceCall implements IService {
    public static final int TYPE_JSONOBJECT = 1;

    /**
     * Shared by all calls; it is built in getRequestQueue and never stopped by this class.
     */
    private static RequestQueue requestQueue;
    private final String url;

    public GetServiceCall(String url, int type) {
        this.url = url;
    }

    public void call() {
        // The body must be a JSON object; a JSON array or a non-JSON answer arrives through error
        // as a VolleyError instead.
        getRequestQueue().add(new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // Callers parse this string again with Gson, so the JSONObject is serialized back
                // to text rather than passed on.
                response(jsonObject.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                error(volleyError);
            }
        }));
    }

    private static synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // With NoCache, every call goes to the network, so reopening a list always fetches
            // fresh data. The synchronized method keeps two threads from building two queues.
            requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            requestQueue.start();
        }
        return requestQueue;
    }
}
