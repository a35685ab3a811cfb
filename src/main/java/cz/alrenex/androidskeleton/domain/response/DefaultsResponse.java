/*
 * Filled by the JSON reader from the insurance key. getInsurance returns null when the response
 * has no such key, so check it before iterating.
 */
package cz.alrenex.androidskeleton.domain.response;

import cz.alrenex.androidskeleton.domain.model.Insurance;

import java.util.List;

/**
 * Body of GET api/v1/defaults: the list of insurers.
 */
public class DefaultsResponse {
    public static final String TAG = DefaultsResponse.class.getName();

    List<Insurance> insurance;

    public List<Insurance> getInsurance() {
        return insurance;
    }

    public void setInsurance(List<Insurance> insurance) {
        this.insurance = insurance;
    }
}
