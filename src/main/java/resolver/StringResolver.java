package resolver;

import io.reactivex.rxjava3.core.Single;

/**
 * Resolves strings by id, and tells its content's length and its content as a Single.
 */
public interface StringResolver {

    String resolve(String id);

    long getLength();

    Single<Object> asSingle();
}
