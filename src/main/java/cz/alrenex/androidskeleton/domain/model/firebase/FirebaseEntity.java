/*
 * Base type carrying only its class-name TAG; FirebaseRecord extends it.
 */
package cz.alrenex.androidskeleton.domain.model.firebase;

public class FirebaseEntity {

    public static final String TAG = FirebaseEntity.class.getName();
}
