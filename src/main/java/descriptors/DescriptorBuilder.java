package descriptors;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;

/**
 * Gathers what a descriptor is built from.
 */
public final class DescriptorBuilder {
    public List<Annotation> annotations = Collections.emptyList();
}
