// Stand-in for Firebase's executor qualifier (no Firebase here): marks the executor for short tasks off the main thread.
package concurrent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface LightweightQualifier {
}
