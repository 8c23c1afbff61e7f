/*
 * Checks that IdCollectionFilter's apply returns its own address collection whatever the argument,
 * and that as a predicate it keeps only search items whose result address is in that collection. A
 * new Address with the same text matches, so addresses compare by value.
 */
package app.presenter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import location.Address;

import org.junit.Test;

import search.SearchItem;
import search.SearchResult;

public class IdCollectionFilterTest {

    @Test
    public void keepsResultsWhoseAddressIsInTheCollection() {
        List<Address> ids = Arrays.asList(new Address("Main Street 5"));
        IdCollectionFilter filter = new IdCollectionFilter(ids);
        assertSame(ids, filter.apply(42L));
        assertTrue(filter.test(new SearchItem(new SearchResult(new Address("Main Street 5")))));
        assertFalse(filter.test(new SearchItem(new SearchResult(new Address("Main Street 6")))));
    }
}
