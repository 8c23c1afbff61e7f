/*
 * Extends HolderBase with one public, mutable text field and passes the source holder straight to
 * the base constructor.
 */
package holders;

import models.HolderBase;

public final class LabelHolder extends HolderBase {
    public String text;

    public LabelHolder(HolderBase source) {
        super(source);
    }
}
