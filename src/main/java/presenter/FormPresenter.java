package presenter;

/**
 * The presenter of a form: selection is the option that the driver has picked, null while none.
 */
public class FormPresenter {

    public Object selection;
}
