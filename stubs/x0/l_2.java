package x0;

/**
 * Stand-in for Compose UI's position calculator (Compose is not linked here)
 */
public interface l_2 {
}
