package request;

/**
 * A drawing request that a drawing scope carries out. Only its identity is kept and handed back.
 */
public interface DrawRequest {
}
