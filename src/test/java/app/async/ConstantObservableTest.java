package app.async;

import org.junit.Test;

public class ConstantObservableTest {

    @Test
    public void eachSubscriberGetsFalseAtOnce() {
        ConstantObservable source = new ConstantObservable();
        source.test().assertValue(Boolean.FALSE);
        source.test().assertValue(Boolean.FALSE);
    }
}
