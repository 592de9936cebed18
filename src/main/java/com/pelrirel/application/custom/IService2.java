/*
 * Same callback shape as IService, but the failure arrives as a plain String rather than a
 * VolleyError.
 */
package com.pelrirel.application.custom;

public interface IService2 {
    void response(String response);
    void error(String err);
}
