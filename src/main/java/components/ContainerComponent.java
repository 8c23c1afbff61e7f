package components;

/**
 * A component that holds other views, such as a banner or a list.
 */
public class ContainerComponent {
}
