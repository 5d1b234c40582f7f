// Stand-in for AndroidX's androidx.annotation.UiThread (a marker annotation only).
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface UiThread {
}
