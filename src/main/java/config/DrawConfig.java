package config;

/**
 * The configuration that a drawing scope draws with. Only its identity is kept and handed back.
 */
public interface DrawConfig {
}
