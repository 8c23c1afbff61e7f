// Stand-in for Firebase's executor qualifier (no Firebase here): marks the executor for long-running work off the main thread.
package concurrent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BackgroundQualifier {
}
