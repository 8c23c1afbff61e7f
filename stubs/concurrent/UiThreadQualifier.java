// Stand-in for Firebase's executor qualifier (no Firebase here): marks the executor for the main thread.
package concurrent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UiThreadQualifier {
}
