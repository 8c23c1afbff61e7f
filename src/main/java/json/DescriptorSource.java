package json;

import java.lang.annotation.Annotation;
import java.util.List;

/**
 * A serializable class's annotations, which the descriptors built for it carry over.
 */
public final class DescriptorSource {
    public final List<Annotation> annotations;

    public DescriptorSource(List<Annotation> annotations) {
        this.annotations = annotations;
    }
}
