// Stand-in for Firebase's executor qualifier (no Firebase here): marks the executor for work that blocks, such as disk and network.
package concurrent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BlockingQualifier {
}
