package params;

import java.util.Map;

/**
 * Gives the parameters of a request, built anew on each call.
 */
public interface ParamsSource {

    Map<String, Object> buildParams();
}
