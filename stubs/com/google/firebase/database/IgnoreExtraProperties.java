// Stand-in for Firebase Realtime Database's @IgnoreExtraProperties (not served by any registry):
// properties stored in the database that the class does not have are skipped when reading.
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
