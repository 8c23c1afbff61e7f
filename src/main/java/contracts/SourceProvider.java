/*
 * Declares one accessor through which an implementer hands out a Source.
 */
package contracts;

import source.Source;

public interface SourceProvider {
    Source getSource();
}
